package app.storage

class PushTokenSyncJob(
    private val owner: PushTokenStorage,
    private val delayMillis: Long,
) {
    suspend fun run() {
        // Any exception from getHUAWEIToken is discarded, so run() never throws.
        runCatching {
            owner.getHUAWEIToken(delayBeforeRequest = delayMillis)
        }
    }
}
