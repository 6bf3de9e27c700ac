package state

// MutableObservableState holds a prop that while being mutable, has the whole value replaced
abstract class MutableObservableState<T : Any> : ObservableState<T>() {
  /**
   * Assigning replaces the whole value rather than mutating it in place.
   */
  abstract override var value: T
}
