package state

// SnapshotState for immutable objects like Data Class
// CAS to confirm no changes after the update of value
// do retry and also dispatch passing new proposed value to observer, who can early quit if value is out of date
class SnapshotState<T : Any>(initialValue: T): MutableObservableState<T>() {
  /**
   * True while one thread runs dispatch; other writers then only update currentValue and leave
   * delivery to that running loop.
   */
  private var dispatching = false
  private val lock = Any()
  private var currentValue: T = initialValue
  // use map instead of `MutableList` to allow bool for each observer to specify whether it's suitable for dispatch
  private var observers: Map<(T) -> Unit, Boolean> = emptyMap()

  override var value: T
    get() = synchronized(lock) { currentValue }
    set(value) {
      synchronized(lock) {
        currentValue = value
        // Only the first writer dispatches; a write arriving meanwhile is caught by the running
        // loop's recheck.
        if (!dispatching) {
          dispatching = true
        } else
          return
      }
      // dispatch outside the lock
      dispatch()
    }

  // add observer to give the initial value and notify on the change of value
  // immediate since a long running registration is not recommended with async dispatching
  override fun addObserver(observer: (T) -> Unit) {
    synchronized(lock) {
      if (observers.containsKey(observer))
        return // so we only do the initial provide value but then leaving it for notification
      // Stored as false so dispatch skips it until the loop below has delivered a value that is
      // still current.
      observers = observers + Pair(observer, false)
    }

    // if ever value is changed during handling of this observer.invoke, be aware of Deadlock!
    while(true) {
      // Repeat until the delivered value is still current afterwards, compared by reference.
      val proposedValue = synchronized(lock) { currentValue }
      observer.invoke(proposedValue)

      synchronized(lock) {
        // Removed during the callback: stop without marking it for dispatch.
        if (!observers.containsKey(observer))
          return
        if (proposedValue === currentValue) {
          observers = observers + Pair(observer, true)
          return // no need to repeat
        }
      }
    }
  }

  override fun removeObserver(observer: (T) -> Unit) {
    synchronized(lock) {
      // below is kind of copy-on-write from the observers map
      observers = observers - observer
    }
  }

  /**
   * Compares by reference, not equals. Returns true even when another thread's dispatch will
   * deliver the new value.
   */
  fun compareAndSet(expected: T, new: T): Boolean {
    synchronized(lock) {
      if (currentValue !== expected) // just check the references itself like AtomicReference
        return false
      currentValue = new
      if (!dispatching) {
        dispatching = true
      } else
        return true // go without explicitly dispatching
    }
    dispatch()
    return true
  }

  private fun dispatch() {
    while (true) {
      val (proposedValue, _observers) = synchronized(lock) {
        Pair(currentValue, observers)
      }
      // always work on copy, hence final T proposedValue is enough
      for ((currentObserver, notifyLatestObservedValue) in _observers)
        if (notifyLatestObservedValue) { // was the registration add observer already notified
          currentObserver.invoke(proposedValue)
        }

      // try commit the copy-on-write
      val stop = synchronized(lock) {
        // A write during notification forces another round with the newer value. Dispatching
        // clears only after a round with no write, so the latest value is always delivered, while
        // intermediate ones may be skipped.
        if (proposedValue !== currentValue) {// check the existence of whatever conflict happened
          true
        } else {
          dispatching = false
          false
        }
      }
      if (!stop)
        break
    }
  }
}
