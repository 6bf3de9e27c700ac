/*
 * Holds the fixed look of a loading button: whether its left icon shows, plus optional resource
 * ids for text color, background tint and progress bar color. Equality, hashing and the text form
 * all cover these four fields, so two instances with the same settings count as equal.
 */
package com.welteza.app.model

class LoadingButtonModelStaticData(
    val leftIconIsVisible: Boolean = false,
    val textColorAnyResId: Int? = null,
    val backgroundTintAnyResId: Int? = null,
    val progressBarColorAnyResId: Int? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingButtonModelStaticData) return false

        if (leftIconIsVisible != other.leftIconIsVisible) return false
        if (textColorAnyResId != other.textColorAnyResId) return false
        if (backgroundTintAnyResId != other.backgroundTintAnyResId) return false
        if (progressBarColorAnyResId != other.progressBarColorAnyResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leftIconIsVisible.hashCode()
        // A null id adds 0, the same as an id of 0. Hashes can therefore match while equals still
        // tells the two apart.
        result = 31 * result + (textColorAnyResId?.hashCode() ?: 0)
        result = 31 * result + (backgroundTintAnyResId?.hashCode() ?: 0)
        result = 31 * result + (progressBarColorAnyResId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadingButtonModelStaticData(leftIconIsVisible=$leftIconIsVisible, textColorAnyResId=$textColorAnyResId, backgroundTintAnyResId=$backgroundTintAnyResId, progressBarColorAnyResId=$progressBarColorAnyResId)"
    }
}
