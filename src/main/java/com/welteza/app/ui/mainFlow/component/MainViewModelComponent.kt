/*
 * initialize has an empty body, so calling it changes nothing.
 */
package com.welteza.app.ui.mainFlow.component

class MainViewModelComponent() {
    fun initialize() {
    }
}
