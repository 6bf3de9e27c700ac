package app.domain.auth

interface ValueSaver {
    /**
     * Null values are accepted and passed on to storage.
     */
    suspend fun save(key: String, value: String?)
}
