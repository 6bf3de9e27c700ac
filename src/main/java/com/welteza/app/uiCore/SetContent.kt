/*
 * Two ways content can be supplied: a layout resource id or a view.
 */
package com.welteza.app.uiCore

enum class SetContent {
    LAYOUT_RES_ID,
    VIEW
}
