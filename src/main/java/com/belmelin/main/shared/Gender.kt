/*
 * Gender choices, each carrying the numeric id given in its constructor.
 */
package com.belmelin.main.shared

enum class Gender(val id: Int) {
    MALE(2),
    FEMALE(3),
    DIVERS(4)
}
