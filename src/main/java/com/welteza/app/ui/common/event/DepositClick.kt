package com.welteza.app.ui.common.event

/**
 * Plain callback, not a FlexibleCallback, with one argument-free deposit method.
 */
interface DepositClick {
    fun depositClicked()
}
