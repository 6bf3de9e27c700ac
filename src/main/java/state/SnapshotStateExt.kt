package state

/**
 * Replaces the value with function(current), retrying when another writer changed it meanwhile.
 */
inline fun <T : Any> SnapshotState<T>.update(function: (T) -> T) {
    while (true) {
        val current = value
        if (compareAndSet(current, function(current))) return
    }
}
