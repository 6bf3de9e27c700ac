package app.session

/**
 * The id of this run of the app, shared by analytics events and error reports; the first reader
 * that finds it null creates it.
 */
object SessionIdHolder {
    @Volatile
    var sessionId: String? = null
}
