/*
 * ErrorView is a ConstraintLayout that shows an error screen: a Lottie animation, a title, an HTML
 * message and one button, all drawn from an immutable State. A State holds either string resource
 * ids or literal strings, and StateBuilder fills any unset value with a default.
 * bindErrorViewState draws a State and then remembers it as currentErrorViewState. A button click
 * reads that remembered state. If the state allows the network action and attachData has supplied
 * both helpers, the click first updates the proxy settings and cleans the network instance, then
 * runs the caller's action.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.R
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.bindVisibility_3
import com.welteza.app.util.getResourceIdFromAttr
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toHtml
import java.io.Serializable

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These children are looked up once in init, and the !! makes a missing id fail at
     * construction rather than on the first bind.
     */
    private val errorTitle: TextView
    private val errorMessage: TextView
    private val errorLottie: LottieAnimationView
    private val errorBaseButton: Button

    /**
     * Both helpers stay null until attachData runs, and until then a click skips the network
     * cleanup.
     */
    private var networkScopeV1Cleaner: NetworkScopeV1Cleaner? = null
    private var firestoreProxySettingsResolver: FirestoreProxySettingsResolver? = null
    private var errorButtonAction: ((errorView: ErrorView) -> Unit)? = null

    /**
     * Holds the last bound state, which the click handler reads and bindLottie compares against to
     * avoid restarting the same animation.
     */
    var currentErrorViewState: State? = null
        private set

    init {
        inflate(context, R.layout.widget_error, this)

        errorTitle = findViewById<TextView>(R.id.error_title)!!
        errorMessage = findViewById<TextView>(R.id.error_message)!!
        errorLottie = findViewById<LottieAnimationView>(R.id.error_lottie)!!
        errorBaseButton = findViewById<Button>(R.id.error_base_button)!!

        // The nested lets run the cleanup only when a state is bound, both helpers are attached
        // and the state's flag is true.
        errorBaseButton.setDebounceOnClickListener {
            currentErrorViewState?.let { currentState ->
                networkScopeV1Cleaner?.let { cleaner ->
                    firestoreProxySettingsResolver?.let { resolver ->
                        if (currentState.cleanNetworkActionEnabled) {
                            // The proxy settings are updated before the instance is cleaned.
                            resolver.tryUpdateProxySettings()
                            cleaner.tryCleanInstance()
                        }
                    }
                }
            }
            // The caller's action runs on every click, whether or not the cleanup ran, and even
            // when no state is bound.
            errorButtonAction?.invoke(this@ErrorView)
        }

        // LinkMovementMethod makes links in the HTML message clickable.
        errorMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindErrorViewState(newErrorViewState: State?) {
        // A null state is ignored, so the view and currentErrorViewState keep their previous
        // contents.
        newErrorViewState ?: return

        // This must run before currentErrorViewState is replaced, because bindLottie compares
        // against the previous state.
        bindLottie(newErrorViewState.lottieAttrRes)
        bindTitle(newErrorViewState.getTitle(context))
        bindMessage(newErrorViewState.getMessage(context))
        bindButton(
            newErrorViewState.getButtonText(context),
            newErrorViewState.buttonVisibility,
            newErrorViewState.buttonEnabled
        )

        currentErrorViewState = newErrorViewState
    }

    fun attachData(
        networkScopeV1Cleaner: NetworkScopeV1Cleaner,
        firestoreProxySettingsResolver: FirestoreProxySettingsResolver,
        errorButtonAction: (errorView: ErrorView) -> Unit
    ) {
        this.networkScopeV1Cleaner = networkScopeV1Cleaner
        this.firestoreProxySettingsResolver = firestoreProxySettingsResolver
        this.errorButtonAction = errorButtonAction
    }

    private fun bindLottie(lottieAttrRes: Int) {
        // On the first bind the previous value is null, so this check never matches. Binding two
        // states that share a lottieAttrRes returns here, so the running animation is not
        // restarted.
        if (currentErrorViewState?.lottieAttrRes == lottieAttrRes) return

        val animationResId = context.getResourceIdFromAttr(lottieAttrRes)

        // If the theme attribute does not resolve, the animation is paused and hidden with
        // INVISIBLE.
        if (animationResId == null) {
            errorLottie.bindVisibility_3(INVISIBLE)
            errorLottie.pauseAnimation()
        } else {
            errorLottie.bindVisibility_3(VISIBLE)
            errorLottie.setAnimation(animationResId)
            errorLottie.playAnimation()
        }
    }

    private fun bindTitle(title: String?) {
        // An empty string counts as no title, so a builder left at its defaults (titleResId 0,
        // title "") hides the title.
        if (title.isNullOrEmpty()) {
            errorTitle.bindVisibility(false)
        } else {
            errorTitle.bindVisibility(true)
            errorTitle.bindText(title)
        }
    }

    private fun bindMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            errorMessage.bindVisibility(false)
        } else {
            errorMessage.bindVisibility(true)
            errorMessage.bindText(message.toHtml())
        }
    }

    /**
     * The button is rebound on every call, with no comparison to the previous state.
     */
    private fun bindButton(text: String?, isVisible: Boolean, isEnabled: Boolean) {
        errorBaseButton.bindText(text)
        errorBaseButton.bindVisibility(isVisible)
        errorBaseButton.bindEnabled_2(isEnabled)
    }

    /**
     * State is Serializable, so it can go into a Bundle. Its text is resolved against a Context
     * only when the view binds it.
     */
    data class State(
        val lottieAttrRes: Int,
        val errorId: Int,
        private val titleResId: Int,
        private val messageResId: Int,
        private val buttonTextResId: Int,
        private val title: String,
        private val message: String,
        private val buttonText: String,
        val buttonVisibility: Boolean,
        val buttonEnabled: Boolean,
        val cleanNetworkActionEnabled: Boolean
    ) : Serializable {

        fun getTitle(context: Context): String {
            // A non-zero resource id always wins over the literal string, and 0 means no id was
            // set.
            return if (titleResId != 0) context.getStringSafety(titleResId) else title
        }

        fun getMessage(context: Context): String {
            return if (messageResId != 0) context.getStringSafety(messageResId) else message
        }

        fun getButtonText(context: Context): String {
            return if (buttonTextResId != 0) context.getStringSafety(buttonTextResId) else buttonText
        }
    }

    /**
     * The animation attribute is required. Every other field has a default: both flags true for
     * the button, the network action off, and empty ids and strings.
     */
    class StateBuilder(private val lottieAttrRes: Int) {
        /**
         * Int.MIN_VALUE marks that no error id was given.
         */
        private var errorId: Int = Int.MIN_VALUE
        private var titleResId: Int = 0
        private var messageResId: Int = 0
        private var buttonTextResId: Int = 0
        private var title: String = ""
        private var message: String = ""
        private var buttonText: String = ""
        private var buttonVisibility: Boolean = true  // Видимость по умолчанию
        private var buttonEnabled: Boolean = true      // Доступность по умолчанию
        private var cleanNetworkActionEnabled: Boolean = false

        fun withMessage(messageResId: Int): StateBuilder {
            this.messageResId = messageResId
            return this
        }

        fun withTitleAndMessage(titleResId: Int, messageResId: Int): StateBuilder {
            this.titleResId = titleResId
            this.messageResId = messageResId
            return this
        }

        /**
         * If withMessage set a non-zero messageResId earlier, that id still wins over this literal
         * message in getMessage.
         */
        fun withTitleAndMessage(titleResId: Int, message: String): StateBuilder {
            this.titleResId = titleResId
            this.message = message
            return this
        }

        fun withErrorId(errorId: Int): StateBuilder {
            this.errorId = errorId
            return this
        }

        fun withButtonText(resId: Int): StateBuilder {
            this.buttonTextResId = resId
            return this
        }

        fun withButtonVisibility(visibility: Boolean): StateBuilder {
            this.buttonVisibility = visibility
            return this
        }

        fun withCleanNetworkActionEnabled(cleanNetworkActionEnabled: Boolean): StateBuilder {
            this.cleanNetworkActionEnabled = cleanNetworkActionEnabled
            return this
        }

        /**
         * create copies the current values, so a builder can be changed and reused after it has
         * produced a State.
         */
        fun create(): State {
            return State(
                lottieAttrRes = lottieAttrRes,
                errorId = errorId,
                titleResId = titleResId,
                messageResId = messageResId,
                buttonTextResId = buttonTextResId,
                title = title,
                message = message,
                buttonText = buttonText,
                buttonVisibility = buttonVisibility,
                buttonEnabled = buttonEnabled,
                cleanNetworkActionEnabled = cleanNetworkActionEnabled
            )
        }
    }
}
