package com.welteza.app.model.exception

/** The in-app support chat is switched off in the remote settings. */
object LivechatNativeDisabledException : Exception("native livechat is disabled") {
    private fun readResolve(): Any = LivechatNativeDisabledException
}
