/*
 * Renders an agent rich message as a column of clickable button views inside rootLayout, reusing
 * existing child views across binds. bind takes the newest item from the payloads map if one is
 * present, and stores it along with the LiveChatView listener taken from payload. It then grows or
 * shrinks the container to the message's button count and pushes each button and its text into the
 * matching child. The shared clickListener reads the stored item and listener at click time, so a
 * click always reports against the last bound message.
 */
package app.livechat.adapter

import android.view.View
import androidx.core.view.get
import app.binding.ItemLcMessageRichAgentBinding
import app.common.util.holderContext
import app.common.util.ignoreResult
import app.common.util.setMargins
import app.common.util.updateText
import app.livechat.adapter2.RichAgentItem
import adapter.ItemViewHolder
import adapter.payloadKey
import app.ui.base3.OnClickWrapper
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechatFlow.LCButtonView
import livechat.LiveChatView
import java.util.HashMap

class ButtonsMessageHolder(
    binding: ItemLcMessageRichAgentBinding,
) : ItemViewHolder<RichAgentItem, ItemLcMessageRichAgentBinding>(binding) {

    private var item: RichAgentItem? = null

    private var listener: LiveChatView? = null

    /**
     * Attached to each button view this holder creates; returns without calling anything if the
     * clicked view is not an LCButtonView, no item has been bound yet, or the view holds no
     * button.
     */
    private val clickListener = OnClickWrapper { view: View ->
        val buttonView = view as? LCButtonView ?: return@OnClickWrapper
        listener?.onButtonClick(
            (item ?: return@OnClickWrapper).message,
            buttonView.button ?: return@OnClickWrapper
        )
    }

    /**
     * Computed once per holder; since the space type is fixed to SMALL, this always resolves to
     * the smallSpace dimension in pixels.
     */
    private val buttonSpacing: Int = holderContext.run {
        val oneSpace = resources.getDimensionPixelSize(R.dimen.oneSpace)
        val twoSpace = resources.getDimensionPixelSize(R.dimen.twoSpace)
        val thinSpace = resources.getDimensionPixelSize(R.dimen.thinSpace)
        val smallSpace = resources.getDimensionPixelSize(R.dimen.smallSpace)
        val normalSpace = resources.getDimensionPixelSize(R.dimen.normalSpace)
        val mediumSpace = resources.getDimensionPixelSize(R.dimen.mediumSpace)
        val specialSpace = resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace)
        val messageButtonsSpaceType = UISpace.SMALL

        when (messageButtonsSpaceType) {
            UISpace.NONE -> 0
            UISpace.ONE -> oneSpace
            UISpace.TWO -> twoSpace
            UISpace.THIN -> thinSpace
            UISpace.SMALL -> smallSpace
            UISpace.KSENIA_SPECIAL -> specialSpace
            UISpace.NORMAL -> normalSpace
            UISpace.MEDIUM -> mediumSpace
        }
    }

    override fun bind(item: RichAgentItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val item = payloads[payloadKey(item)] as? RichAgentItem ?: item
        listener = payload as? LiveChatView
        this.item = item
        val message = item.message.type as? LCMessageType.RichMessage

        with(binding) {
            // Non-rich messages get an empty container, so stale buttons from a reused holder do
            // not remain visible.
            if (message == null){
                rootLayout.removeAllViews()
            } else {
                val singleMessage = message
                val container = rootLayout

                val countOld = container.childCount
                val countNew = singleMessage.countButtons

                // Only the difference is added or removed, keeping existing children for reuse.
                // Example: with 5 old and 3 new, the loop removes index 4, then index 3, trimming
                // from the end.
                when {
                    countNew > countOld -> {
                        repeat(countNew - countOld) {
                            container.addView(LCButtonView(holderContext, null, 0).apply { setOnClickListener(clickListener) })
                        }
                    }
                    countOld > countNew -> {
                        repeat(countOld - countNew) {
                            container.removeViewAt(countOld - it - 1)
                        }
                    }
                }

                val vectorButtons = singleMessage.elements.flatMap { element -> element.buttons }

                var buttonIndex = 0
                vectorButtons.forEach { button ->
                    val index = buttonIndex
                    buttonIndex += 1

                    // Children that are not LCButtonView are skipped; button views get the same
                    // spacing value on two of their margins.
                    container[index].let { childNew ->
                        if (childNew is LCButtonView) {
                            childNew.setMargins(0, buttonSpacing, buttonSpacing, 0)
                            with(childNew) {
                                // Assigns the button only when it differs, avoiding a redundant
                                // set when the same message is rebound, while the text is
                                // refreshed every time.
                                if (this.button != button) {
                                    this.button = button
                                }
                                ignoreResult(updateText(button.text))
                            }
                        }
                    }
                }
            }
        }
    }

}
