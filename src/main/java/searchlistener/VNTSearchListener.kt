package searchlistener

/**
 * Row actions of the network traffic search screen.
 */
interface VNTSearchListener {
    fun onItemSelected(id: String)
    fun onItemDismissed(id: String)
    fun openStep3(id: String, url: String)
}
