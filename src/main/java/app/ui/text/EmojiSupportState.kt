/*
 * Exposes EmojiCompat readiness as Compose State. If EmojiCompat is configured, the state is
 * constant true once data is loaded, or a mutable false that the init callback flips to true
 * before swapping in a constant.
 */
package app.ui.text

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State

class EmojiSupportState {

    /**
     * Stays null when EmojiCompat was not configured at construction, and it is never recomputed.
     */
    var emojiSupportState: State<Boolean>? =
        if (EmojiCompat.isConfigured())
            createEmojiSupportState()
        else
            null


    inner class EmojiInitCallback(
        private val state: MutableState<Boolean>
    ) : EmojiCompat.InitCallback() {
        // Emoji support stays off when loading fails.
        override fun onFailed(throwable: Throwable?) {
            emojiSupportState = ConstantState(false)
        }

        override fun onInitialized() {
            state.value = true
            emojiSupportState = ConstantState(true)
        }
    }

    fun createEmojiSupportState(): State<Boolean> {
        // EmojiCompat.get() throws when EmojiCompat is not configured, so callers must check
        // isConfigured first, as the initializer does.
        val emojiCompat = EmojiCompat.get()
        // A load state of 1 means the emoji data is already loaded
        return if (emojiCompat.loadState == 1) {
            ConstantState(true)
        } else {
            val state = mutableStateOf(false)
            emojiCompat.registerInitCallback(EmojiInitCallback(state))
            state
        }
    }
}
