package proxyitems

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import com.welteza.app.model.navCmd.NavCmd
import databinding.ItemSettingShareProxyBinding

/**
 * The share button row of the proxy address; a tap runs navCmd, which shares the address link.
 */
class ProxyShareItem(
    val url: String,
    val navCmd: NavCmd,
) : BaseItem<ItemSettingShareProxyBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean =
        otherItem is ProxyShareItem && otherItem.url == url && otherItem.navCmd == navCmd

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSettingShareProxyBinding =
        ItemSettingShareProxyBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ItemSettingShareProxyBinding): AnyItemViewHolder = ProxyShareHolder(binding)
}

class ProxyShareHolder(binding: ItemSettingShareProxyBinding) :
    ItemViewHolder<ProxyShareItem, ItemSettingShareProxyBinding>(binding) {

    private var item: ProxyShareItem? = null
    private var listener: NavCmdEvents? = null

    init {
        // Clicks before the first bind, or without a NavCmdEvents listener, do nothing.
        binding.shareButton.setOnClickAction {
            item?.let { listener?.openNavCmd(null, it.navCmd) }
        }
    }

    override fun bind(item: ProxyShareItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // No text is set here, only the item kept for the click.
        this.item = getRealItem(item, payloads)
        this.listener = listener as? NavCmdEvents
    }
}
