/*
 * Contract for receiving start, stop, resume and pause notifications under suffixed names.
 */
package app.bonus.callback

interface LifecycleCallback {

    fun onStart2()

    fun onStop2()

    fun onResume2()

    fun onPause2()


}
