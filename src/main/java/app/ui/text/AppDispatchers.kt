package app.ui.text

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * appDispatcher is assigned once, on first access of this object.
 */
object AppDispatchers {
    val appDispatcher: MainCoroutineDispatcher

    init {
        // Reading this field first initialises Dispatchers before the dispatcher below is taken
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        appDispatcher = Dispatchers.Main
    }
}
