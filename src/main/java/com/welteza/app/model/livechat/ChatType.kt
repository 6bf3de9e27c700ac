package com.welteza.app.model.livechat

/** Which support chat the session fields are for: the in-app one or the web one. */
enum class ChatType {
    NATIVE, WEB
}
