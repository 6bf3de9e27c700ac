package share

import adapter.ItemViewHolder
import app.binding.ItemVntEntryBinding
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setVisible
import app.networktraffic.step1.ShareState
import networktrafficstep1listener.NetworkTrafficStep1Listener
import talnevo.SwitchCheckListener

/**
 * The row of one host: a tap opens its requests (step 2); while hosts are being chosen, its switch
 * adds the host to or removes it from the hosts to share.
 */
class ShareItemViewHolder(binding: ItemVntEntryBinding) :
    ItemViewHolder<ShareItem, ItemVntEntryBinding>(binding) {

    private val presenter = ShareFragment()

    init {
        binding.root.setOnClickAction {
            val item = presenter.shareItem ?: return@setOnClickAction
            presenter.hostsController?.navigateToStep2(item.host)
        }
        // A host row shows the host alone.
        binding.statusView.setVisible(false)
        binding.methodTextView.setVisible(false)
        binding.supportTextView.setVisible(false)
    }

    override fun bind(item: ShareItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val shareItem = getRealItem(item, payloads)
        presenter.shareItem = shareItem
        presenter.hostsController = listener as? NetworkTrafficStep1Listener

        setText(binding.urlTextView, shareItem.host)

        val state = shareItem.state
        with(binding.selectSwitch) {
            // Detached while the state is set, so binding does not count as a user's change.
            setOnCheckedChangeListener(null)
            setVisible(state is ShareState.Enabled)
            isChecked = state is ShareState.Enabled && state.hosts.contains(shareItem.host)
            setOnCheckedChangeListener(SwitchCheckListener(2, presenter))
        }
    }
}
