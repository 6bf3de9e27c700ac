package app.ui.base3

/**
 * One-shot events from a view model to its screen (focus requests and the like): each posted
 * value reaches one observer once.
 */
typealias FocusRequestData<T> = SingleEventLiveData<T>

/** One-shot event that carries no value of interest. */
typealias EmptyFocusRequestData<T> = SingleEventLiveData<T>
