package datastore

/**
 * What the datastore holds at a moment: nothing read yet ([Unset]) or a failure
 * ([ReadFailure], [FinalFailure]).
 */
sealed class State<T>
