package app.storage

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.contracts.FeedbackSentStorage

internal class FeedbackSentStorageImpl(preferences: SharedPreferences) : FeedbackSentStorage {

    /**
     * Keys are stored as one ';'-joined string; the parse drops blank segments and duplicates.
     */
    init {
        // The parsed keys are wrapped in a flow that is not retained
        MutableStateFlow(
            preferences
                .getString("feedback_sent_keys", null)
                ?.split(";")
                ?.mapNotNull { it.takeIf { key -> key.isNotBlank() } }
                ?.toSet()
                .orEmpty()
        ).asStateFlow()
    }
}
