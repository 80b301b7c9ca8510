/*
 * Two plain constants, LOGIN and FORGET, carrying no attached data.
 */
package com.he.lichdungsu.domain.enums

enum class TypeLoginForgetPass {
    LOGIN,
    FORGET,
}
