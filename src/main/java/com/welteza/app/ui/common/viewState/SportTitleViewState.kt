/*
 * Supplies a single title string through title().
 */
package com.welteza.app.ui.common.viewState

interface SportTitleViewState {
    fun title(): String
}
