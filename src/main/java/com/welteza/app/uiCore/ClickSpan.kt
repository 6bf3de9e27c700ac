/*
 * Clickable span that runs a callback on click and lets the caller choose whether the linked text
 * is underlined.
 */
package com.welteza.app.uiCore

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    private val onClickListener: () -> Unit,
    private val isUnderlineText: Boolean
): ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, so it overrides the underline that ClickableSpan applies by default.
        ds.isUnderlineText = isUnderlineText
    }
}
