package com.welteza.app.model.livechat

/** Whether the chat screen is open (USING) or not, which decides how incoming messages are told. */
enum class LCUsingState {
    USING, NOT_USING
}
