package trafficentry

import adapter.ItemViewHolder
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.binding.ItemVntEntryBinding
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setVisible
import app.filter.IdFilter
import branorel.TestFlagSwitchListener
import com.welteza.app.kz.R
import com.welteza.app.model.NetworkTrafficEntry.Status
import networktrafficstep2listener.VntStep2Listener
import searchlistener.VNTSearchListener
import trafficfilter.TrafficFilterPresenter

/**
 * The row of one request: its status dot, method, URL (the searched text in bold) and time line.
 * A tap opens the request (step 3); while requests are being chosen, its switch adds the request
 * to or removes it from the chosen ones.
 */
class TrafficEntryViewHolder(binding: ItemVntEntryBinding) :
    ItemViewHolder<TrafficEntry, ItemVntEntryBinding>(binding) {

    private val presenter = TrafficFilterPresenter()
    private var listener: Any? = null

    init {
        binding.root.setOnClickAction {
            val entry = presenter.entry ?: return@setOnClickAction
            when (val listener = listener) {
                is VntStep2Listener -> listener.navigateToStep3(entry.id, entry.url)
                is VNTSearchListener -> listener.openStep3(entry.id, entry.url)
            }
        }
    }

    override fun bind(item: TrafficEntry, listener: Any?, payloads: HashMap<Any, Any>) {
        val entry = getRealItem(item, payloads)
        this.listener = listener
        presenter.entry = entry
        presenter.editor = listener as? VntStep2Listener

        binding.statusView.setBackgroundResource(
            when (entry.status) {
                Status.SUCCESS -> R.drawable.background_circle_green
                Status.FAILURE -> R.drawable.background_circle_red
                Status.UNKNOWN -> R.drawable.background_circle_yellow
            }
        )
        setText(binding.methodTextView, entry.type)
        setText(binding.urlTextView, highlight(entry.url, entry.query))
        setText(binding.supportTextView, entry.dateAndStatus)

        val filter = entry.chosenMode
        with(binding.selectSwitch) {
            // Detached while the state is set, so binding does not count as a user's change.
            setOnCheckedChangeListener(null)
            setVisible(filter is IdFilter.Enabled)
            isChecked = filter is IdFilter.Enabled && filter.ids.contains(entry.id)
            setOnCheckedChangeListener(TestFlagSwitchListener(1, presenter))
        }
    }

    /** Every occurrence of the query, in any case, in bold; a blank query leaves the text plain. */
    private fun highlight(text: String, query: String): CharSequence {
        if (query.isBlank()) return text
        val spannable = SpannableString(text)
        var start = text.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(query, start + query.length, ignoreCase = true)
        }
        return spannable
    }
}
