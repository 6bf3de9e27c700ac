/*
 * Renders an error screen from an ErrorDialogParams: an optional Lottie animation, a title, a
 * linkified HTML message, an optional QR code and several buttons whose clicks go to
 * actionListener. The constructor inflates widget_error, gathers its child views into an
 * ErrorViewBinding and sets up click handlers once. setViewState may then be called again and
 * again, and each call pushes new texts, actions and visibilities onto those same views.
 * lastViewState and buttonsHelper.buttonsMode keep what the previous call applied, so the
 * animation and the primary/secondary visibility are redone only when they differ.
 */
package com.welteza.app.uiCore.widget.errorView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.KoinHelper
import app.binding.ErrorViewBinding
import actions.Action
import actions.ActionListener
import errorview.ButtonsHelper
import errorview.ButtonsMode
import actions.ErrorDialogParams
import app.common.util.findActivity
import app.actions.UrlClickMovementMethod
import app.userheader.NavCmdEvents
import app.common.util.changeVisibility
import app.common.util.fromHtml
import app.common.util.setQrCode
import app.common.util.resolveThemeAttrResourceId
import app.common.util.resolveThemeAttrValue
import app.common.util.setImage
import app.common.util.setOnClickAction
import app.common.util.setTextWrapper
import app.common.util.setVisible
import app.common.util.updateText

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Kotlin runs initializers in declaration order, so this inflation must stay above the
        // binding property; otherwise the lookups below would find no children and throw.
        inflate(context, R.layout.widget_error, this)
    }

    // Every view of the layout must be present; the first missing one is reported by its id.
    private val binding = run {
        fun findRequired(id: Int): View = ViewBindings.findChildViewById<View>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // This result, the divider and the hint text view are looked up only to check they exist;
        // they are not passed to ErrorViewBinding.
        findRequired(R.id.barrier_button_bottom) as Barrier
        findRequired(R.id.divider_view)
        val lottieAnimationView = findRequired(R.id.lottie_animation_view) as LottieAnimationView
        val messageTextView = findRequired(R.id.message_text_view) as AppCompatTextView
        val primaryButton = findRequired(R.id.primary_button) as AppCompatTextView
        val qrCodeContent = findRequired(R.id.qr_code_content) as ConstraintLayout
        findRequired(R.id.qr_code_hint_text_view) as AppCompatTextView
        val qrCodeImageView = findRequired(R.id.qr_code_image_view) as AppCompatImageView
        val qrLinkButton = findRequired(R.id.qr_link_button) as AppCompatTextView
        val secondaryButton = findRequired(R.id.secondary_button) as AppCompatTextView
        val secondaryButtonVariant2 = findRequired(R.id.secondary_button_variant_2) as AppCompatTextView
        val tertiaryButton = findRequired(R.id.tertiary_button) as AppCompatTextView
        val titleTextView = findRequired(R.id.title_text_view) as AppCompatTextView

        ErrorViewBinding(
            this,
            lottieAnimationView,
            messageTextView,
            primaryButton,
            qrCodeContent,
            qrCodeImageView,
            qrLinkButton,
            secondaryButton,
            secondaryButtonVariant2,
            tertiaryButton,
            titleTextView,
        )
    }

    /**
     * Declared after binding so that binding is already built when it is passed in;
     * buttonsHelper.buttonsMode holds the mode last applied by setViewState.
     */
    private val buttonsHelper = ButtonsHelper(binding)

    /**
     * Read only to compare animationAttr with the next call and written at the very end of
     * setViewState.
     */
    private var lastViewState: ErrorDialogParams? = null

    var actionListener: ActionListener? = null
        /**
         * Renaming the JVM setter avoids a signature clash with the explicit setActionListener
         * below, which would otherwise compile to the same name.
         */
        @JvmName("assignActionListener") set

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    var primaryAction: Action? = null
        private set
    var secondaryAction: Action? = null
        private set
    var tertiaryAction: Action? = null
        private set
    var qrCodeAction: Action? = null
        private set

    init {
        // Each handler reads the action field when clicked, not when registered, so setViewState
        // can swap actions freely; with a null action or a null listener a click does nothing.
        binding.primaryButton.setOnClickAction {
            primaryAction?.let { actionListener?.onAction(it) }
        }
        binding.secondaryButton.setOnClickAction {
            secondaryAction?.let { actionListener?.onAction(it) }
        }
        // Both secondary views fire secondaryAction, so whichever one the button mode shows
        // behaves the same.
        binding.secondaryButtonVariant2.setOnClickAction {
            secondaryAction?.let { actionListener?.onAction(it) }
        }
        binding.tertiaryButton.setOnClickAction {
            tertiaryAction?.let { actionListener?.onAction(it) }
        }
        binding.qrCodeContent.setOnClickAction {
            qrCodeAction?.let { actionListener?.onAction(it) }
        }

        val normalSpace = resources.getDimensionPixelSize(R.dimen.normalSpace)
        // setPadding replaces all four sides, so any vertical padding from XML attributes is reset
        // to 0.
        setPadding(normalSpace, 0, normalSpace, 0)
    }

    fun setViewState(viewState: ErrorDialogParams) {
        // On the first call lastViewState is null, so the animation is loaded unless animationAttr
        // is null as well; later calls with the same attribute leave the running animation alone.
        if (lastViewState?.animationAttr != viewState.animationAttr) {
            val rawResId = context.resolveThemeAttrResourceId(viewState.animationAttr)
            if (rawResId == null) {
                // INVISIBLE rather than GONE keeps the animation's space in the layout when the
                // theme gives no resource.
                changeVisibility(View.INVISIBLE, binding.lottieAnimationView)
                binding.lottieAnimationView.cancelAnimation()
            } else {
                changeVisibility(View.VISIBLE, binding.lottieAnimationView)
                binding.lottieAnimationView.setAnimation(rawResId)
                binding.lottieAnimationView.playAnimation()
            }
        }

        val title = viewState.title.unwrap()
        if (title.isNullOrEmpty()) {
            binding.titleTextView.setVisible(false)
        } else {
            binding.titleTextView.setVisible(true)
            binding.titleTextView.updateText(title)
        }
        val message = viewState.message.unwrap()
        if (message.isNullOrEmpty()) {
            binding.messageTextView.setVisible(false)
            // Clearing the text keeps a hidden view from holding the previous message.
            binding.messageTextView.updateText(null)
        } else {
            binding.messageTextView.setVisible(true)

            val linkify = KoinHelper.customLinkify
            // Both replacements must happen while the message is still a plain String, before
            // fromHtml. "\n" becomes <br> so line breaks are kept as HTML, and every "{scheme}"
            // becomes the app's deep-link scheme; for example "open {scheme}://x" becomes that
            // scheme followed by "://x".
            val htmlText = message
                .replace("\n", "<br>")
                .replace("{scheme}", context.getString(R.string.deep_link_app_scheme))
                .fromHtml()

            binding.messageTextView.updateText(
                linkify.addLinks(
                    htmlText,
                    R.attr.colorLink.resolveThemeAttrValue(context),
                    findActivity() as? NavCmdEvents,
                )
            )
            // A movement method is needed for the links added above to react to taps.
            binding.messageTextView.movementMethod = UrlClickMovementMethod(findActivity())
        }

        val qrCodeContent = viewState.qrCodeContent
        // A blank value or one containing DEFAULT_SENTRY_ID hides the QR block; for example "" or
        // "   " hides it, and the image is cleared so no old code stays in the hidden view.
        if (qrCodeContent.contains(DEFAULT_SENTRY_ID) || qrCodeContent.isBlank()) {
            binding.qrCodeContent.setVisible(false)
            binding.qrCodeImageView.setImage(null)
        } else {
            binding.qrCodeContent.setVisible(true)
            // The content is a link, drawn as a QR code in grayC1 on a transparent background.
            binding.qrCodeImageView.setQrCode(
                qrCodeContent,
                Color.TRANSPARENT,
                R.attr.grayC1.resolveThemeAttrValue(context),
            )
        }

        binding.primaryButton.setTextWrapper(viewState.primaryButtonText)
        val secondaryButtonTextWrapper = viewState.secondaryButtonText
        binding.secondaryButton.setTextWrapper(secondaryButtonTextWrapper)
        // The same text goes to both secondary views, because the button mode decides which of
        // them is shown.
        binding.secondaryButtonVariant2.setTextWrapper(secondaryButtonTextWrapper)
        binding.tertiaryButton.setTextWrapper(viewState.tertiaryButtonText)
        binding.qrLinkButton.setTextWrapper(viewState.qrLinkButtonText)

        primaryAction = viewState.primaryAction
        secondaryAction = viewState.secondaryAction
        tertiaryAction = viewState.tertiaryAction
        qrCodeAction = viewState.qrCodeAction

        val helperBinding = buttonsHelper.binding
        // Unlike the primary and secondary buttons, these two visibilities are set on every call.
        helperBinding.tertiaryButton.setVisible(viewState.isTertiaryButtonVisible)
        helperBinding.qrLinkButton.setVisible(viewState.isQrLinkButtonVisible)

        val showPrimary = viewState.isPrimaryButtonVisible
        val showSecondary = viewState.isSecondaryButtonVisible
        // All four flag combinations are covered; for example isPrimaryButtonVisible=false with
        // isSecondaryButtonVisible=true gives ONLY_SECONDARY.
        val buttonsMode = when {
            showPrimary && showSecondary -> ButtonsMode.BOTH
            !showPrimary && !showSecondary -> ButtonsMode.NOTHING
            showPrimary && !showSecondary -> ButtonsMode.ONLY_PRIMARY
            !showPrimary && showSecondary -> ButtonsMode.ONLY_SECONDARY
            else -> ButtonsMode.NOTHING
        }
        // Button visibility is only touched when the mode actually changes
        if (buttonsMode != buttonsHelper.buttonsMode) {
            buttonsHelper.buttonsMode = buttonsMode
            val secondaryButtonVariant2 = helperBinding.secondaryButtonVariant2
            val secondaryButton = helperBinding.secondaryButton
            val primaryButton = helperBinding.primaryButton
            when (buttonsMode) {
                ButtonsMode.BOTH -> {
                    primaryButton.setVisible(true)
                    secondaryButton.setVisible(true)
                    secondaryButtonVariant2.setVisible(false)
                }
                ButtonsMode.NOTHING -> {
                    primaryButton.setVisible(false)
                    secondaryButton.setVisible(false)
                    secondaryButtonVariant2.setVisible(false)
                }
                ButtonsMode.ONLY_PRIMARY -> {
                    primaryButton.setVisible(true)
                    secondaryButton.setVisible(false)
                    secondaryButtonVariant2.setVisible(false)
                }
                // With no primary button the secondary action is shown through
                // secondaryButtonVariant2, and secondaryButton is hidden.
                ButtonsMode.ONLY_SECONDARY -> {
                    primaryButton.setVisible(false)
                    secondaryButton.setVisible(false)
                    secondaryButtonVariant2.setVisible(true)
                }
            }
        }

        // Stored last, so the animation check above compares against the previous call and not the
        // current one.
        lastViewState = viewState
    }
}
