/*
 * Shows one notification message taken from the screen arguments: its formatted timestamp, a read
 * or unread status line, a separator shown only for unread messages, and the body rendered from
 * HTML with coloured, tappable links. The toolbar built in createPresenter is kept in a field so
 * that onBindingCreated can attach the rules action to its right text, and onDestroyView clears
 * that field. Navigation commands that reach openNavCmd go to the placeholder view model, which
 * also serves as the root controller.
 */
package com.welteza.app.ui.notificationReadFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.actions.UrlClickMovementMethod
import app.jalvedor.PlaceholderViewModel
import app.binding.FrameTextBinding
import app.common.util.AndroidUtils
import app.common.util.ViewUtils
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.fromHtml
import app.common.util.setOnClickAction
import app.nav.args.CopyTextLongClickListener
import app.nav.args.NotificationReadCmdArgs
import app.nav.args.RulesClickFunction
import app.toolbar.BaseToolbar
import app.toolbar.RightTextToolbar
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Message
import com.welteza.app.model.Screen
import com.welteza.app.model.isRead
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationReadFragment : BaseDrawerFragment<FrameTextBinding>(), NavCmdEvents {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Parsed lazily from screenArguments on first use, so nothing may read it before the
     * fragment's arguments are available.
     */
    private val args by lazy { NotificationReadCmdArgs.fromBundle(screenArguments) }
    private val message by lazy { args.notificationReadBundle.message }
    private val viewModel: PlaceholderViewModel by viewModel()

    /** Made with the screen: its init marks an unread message read at the server. */
    private val readViewModel: NotificationReadViewModel by viewModel {
        // The view model gets a new Message built from the four fields of the arguments' message,
        // not the arguments object itself.
        parametersOf(Message(message.id, message.text, message.date, message.isRead))
    }

    /**
     * Null until createPresenter runs and again after onDestroyView, which is why the click wiring
     * below uses a safe call.
     */
    private var toolbar: RightTextToolbar? = null

    private val dateFormat = createDateTimeFormat()

    private val customLinkify by lazy { KoinHelper.customLinkify }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameTextBinding =
        FrameTextBinding.bind(inflater.inflate(R.layout.fragment_notification_read, container, false))

    override fun createPresenter(activity: FragmentActivity, binding: FrameTextBinding): BaseToolbar =
        RightTextToolbar(
            rightTW = R.string.rules_underline.toTextWrapper(),
            titleTW = R.string.notification.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            mainNavCmdBundle = getNavBundle(),
        ).also { toolbar = it }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FrameTextBinding,
    ): List<ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(
            /* background views = */ arrayOf<View>(binding.toolbarContainer),
            /* color config = */ config,
        )

    override fun onBindingCreated(binding: FrameTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Reading the lazy delegate makes Koin create the view model here, so its init runs as
        // soon as the view is bound instead of waiting for some later use.
        readViewModel
        // The separator is visible only for unread messages: an isRead value of false becomes
        // visible = true.
        ViewUtils.setVisible(
            /* view = */ binding.separator,
            /* visible = */ message.isRead.not(),
        )
        ViewUtils.setText(
            /* view = */ binding.titleText,
            /* text = */ message.date.formatTimestamp(dateFormat),
        )
        // The status text follows the isRead flag from the arguments, so a message opened as
        // unread is labelled unread on this screen.
        ViewUtils.setTextRes(
            /* view = */ binding.footerText,
            /* textRes = */
            if (message.isRead) {
                R.string.notification_status_read
            } else {
                R.string.notification_status_not_read
            },
        )

        val longClickListener = CopyTextLongClickListener(binding, this)
        binding.subtitleText.setOnLongClickListener(longClickListener)
        logger.logWithTag("on binding created", "CUSTOM_LINKIFY_DEBUG_TAG")
        val context = requireContext()
        // Newlines are replaced before fromHtml because HTML parsing would otherwise collapse
        // them. For example, "a\nb" becomes "a<br>b" and then renders on two lines.
        ViewUtils.setText(
            /* view = */ binding.subtitleText,
            /* text = */
            customLinkify.addLinks(
                /* text = */
                // The message is shown as HTML: keep its line breaks and fill in the app's deep link scheme
                message.text
                    .replace("\n", "<br>")
                    .replace("{scheme}", context.getString(R.string.deep_link_app_scheme))
                    .fromHtml(),
                /* urlColor = */
                AndroidUtils.resolveThemeAttrValue(
                    /* attrId = */ R.attr.colorLink,
                    /* context = */ context
                ),
                /* listener = */ this,
            )
        )
        // Without this movement method, the link spans added above are displayed but do not react
        // to taps.
        binding.subtitleText.movementMethod = UrlClickMovementMethod(activity)
        toolbar?.rightTextView.setOnClickAction(
            action = RulesClickFunction(this),
        )
    }

    override fun createRootController(): BaseViewModel =
        viewModel

    /**
     * Commands are not handled here; each one is passed to the placeholder view model's navigate.
     */
    override fun openNavCmd(parent: String?, navCmd: NavCmd) {
        viewModel.navigate(navCmd)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view's toolbar from being held while the
        // fragment instance lives on.
        toolbar = null
    }

    override fun getNavBundle(): MainNavCmdBundle =
        args.mainNavCmdBundle

    override fun getScreen(): Screen = Screen.READ_NOTIFICATION
}
