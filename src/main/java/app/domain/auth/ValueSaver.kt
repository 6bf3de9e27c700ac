package app.domain.auth

interface ValueSaver {
    /**
     * A null description is accepted and passed on.
     */
    suspend fun sendReview(dataCollected: String, description: String?)
}
