/*
 * Shows an agent-sent image message as a bounded, rounded thumbnail with a time label and a sender
 * initial. bind takes the newest item, stores the document and LiveChatView, and computes a size
 * that keeps the image's aspect ratio within the maximum width and height. It applies that size to
 * the image and its surrounding layout. The Glide load waits for a layout-change listener that
 * fires once the image view has that size. Tapping the image passes the document URL to
 * onTextSend, using the fields stored by the last bind.
 */
package app.livechat.adapter

import android.view.View
import app.binding.ProfileCardBinding
import app.livechat.adapter2.ImageAgentItem
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessageType
import app.common.util.holderContext
import livechat.LiveChatView
import adapter.ItemViewHolder
import adapter.key
import kotlin.math.roundToInt
import app.common.util.changeClickable
import app.common.util.changeFocusable
import app.common.util.createTimeFormat
import app.common.util.setOnClickAction
import app.common.util.setTextOrGone
import app.common.util.setVisible
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageMessageHolder(
    binding: ProfileCardBinding,
) : ItemViewHolder<ImageAgentItem, ProfileCardBinding>(binding) {

    /**
     * Both fields are written by bind and read by the tap handler, which ignores taps until they
     * are set.
     */
    private var document: LCMessageType.Document? = null
    private var callback: LiveChatView? = null

    private val imageMargin by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMargin) }
    private val imageMaxWidth by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxWidth) }
    private val imageMaxHeight by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxHeight) }
    /**
     * Center-crop runs before the corners are rounded with the smallSpace radius, so the image
     * fills the computed box before rounding.
     */
    private val glideOptions by lazy {
        val smallRadiusPx = holderContext.resources.getDimensionPixelSize(R.dimen.smallSpace)
        RequestOptions().transform(CenterCrop(), RoundedCorners(smallRadiusPx))
    }
    private val timeFormat = createTimeFormat()
    private val crossFade = DrawableTransitionOptions.withCrossFade()


    init {
        with(binding.detailsLayout){
            // The surrounding layout is made non-interactive so that taps are handled by the image
            // alone.
            changeClickable(false)
            changeFocusable(false)
        }

        with(binding.avatarImage) {
            changeClickable(true)
            changeFocusable(true)

            setOnClickAction {
                val document = document ?: return@setOnClickAction
                val callback = callback ?: return@setOnClickAction

                callback.onTextSend(document.url)
            }
        }
    }

    override fun bind(item: ImageAgentItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // a newer item passed in the payloads takes precedence
        var actualItem = item
        val payloadItem = payloads[actualItem.key()] as? ImageAgentItem
        if (payloadItem != null) {
            actualItem = payloadItem
        }

        val message = actualItem.message
        val document = message.type as LCMessageType.Document
        this.document = document
        callback = payload as? LiveChatView




        // calculate size
        var totalWidth: Int
        totalWidth = imageMaxWidth
        var totalHeight: Int
        // Width starts at the maximum and height follows the document's aspect ratio; for example,
        // a max width of 600 and an 800x400 image give 600x300.
        totalHeight = (totalWidth * (document.height.toFloat() / document.width)).roundToInt()
        // Images that are too tall are clamped by height instead: with max height 400, a 400x800
        // image first gives 600x1200, then becomes 400 high and 400*0.5 = 200 wide.
        if (totalHeight > imageMaxHeight) {
            totalHeight = imageMaxHeight
            totalWidth = (totalHeight * (document.width.toFloat() / document.height)).roundToInt()
        }

        with(binding) {
            with(avatarImage) {
                val updatedLayoutParams = layoutParams
                    .apply {
                        width = totalWidth
                        height = totalHeight
                    }
                layoutParams = updatedLayoutParams
            }
            with(detailsLayout) {
                val updatedLayoutParams = layoutParams
                    .apply {
                        // The outer layout is larger than the image by imageMargin in both width
                        // and height.
                        width = totalWidth + imageMargin
                        height = totalHeight + imageMargin
                    }
                layoutParams = updatedLayoutParams
            }
        }







        binding.apply {
            // the image is loaded only once the view has been laid out with the computed size
            val onLayoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Layouts at any other size, such as the old size of a recycled view, are
                    // ignored, so the load starts only once the new size is in place.
                    if (v.width != totalWidth || v.height != totalHeight) return
                    // The listener is removed before loading, so one bind triggers a single load
                    // even if later layouts also match.
                    avatarImage.removeOnLayoutChangeListener(this)
                    Glide.with(avatarImage)
                        .load(document.url)
                        .transition(crossFade)
                        .listener(null)
                        .apply(glideOptions)
                        .into(avatarImage)
                }
            }

            // Clears the previous image so a recycled view does not show it while waiting for
            // layout.
            avatarImage.setImageDrawable(null)
            avatarImage.addOnLayoutChangeListener(onLayoutListener)

            balanceText.setTextOrGone(message.localDate.forUI(timeFormat))
            // Passes only the first character of the user's name, or null when the user, the name
            // or its first character is missing.
            nameText.setTextOrGone(message.user?.name?.getOrNull(0)?.toString())
            // Visibility is then set by group position alone, so only the last message of a group
            // shows the initial.
            nameText.setVisible(message.isItLastInGroup)
        }
    }
}
