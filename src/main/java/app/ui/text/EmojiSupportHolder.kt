/*
 * Holds one shared EmojiSupportState, created when the object is first accessed.
 */
package app.ui.text

object EmojiSupportHolder {
    val emojiSupport = EmojiSupportState()
}
