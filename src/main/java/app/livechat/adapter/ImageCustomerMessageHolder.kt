package app.livechat.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.binding.ItemLcMessageImageCustomerBinding
import app.common.util.applyColorFilter
import app.common.util.createTimeFormat
import app.common.util.getColorStateListOrNull
import app.common.util.holderContext
import app.common.util.setClipToOutlineEnabled
import app.common.util.setClipToPaddingEnabled
import app.common.util.setMarginTop
import app.common.util.setOnClickAction
import app.common.util.updateText
import app.livechat.adapter2.ImageCustomerItem
import adapter.ItemViewHolder
import adapter.payloadKey
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.kz.R
import livechat.LiveChatView
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Shows a document message as an image sized to fit within the max bounds, plus its time and
 * delivery-state icon. Views are reused, so bind resets size, image and icon on every call.
 */
class ImageCustomerMessageHolder(
    binding: ItemLcMessageImageCustomerBinding
) : ItemViewHolder<ImageCustomerItem, ItemLcMessageImageCustomerBinding>(binding) {

    private val imageMarginPx = lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMargin) }
    private val imageMaxWidthPx = lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxWidth) }
    private val imageMaxHeightPx = lazy { holderContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxHeight) }

    private val thinSpacePx = lazy { holderContext.resources.getDimensionPixelSize(R.dimen.thinSpace) }
    private val smallSpacePx = lazy { holderContext.resources.getDimensionPixelSize(R.dimen.smallSpace) }

    /**
     * If the red colour cannot be resolved, the filter falls back to white so the error icon is
     * still tinted.
     */
    private val errorTint = lazy {
        val color = holderContext.getColorStateListOrNull(R.color.accent_red_2_light)?.defaultColor ?: Color.WHITE
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    private val tintFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

    val avatarTransform = lazy {
        RequestOptions().transform(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            RoundedCorners(holderContext.resources.getDimensionPixelSize(R.dimen.smallSpace)),
        )
    }

    private val timeFormat: SimpleDateFormat = createTimeFormat()

    val crossFade: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    private var message: LCMessage? = null

    private var listener: LiveChatView? = null

    init {
        binding.messageContent.setClipToOutlineEnabled(false)
        binding.messageContent.setClipToPaddingEnabled(false)
        binding.imageView.setClipToOutlineEnabled(true)
        binding.imageView.cropToPadding = true
        binding.imageView.setOnClickAction {
            // Clicks before the first bind do nothing. The cast requires the bound message to be a
            // Document, or it throws ClassCastException.
            val message = this@ImageCustomerMessageHolder.message ?: return@setOnClickAction
            val state = message.state
            val attachmentType = message.type as LCMessageType.Document

            // Every pending or delivered state passes the document URL to onTextSend. Only ERROR
            // reports the message itself through onMessageClick.
            when (state) {
                LCMessageState.WAITING_FOR_DELIVERING,
                LCMessageState.DELIVERING,
                LCMessageState.DELIVERED_NOT_READ,
                LCMessageState.DELIVERED_READ -> {
                    listener?.onTextSend(attachmentType.url)
                }
                LCMessageState.ERROR -> listener?.onMessageClick(message)
            }
        }
    }

    override fun bind(item: ImageCustomerItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A pending payload stored for this item replaces the item passed in, so partial updates
        // show the newest data.
        val item = payloads[payloadKey(item)] as? ImageCustomerItem ?: item
        message = item.message
        // A payload that is not a LiveChatView clears the listener, so clicks do nothing until the
        // next bind supplies one.
        listener = payload as? LiveChatView
        val imageType = item.message.type as LCMessageType.Document

        // The sizes live in IntRefs so the layout listener compares against exactly the values
        // computed here.
        val imageWidthPx = Ref.IntRef()
        imageWidthPx.element = imageMaxWidthPx.value
        val imageHeightPx = Ref.IntRef()
        // Fit to max width first, keeping the aspect ratio. With max width 200 and a 400x300
        // document, height is 150. If that exceeds max height, refit by height: max height 240 and
        // a 300x600 document give 400, so height becomes 240 and width 120.
        imageHeightPx.element = (imageWidthPx.element * (imageType.height.toFloat() / imageType.width)).roundToInt()
        if (imageHeightPx.element > imageMaxHeightPx.value) {
            imageHeightPx.element = imageMaxHeightPx.value
            imageWidthPx.element = (imageHeightPx.element * (imageType.width.toFloat() / imageType.height)).roundToInt()
        }

        val imageLayoutParams = binding.imageView.layoutParams.apply {
            width = imageWidthPx.element
            height = imageHeightPx.element
        }
        binding.imageView.layoutParams = imageLayoutParams

        // The container is the image plus imageMarginPx added once to each dimension.
        val containerLayoutParams = binding.messageContent.layoutParams.apply {
            width = imageMarginPx.value + imageWidthPx.element
            height = imageMarginPx.value + imageHeightPx.element
        }
        binding.messageContent.layoutParams = containerLayoutParams

        // The image loads only once layout reaches these sizes, so the request uses the final
        // dimensions.
        val onLayoutChangeListener = DocumentImageLayoutListener(
            targetWidth = imageWidthPx,
            targetHeight = imageHeightPx,
            holder = this,
            document = imageType,
        )

        // Clears the recycled view's previous image so it shows nothing while waiting for layout.
        binding.imageView.setImageDrawable(null)
        binding.imageView.addOnLayoutChangeListener(onLayoutChangeListener)

        with(item) {
            binding.timeTextView.updateText(message.localDate.forUI(timeFormat))
            // The first message in a group gets the larger gap above the time.
            binding.rootLayout.setMarginTop(if (message.isItFirstInGroup){ smallSpacePx.value } else{ thinSpacePx.value })

            val stateIconView = binding.stateImageView
            // Both pending states share the clock icon. Only ERROR uses the red filter; all other
            // states are tinted white.
            when (message.state) {
                LCMessageState.WAITING_FOR_DELIVERING,
                LCMessageState.DELIVERING -> {
                    stateIconView.setImageResource(R.drawable.ic_clock)
                    stateIconView.applyColorFilter(tintFilter)
                }
                LCMessageState.DELIVERED_NOT_READ -> {
                    stateIconView.setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    stateIconView.applyColorFilter(tintFilter)
                }
                LCMessageState.DELIVERED_READ -> {
                    stateIconView.setImageResource(R.drawable.ic_done_all)
                    stateIconView.applyColorFilter(tintFilter)
                }
                LCMessageState.ERROR -> {
                    stateIconView.setImageResource(R.drawable.ic_info_circle)
                    stateIconView.applyColorFilter(errorTint.value)
                }
            }
        }
    }
}
