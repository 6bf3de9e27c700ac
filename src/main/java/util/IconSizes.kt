package util

import android.widget.EditText

/**
 * Sizes the start and end compound drawables (a null size keeps the drawable's own bounds) and
 * keeps correctForDefaultPadding free at the end for the icons laid over the field. A non-null
 * topDownRightPadding becomes the top and bottom padding.
 */
fun EditText.setIconSizes(
    leftSize: Int?,
    rightSize: Int?,
    correctForDefaultPadding: Int,
    topDownRightPadding: Int?
) {
    val drawables = compoundDrawablesRelative
    leftSize?.let { size -> drawables[0]?.setBounds(0, 0, size, size) }
    rightSize?.let { size -> drawables[2]?.setBounds(0, 0, size, size) }
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    setPaddingRelative(
        paddingStart,
        topDownRightPadding ?: paddingTop,
        correctForDefaultPadding,
        topDownRightPadding ?: paddingBottom
    )
}
