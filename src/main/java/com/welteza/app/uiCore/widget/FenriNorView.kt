/*
 * Renders a shareable bet card inside a CardView: up to five multi-bet rows, the single-bet
 * header, amount and payout texts, and an animated gif loaded with Glide. Callers fill it with
 * bindBetItems or setShareHistory, then setImage or setImageView for the picture. The view keeps
 * the last requested image so a repeated request is skipped. Whenever the picture changes or a gif
 * loads or fails, the registered ImageListener receives the gif bytes or null, so a caller can
 * keep its own copy in step with what is shown.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.LargeCardBinding
import app.common.util.applyImageDrawable
import app.common.util.applyImageResource
import app.common.util.applyText
import app.common.util.applyTextColor
import app.common.util.applyVisibility
import app.common.util.resolveThemeAttrValue
import app.drive.Bet
import app.drive.Coefficient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welteza.app.kz.R
import com.welteza.app.model.getUiValue
import com.welteza.app.model.findSportUIModel
import adminapi.model.GifModel
import adminapi.model.GifResultStatus
import app.common.util.ViewUtils
import com.welteza.app.model.GifEmotion
import com.welteza.app.model.SharingBet
import kotlin.math.roundToInt
import transform.CornerRadiusTransformation
import java.math.BigDecimal
import java.nio.ByteBuffer

class FenriNorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Gets the loaded gif's bytes, or null when the picture is reset or its load fails.
     */
    fun interface ImageListener {
        fun onImageReady(buffer: ByteBuffer?)
    }

    private var listener: ImageListener? = null

    internal val binding: LargeCardBinding

    /**
     * Resolved once from the theme of the constructing context, so a later theme change is not
     * picked up.
     */
    private val grayColor = R.attr.grayC1.resolveThemeAttrValue(context)

    private val redColor = ContextCompat.getColor(context, R.color.accent_red)

    private val blueColor = ContextCompat.getColor(context, R.color.accentBlue)

    private val greenColor = ContextCompat.getColor(context, R.color.accent_green)

    /**
     * The last model passed to setImage. It is compared by equality so that repeated calls do not
     * restart the load.
     */
    private var image: GifModel? = null

    /**
     * Built on first use, because it reads a dimension from resources. CenterCrop runs before the
     * corner rounding, so the corners are cut from the cropped bitmap.
     */
    private val optionsLazy = lazy {
        val radius = this.context.resources.getDimensionPixelSize(R.dimen.thinSpace).toFloat()
        RequestOptions()
            .transform(CenterCrop(), CornerRadiusTransformation(radius, radius))
    }

    private val transition = DrawableTransitionOptions.withCrossFade()

    private val placeholderDrawable = ColorDrawable(Color.TRANSPARENT)

    private val gifRequestListener = object : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // Reports null before returning false, which lets Glide go on with its own failure
            // handling for the target.
            listener?.onImageReady(null)
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // Passes on the drawable's buffer. Returning false lets Glide still set the resource
            // on the image view.
            listener?.onImageReady(resource.buffer)
            return false
        }
    }

    val dataContent: View
        get() = binding.dataContent

    init {
        // Attaches the layout to this card first, because bind looks up the child views and needs
        // them to exist.
        inflate(context, R.layout.widget_share_bet, this)
        binding = LargeCardBinding.bind(this)
    }

    fun setListener(listener: ImageListener) {
        this.listener = listener
    }

    private fun getOptions(): RequestOptions = optionsLazy.value

    /**
     * A null event clears and hides all three views of the row. A present event shows all three
     * only when its caption is not blank.
     */
    private fun bindBetItem(
        betItem2: Bet.Event?,
        iconImageView: AppCompatImageView,
        captionTextView: AppCompatTextView,
        valueTextView: AppCompatTextView,
    ) {
        if (betItem2 == null) {
            iconImageView.applyImageDrawable(null)
            iconImageView.applyVisibility(false)

            captionTextView.applyText(null)
            captionTextView.applyVisibility(false)

            valueTextView.applyText(null)
            valueTextView.applyVisibility(false)
            valueTextView.applyTextColor(Color.TRANSPARENT)
        } else {
            val match = betItem2.match
            val captionText = if (match.name.isBlank()) {
                SpannableString.valueOf(betItem2.name)
            } else {
                // The no-break space keeps the match name and the event name from being split
                // across lines.
                SpannableString.valueOf(match.name + "\u00A0" + betItem2.name)
            }.apply {
                // Starts the gray span at the end of the match name. For "A – B" plus "P1" it
                // covers the space and "P1", so the match name keeps the default color.
                setSpan(
                    ForegroundColorSpan(R.attr.grayC3.resolveThemeAttrValue(context)),
                    match.name.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            iconImageView.applyImageResource(findSportUIModel(match.sport.id).iconResId)
            iconImageView.applyVisibility(!captionText.isBlank())

            captionTextView.applyText(captionText)
            captionTextView.applyVisibility(!captionText.isBlank())

            // formatCoefficient gives null for values not above one, so a coefficient of 1.00
            // passes null while 1.85 passes its UI text.
            valueTextView.applyText(formatCoefficient(betItem2.coefficient))
            valueTextView.applyVisibility(!captionText.isBlank())

            // Colors are grouped by the ordinal of the bet result
            val valueTextColor = when (betItem2.betResult.ordinal) {
                0, 6 -> greenColor
                1, 7 -> redColor
                2, 3 -> blueColor
                4, 5 -> grayColor
                else -> throw NoWhenBranchMatchedException()
            }
            valueTextView.applyTextColor(valueTextColor)
        }
    }

    /**
     * Fills the five fixed rows by position. With three events, rows four and five are cleared and
     * hidden, and any events after the fifth are not shown.
     */
    fun bindBetItems(items: List<Bet.Event>) {
        bindBetItem(
            items.getOrNull(0),
            binding.multi1SportImageView,
            binding.multi1MatchNameTextView,
            binding.multi1CoefficientTextView,
        )
        bindBetItem(
            items.getOrNull(1),
            binding.multi2SportImageView,
            binding.multi2MatchNameTextView,
            binding.multi2CoefficientTextView,
        )
        bindBetItem(
            items.getOrNull(2),
            binding.multi3SportImageView,
            binding.multi3MatchNameTextView,
            binding.multi3CoefficientTextView,
        )
        bindBetItem(
            items.getOrNull(3),
            binding.multi4SportImageView,
            binding.multi4MatchNameTextView,
            binding.multi4CoefficientTextView,
        )
        bindBetItem(
            items.getOrNull(4),
            binding.multi5SportImageView,
            binding.multi5MatchNameTextView,
            binding.multi5CoefficientTextView,
        )
    }

    /**
     * In this class only setShareHistory makes the sport icon visible again. The visibility of the
     * three text views is not restored here.
     */
    fun hideOptionalViews() {
        binding.ordinarSportImageView.applyImageDrawable(null)
        binding.ordinarSportImageView.applyVisibility(false)

        binding.ordinarDateTextView.applyText(null)
        binding.ordinarDateTextView.applyVisibility(false)

        binding.ordinarChampNameTextView.applyText(null)
        binding.ordinarChampNameTextView.applyVisibility(false)

        binding.ordinarMatchNameTextView.applyText(null)
        binding.ordinarMatchNameTextView.applyVisibility(false)
    }

    /**
     * Returns false when the model equals the current one and nothing is reloaded. Otherwise it
     * returns true after starting a new load.
     */
    fun setImage(image: GifModel?): Boolean {
        if (image == this.image) {
            return false
        }
        this.image = image

        val requestManager = Glide.with(binding.gifImageView)
        // Cancels any earlier load into the view so that a slow old gif cannot replace the new
        // one.
        requestManager.clear(binding.gifImageView)

        // Reports null before loading, so the listener drops the bytes of the previous picture.
        listener?.onImageReady(null)

        if (image == null) {
            // A null model loads a transparent drawable through the same cross-fade, so the old
            // gif fades out.
            requestManager.load(placeholderDrawable)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(transition)
                .into(binding.gifImageView)
        } else {
            // Loads the model's url as the thumbnail. The main request below loads previewGifUrl,
            // and only the main request reports to the listener.
            val thumbnail = requestManager
                .asGif()
                .load(image.url)
                .clone()
                .apply(getOptions())
                .transition(transition)

            requestManager
                .asGif()
                .load(image.previewGifUrl)
                .thumbnail(thumbnail)
                .apply(getOptions())
                .transition(transition)
                .listener(gifRequestListener)
                .into(binding.gifImageView)
        }

        return true
    }

    /**
     * The share-history form (FenriNorFragment): a bet known by its prepared texts fills the
     * single-bet rows; the multi-bet rows stay empty. Without a bet every row is empty.
     */
    fun setShareHistory(sharingBet: SharingBet?) {
        // A null bet falls back to SharingBet.default, so every text is overwritten either way.
        val sharingBet = sharingBet ?: SharingBet.default
        bindBetItems(emptyList())
        // With no sport id, the icon gets resource 0 and is hidden on the next line.
        binding.ordinarSportImageView.applyImageResource(sharingBet.sportId?.let { findSportUIModel(it).iconResId } ?: 0)
        binding.ordinarSportImageView.applyVisibility(sharingBet.sportId != null)
        binding.ordinarChampNameTextView.applyText(sharingBet.top1Text)
        binding.ordinarMatchNameTextView.applyText(sharingBet.top2Text)
        binding.ordinarDateTextView.applyText(sharingBet.top3Text)
        binding.eventNameTextView.applyText(sharingBet.middle1Text)
        binding.coefficientTextView.applyText(sharingBet.middle2Text)
        binding.amountValueText.applyText(sharingBet.bottom1Text)
        binding.amountCaptionText.applyText(sharingBet.bottom2Text)
        binding.toPayValueText.applyText(sharingBet.bottom3Text)
        binding.toPayCaptionText.applyText(sharingBet.bottom4Text)
    }

    /** Shows or hides the bet amount and the payout, as the share screen's switch asks. */
    fun setVisibleBottomContent(visible: Boolean) {
        binding.amountValueText.applyVisibility(visible)
        binding.amountCaptionText.applyVisibility(visible)
        binding.toPayValueText.applyVisibility(visible)
        binding.toPayCaptionText.applyVisibility(visible)
    }

    /** The logo takes the gif's proportions at the current width; without a gif it has no height. */
    fun setImageViewSize(gifModel: com.welteza.app.model.GifModel?) {
        // For example, a width of 400 and a ratio of 0.75 give a height of 300. Before layout the
        // width is 0, so the height is also 0.
        ViewUtils.setHeight(
            gifModel?.let { (binding.logoImage.width * it.heightRatio).roundToInt() } ?: 0,
            binding.logoImage
        )
    }

    /** Shows a share-history gif like [setImage], loading its one url. */
    fun setImageView(gifModel: com.welteza.app.model.GifModel?) {
        setImage(gifModel?.let {
            // Only the first emotion counts: SUPER maps to WIN and FAIL maps to FAIL, while any
            // other value or an empty list maps to WAIT.
            val emotion = when (it.emotions.firstOrNull()) {
                GifEmotion.SUPER -> GifResultStatus.WIN
                GifEmotion.FAIL -> GifResultStatus.FAIL
                else -> GifResultStatus.WAIT
            }
            GifModel(it.id, it.url, it.sort, it.width, it.height, emotion, it.url)
        })
    }

    companion object {

        /**
         * Returns null unless the value is strictly greater than one.
         */
        internal fun formatCoefficient(coefficient: Coefficient): String? {
            return coefficient
                .takeIf { it.valueBigDecimal > BigDecimal.ONE }
                ?.getUiValue()
        }
    }

}
