/*
 * Line filter choices, each carrying a time value; ALL carries zero.
 */
package com.welteza.app.model

enum class LineType(val time: Int) {
    ALL(0), H24(24), H12(12), H6(6)
}
