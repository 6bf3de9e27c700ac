package networktrafficstep1listener

/**
 * Host actions of the network-traffic step 1 screen.
 */
interface NetworkTrafficStep1Listener {
    fun appendHost(host: String)
    fun addHost(host: String)
    fun navigateToStep2(host: String)
}
