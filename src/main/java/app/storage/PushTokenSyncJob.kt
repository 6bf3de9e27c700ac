package app.storage

class PushTokenSyncJob(
    private val owner: PushTokenStorage,
    private val delayMillis: Long,
) {
    suspend fun run() {
        // Any exception from refreshHmsToken is discarded, so run() never throws.
        runCatching {
            refreshHmsToken(
                owner = owner,
                delayMillis = delayMillis
            )
        }
    }
}
