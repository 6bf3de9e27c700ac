package app.actions

interface ValueLookup {
    /**
     * Null means the key has no value; callers must handle that.
     */
    fun get(key: String): String?
}
