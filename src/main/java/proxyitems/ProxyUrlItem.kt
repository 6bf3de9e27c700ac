package proxyitems

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import com.welteza.app.model.navCmd.NavCmd
import databinding.ItemSettingChangeProxyBinding

/**
 * The proxy address row: shows the url; a tap runs navCmd, which asks for a new address.
 */
class ProxyUrlItem(
    val url: String,
    val navCmd: NavCmd,
) : BaseItem<ItemSettingChangeProxyBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean =
        otherItem is ProxyUrlItem && otherItem.url == url && otherItem.navCmd == navCmd

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSettingChangeProxyBinding =
        ItemSettingChangeProxyBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ItemSettingChangeProxyBinding): AnyItemViewHolder = ProxyUrlHolder(binding)
}

class ProxyUrlHolder(binding: ItemSettingChangeProxyBinding) :
    ItemViewHolder<ProxyUrlItem, ItemSettingChangeProxyBinding>(binding) {

    private var item: ProxyUrlItem? = null
    private var listener: NavCmdEvents? = null

    init {
        // Clicks before the first bind, or without a NavCmdEvents listener, do nothing.
        binding.root.setOnClickAction {
            item?.let { listener?.openNavCmd(null, it.navCmd) }
        }
    }

    override fun bind(item: ProxyUrlItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val newItem = getRealItem(item, payloads)
        this.item = newItem
        this.listener = listener as? NavCmdEvents
        // trim affects only what is shown; the item keeps its value as given.
        ViewUtils.bindText(binding.encryptedName, newItem.url.trim())
    }
}
