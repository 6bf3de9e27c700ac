package app.ui.text

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as u0_2
import kotlinx.coroutines.MainCoroutineDispatcher as y1_2

/**
 * appDispatcher is assigned once, on first access of this object.
 */
object AppDispatchers {
    val appDispatcher: y1_2

    init {
        // Reading this field first initialises u0_2 before the dispatcher below is taken
        val defaultDispatcher: CoroutineDispatcher = u0_2.Default
        appDispatcher = u0_2.Main
    }
}
