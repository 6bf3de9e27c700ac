package app.callbacks3

import request.error.RequestFailure

interface ErrorReporter {

    /**
     * Returns a text description of [throwable].
     */
    fun describeError(throwable: Throwable): String

    /**
     * Receives both the previous failure and the one that replaced it.
     */
    fun onChanged(old: RequestFailure, new: RequestFailure)
}
