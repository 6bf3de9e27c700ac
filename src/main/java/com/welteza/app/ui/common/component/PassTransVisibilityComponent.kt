/*
 * Provides the same masking toggle as the wrapper-based password component, but for a separate
 * EditText and ImageView that are bound with attach and released with detach. The visible flag
 * belongs to the component, so it survives detach and is reapplied by the next attach. The image's
 * selected state follows the flag, together with the icon swap.
 */
package com.welteza.app.ui.common.component

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.welteza.app.R
import com.welteza.app.util.bindSelection
import com.welteza.app.util.setDebounceOnClickListener

class PassTransVisibilityComponent {
    private var editText: EditText? = null
    private var imageView: ImageView? = null

    private var visible = false

    fun attach(editText: EditText, imageView: ImageView) {
        this.editText = editText
        this.imageView = imageView
        imageView.setDebounceOnClickListener {
            visible = !visible
            setVisiblePassword(visible)
        }
        setVisiblePassword(visible)
    }

    fun detach() {
        editText = null
        imageView = null
    }

    private fun setVisiblePassword(visible: Boolean) {
        // Before attach or after detach both references are null, so the call does nothing.
        val editText = editText ?: return
        val imageView = imageView ?: return

        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        if (visible) {
            editText.transformationMethod = null
            imageView.setImageResource(R.drawable.ic_visibility)
            imageView.isSelected = true
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            imageView.setImageResource(R.drawable.ic_visibility_off)
            imageView.isSelected = false
        }

        if (selectionStart >= 0 && selectionEnd >= 0) {
            editText.bindSelection(selectionStart, selectionEnd)
        }
    }
}
