package networktrafficstep2listener

/**
 * Id actions of the network-traffic step 2 screen.
 */
interface VntStep2Listener {
    fun appendId(id: String)
    fun addId(id: String)
    fun navigateToStep3(id: String, url: String)
}
