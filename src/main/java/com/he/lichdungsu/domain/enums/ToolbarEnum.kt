/*
 * Four plain toolbar constants, NONE through MENU, carrying no data.
 */
package com.he.lichdungsu.domain.enums

enum class ToolbarEnum {
    NONE,
    HOME,
    BACK,
    MENU;
}
