package support

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.BaseSimpleViewHolder
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R

/**
 * Contact row; a click hands the row's command to the screen (NavCmdEvents).
 */
class SupportContactViewHolder(view: View) : BaseSimpleViewHolder<SupportContactItem>(view) {

    private val icon: ImageView = view.findViewById(R.id.support_contact_icon)
    private val title: TextView = view.findViewById(R.id.support_contact_title)
    private val onlineMark: View = view.findViewById(R.id.support_contact_online)
    private val bottomLine: View = view.findViewById(R.id.support_contact_bottom_line)

    /** The click listener is set once, so it reads the last bound item and screen from here. */
    private var item: SupportContactItem? = null
    private var events: NavCmdEvents? = null

    init {
        itemView.setOnClickAction {
            item?.let { events?.openNavCmd(null, it.launchNavCmd) }
        }
    }

    override fun bind(item: SupportContactItem, listener: Any?, payloads: HashMap<Any, Any>) {
        this.item = item
        events = listener as? NavCmdEvents
        icon.setImageResource(item.iconRes)
        title.setText(item.titleRes)
        onlineMark.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        bottomLine.visibility = if (item.isBottomLineVisible) View.VISIBLE else View.GONE
    }
}
