/*
 * Carries an ErrorMessage to show as a bottom dialog. The Builder can set only the error message,
 * so every instance it builds has id Int.MIN_VALUE and an empty data map.
 */
package com.welteza.app.model.uiMessage

import com.welteza.app.model.ErrorMessage
import java.io.Serializable
import java.util.HashMap

class BottomDialogUIMessage private constructor(
    id: Int,
    data: Map<String, Any>,
    val errorMessage: ErrorMessage
) : UIMessage(id, data), Serializable {

    class Builder {
        private var id: Int = Int.MIN_VALUE
        private val data = HashMap<String, Any>()
        private var errorMessage: ErrorMessage = ErrorMessage()

        fun withErrorMessage(errorMessage: ErrorMessage) = apply {
            this.errorMessage = errorMessage
        }

        fun create(): UIMessage = BottomDialogUIMessage(id, data, errorMessage)
    }
}
