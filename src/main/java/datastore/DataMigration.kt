package datastore

/**
 * Interface for a data migration of the datastore.
 */
interface DataMigration<T : Any> {
    /**
     * Executes the migration and returns the migrated data.
     */
    suspend fun migrate(): T

    /**
     * Determines whether the [migrate] function should be executed or not.
     */
    suspend fun shouldMigrate(): Boolean

    /**
     * Runs after the migrations have been applied.
     */
    suspend fun cleanUp()
}
