/*
 * List row that loads a GIF preview with Glide, center-cropped with rounded corners, with a
 * spinning progress drawable as placeholder and an error drawable on failure, and reports the
 * bound GifModel to a ResultListener on click. bind prefers the snapshot in payloads under the
 * item's key, stores the model and listener, starts the load and shows the divider only for
 * selected items. The Glide options and progress drawable are built lazily once per holder and
 * reused across binds.
 */
package app.itemholder.image

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.ImageOverlayBinding
import app.callbacks.ResultListener
import app.common.util.ViewUtils
import app.common.util.getHolderContext
import app.common.util.setOnClickAction
import adminapi.model.GifModel
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.kz.R
import fenrinor.items.ShareBetGifItem

class GifItemHolder(
    binding: ImageOverlayBinding
) : ItemViewHolder<ShareBetGifItem, ImageOverlayBinding>(binding) {

    private var listener: ResultListener? = null
    private var image: GifModel? = null

    init {
        binding.content.setOnClickAction {
            // Before the first bind image is null, so a click does nothing.
            val image = image ?: return@setOnClickAction
            listener?.onResult(image)
        }
    }

    override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val itemSnapshot = payloads[item.key] as? ShareBetGifItem
        val shareBetItem = (itemSnapshot ?: item) as ShareBetGifItem
        image = shareBetItem.gifModel
        // A payload that is not a ResultListener clears the listener.
        listener = payload as? ResultListener

        val glide = Glide.with(binding.image)

        // A separate request for the error drawable, used as the fallback when the preview URL
        // fails to load.
        val placeholderDrawable = glide.load(R.drawable.ic_share_gif_error)

        // The shared drawable is restarted and its rotation reset on every bind, so the spinner
        // begins afresh for each new load.
        progressDrawable.start()
        progressDrawable.setProgressRotation(0f)

        glide
            .load(shareBetItem.gifModel.previewGifUrl)
            .error(placeholderDrawable)
            .apply(transform)
            .placeholder(progressDrawable)
            .transition(crossFade)
            .into(binding.image)

        ViewUtils.setVisible(binding.divider, shareBetItem.selected)
    }

    /**
     * The corner radius is the thinSpace dimension in pixels, read once from the holder's context.
     */
    private val transform by lazy {
        getHolderContext()
            .resources
            .getDimensionPixelSize(R.dimen.thinSpace)
            .let { radius ->
                RequestOptions()
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(radius))
            }
    }

    private val crossFade by lazy { DrawableTransitionOptions.withCrossFade() }

    private val progressDrawable by lazy {
        CircularProgressDrawable(getHolderContext()).apply {
            // Stroke width and center radius are in pixels.
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(ContextCompat.getColor(getHolderContext(), R.color.baseYellow))
        }
    }
}
