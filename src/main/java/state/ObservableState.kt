/*
 * Contract for a readable value whose observers are added and removed by callback.
 */
package state

abstract class ObservableState<T : Any> {
  abstract val value: T

  abstract fun addObserver(observer: (value: T) -> Unit)

  abstract fun removeObserver(observer: (value: T) -> Unit)
}
