/*
 * Pairs an item callback with the executor that a ListDiffer diffs on. ConfigBuilder casts a
 * ListItemCallback to the typed callback without a check, and its companion holds a lock and one
 * executor that callers create lazily and share.
 */
package app.listdiff

import androidx.recyclerview.widget.DiffUtil
import adapter.ListItemCallback
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class DiffConfig<T>(
    val itemCallback: DiffUtil.ItemCallback<T>,
    val backgroundThreadExecutor: Executor,
) {
    /**
     * Builder class for [DiffConfig].
     *
     * @param T type of the list items.
     */
    class ConfigBuilder<T>(itemCallback: ListItemCallback) {
        @Suppress("UNCHECKED_CAST")
        val itemCallback: DiffUtil.ItemCallback<T> =
            itemCallback as DiffUtil.ItemCallback<T>

        companion object {
            val lock = Any()
            var sharedExecutor: ExecutorService? = null
        }
    }
}
