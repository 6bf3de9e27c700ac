package app.ui.base3

/**
 * Events a view model posts to its screen: each posted value reaches one observer once.
 */
typealias ViewModelEvents<T> = SingleEventLiveData<T>
