/*
 * Replaces the platform's end ellipsis on the last allowed line with a custom suffix span in its
 * own color. It also tells an optional listener whether the text is cut. Both onLayout and
 * onTextChanged call applyEllipsis. That method rebuilds the text from the earlier lines, a
 * shortened last line and the prebuilt span, then assigns the result back to the view.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.navigation2.StyleableAttrIds

class EllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var ellipsisListener: EllipsisListener? = null
    private val defaultEllipsis get() = '\u2026'
    private val defaultEllipsisColor get() = textColors.defaultColor

    private var ellipsis: String = defaultEllipsis.toString()
    private var ellipsisColor: Int = defaultEllipsisColor
    private val textBuilder = SpannableStringBuilder()

    private val ellipsisSpan: SpannableString
    init {
        // Only TruncateAt.END is supported; any other ellipsize mode makes construction fail.
        if (ellipsize != TextUtils.TruncateAt.END) {
            throw IllegalStateException("Only end ellipsize is handled.")
        }

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                StyleableAttrIds.ellipsizedTextView, 0, 0
            )
            // When attributes are given, the suffix becomes a space, the ellipsis character and an
            // optional custom string; without attributes it stays the bare ellipsis character.
            ellipsis = " " + defaultEllipsis + (a.getString(0) ?: "")
            ellipsisColor = a.getColor(1, defaultEllipsisColor)
            a.recycle()
        }

        ellipsisSpan = SpannableString(ellipsis)
        ellipsisSpan.setSpan(ForegroundColorSpan(ellipsisColor), 0, ellipsis.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyEllipsis(layout: Layout) {
        val lastLineIndex = maxLines - 1
        if (layout.getEllipsisCount(lastLineIndex) > 0) {
            // This is the room left for the last line once the suffix is reserved: a 300 px view
            // with 16 px padding on each side and a 20 px suffix leaves 248 px.
            val w = measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight - paint.measureText(
                ellipsis
            )
            val start = layout.getLineStart(lastLineIndex)
            val end = layout.getLineEnd(lastLineIndex)
            val subStart = text.subSequence(0, start)
            val s = TextUtils.ellipsize(
                text.subSequence(
                    start,
                    end
                ), paint, w, ellipsize
            )
            // drop the ellipsis character added by TextUtils.ellipsize
            val ellipsedText = s.dropLast(1)

            textBuilder.apply {
                clear()
                append(subStart)
                append(ellipsedText)
                append(ellipsisSpan)
            }

            // The listener receives true before the text is replaced, and the replacement itself
            // calls onTextChanged again.
            if (ellipsisListener != null) {
                ellipsisListener?.ellipsisStateChanged(true)
            }
            text = textBuilder
            return
        }
        val currentText: String = text.toString()
        // False is reported only when a listener is set and the text doesn't already contain the
        // suffix string.
        if (!(currentText.contains(ellipsis) || ellipsisListener == null)) {
            ellipsisListener?.ellipsisStateChanged(false)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val layout = this.layout ?: return
        // Runs only when the bounds changed and the text fills every allowed line.
        if (changed && layout.lineCount >= maxLines) {
            applyEllipsis(layout)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // With no layout yet, as during construction, there is nothing to measure.
        val layout = this.layout ?: return
        if (layout.lineCount < maxLines) {
            ellipsisListener?.ellipsisStateChanged(isEllipsized = false)
        } else {
            applyEllipsis(layout)
        }
    }

    interface EllipsisListener {
        fun ellipsisStateChanged(isEllipsized: Boolean)
    }
}
