package share

import adapter.AnyItemViewHolder
import adapter.BaseItem
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemVntEntryBinding
import app.networktraffic.step1.ShareState
import networktrafficstep1listener.NetworkTrafficStep1Listener

/**
 * The network traffic step 1 row of one host. While hosts are being chosen, its switch (through
 * SwitchCheckListener) adds the host to or removes it from the hosts to share.
 */
class ShareFragment {

    /** The bound row; null until bound. */
    var shareItem: ShareItem? = null

    /** The screen that keeps the chosen hosts; null until bound. */
    var hostsController: NetworkTrafficStep1Listener? = null

    companion object {
        const val EMPTY_ID = 0
    }
}

/** One recorded host and the screen's current share state. */
data class ShareItem(val host: String, val state: ShareState) : BaseItem<ItemVntEntryBinding>() {

    /** One row a host: a new share state redraws the row of the same host. */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = otherItem is ShareItem && otherItem.host == host

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVntEntryBinding =
        ItemVntEntryBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ItemVntEntryBinding): AnyItemViewHolder = ShareItemViewHolder(binding)
}
