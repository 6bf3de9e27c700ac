package app.ui.text

import d80.u0_2
import d80.y1_2
import i80.r_2
import k80.c_2

/**
 * appDispatcher is assigned once, on first access of this object.
 */
object AppDispatchers {
    val appDispatcher: y1_2

    init {
        // Reading this field first initialises u0_2 before the dispatcher below is taken
        val defaultDispatcher: c_2 = u0_2.a
        appDispatcher = r_2.a
    }
}
