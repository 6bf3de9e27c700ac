/*
 * Serializable dialog arguments: an optional title, a required body, and an HTML flag.
 */
package app.ui.textdialog

import com.welteza.app.model.textWrapper.TextWrapper

import java.io.Serializable

data class TextDialogBundle(
    val title: TextWrapper?,
    val body: TextWrapper,
    val asHtml: Boolean
) : Serializable
