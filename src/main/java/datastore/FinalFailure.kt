package datastore

/**
 * Failed state with its [finalException].
 */
class FinalFailure<T>(val finalException: Throwable) : State<T>()
