package datastore

/**
 * Error with [readException] occurred while attempting to read data from datastore
 */
class ReadFailure<T>(val readException: Throwable) : State<T>()
