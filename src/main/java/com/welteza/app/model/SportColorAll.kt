/*
 * Supplies the default sport colors by delegating both calls to its own SportColorDefault.
 */
package com.welteza.app.model

class SportColorAll : SportColor {
    private val default = SportColorDefault()

    override fun getBase(): SportColor.Base = default.getBase()
    override fun getTheme(): SportColor.Theme = default.getTheme()
}
