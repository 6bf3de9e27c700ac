/*
 * Holds a list of rival apps, each with a label and package name.
 */
package com.welteza.app.remote.model

class RivalsSettings(
    val list: List<Rival>
) {
    class Rival(
        val label: String,
        val packageName: String
    )
}
