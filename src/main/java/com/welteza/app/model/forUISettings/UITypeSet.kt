package com.welteza.app.model.forUISettings

import androidx.annotation.StringRes
import com.welteza.app.R

/**
 * this type set represent set of main UI types are used in UI.
 * Type of match card view and sport card view
 */
enum class UITypeSet(
    val matchCardType: UIMatchCardType,
    val sportCardType: UISportCardType,
    @StringRes val descriptionResId: Int,
) {
    /**
     * Each set pairs with the match card type of the same name. Only the match card differs
     * between sets.
     */
    CLASSIC(UIMatchCardType.CLASSIC, UISportCardType.COLORED, R.string.classic),
    MODERN(UIMatchCardType.MODERN, UISportCardType.COLORED, R.string.modern),
    COMPACT(UIMatchCardType.COMPACT, UISportCardType.COLORED, R.string.compact);

    companion object {
        /**
         * The same lenient parse as the other settings: null for null or unknown names, never an
         * exception.
         */
        fun tryValueOf(name: String?): UITypeSet? {
            if (name == null) return null

            return try {
                valueOf(name)
            } catch (e: Throwable) {
                // unknown name of type set
                null
            }
        }
    }
}
