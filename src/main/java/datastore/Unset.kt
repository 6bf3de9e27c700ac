package datastore

/**
 * Marker state without data.
 */
object Unset : State<Any>()
