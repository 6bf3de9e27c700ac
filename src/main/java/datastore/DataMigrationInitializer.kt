/*
 * Runs a list of migrations inside one transaction, then runs the cleanUp of every migration that
 * applied, throwing the first cleanup failure with any later ones suppressed.
 */
package datastore

/**
 * Internal only initializer.
 */
@Suppress("TooGenericExceptionCaught")
internal class DataMigrationInitializer<T : Any> {
    companion object {
        fun <T : Any> getInitializer(
            migrations: List<DataMigration<T>>
        ): suspend (api: TransactionScope<T>) -> Unit = { api ->
            runMigrations(migrations, api)
        }

        private suspend fun <T : Any> runMigrations(
            migrations: List<DataMigration<T>>,
            api: TransactionScope<T>
        ) {

            // Cleanups are only collected here and run after runTransaction returns, so a
            // transaction that throws skips every cleanup.
            val actions = mutableListOf<suspend () -> Unit>()

            // migrate() takes no input, so each applied migration replaces data outright: the last
            // one that applies wins, and startingData is kept only if none apply.
            api.runTransaction { startingData ->
                var data = startingData
                migrations.forEach {
                    if (it.shouldMigrate()) {
                        actions.add { it.cleanUp() }
                        data = it.migrate()
                    }
                }
                data
            }

            var finalException: Throwable? = null

            // Every cleanup runs even when an earlier one throws.
            for (action in actions) {
                try {
                    action()
                } catch (throwable: Throwable) {
                    if (finalException === null) {
                        finalException = throwable
                    } else {
                        finalException.addSuppressed(throwable)
                    }
                }
            }

            finalException?.let { throw it }
        }
    }
}
