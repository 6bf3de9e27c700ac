/*
 * Emotion tags for GIFs. fromKey matches names without regard to case and returns null for null or
 * unknown keys.
 */
package com.welteza.app.model

enum class GifEmotion {
    WAIT, FAIL, SUPER;

    companion object {
        val allKinds = values().toList()
        fun fromKey(value: String?): GifEmotion? {
            value ?: return null
            return allKinds.firstOrNull {
                it.name.equals(value, ignoreCase = true)
            }
        }
    }
}
