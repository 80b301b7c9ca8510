/*
 * Five plain repeat constants with no attached value or lookup.
 */
package com.he.lichdungsu.domain.enums

enum class REPEAT {
    NONE,
    II,
    III,
    IV,
    V
}
