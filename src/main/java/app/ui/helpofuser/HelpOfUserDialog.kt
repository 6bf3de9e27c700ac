/*
 * Shows a bottom sheet with a title, a subtitle and a description, whose texts and visibility come
 * from the remote help settings. These settings are read once, from the current infoFlow value,
 * when the binding is created, so later updates do not reach an open sheet. The close icon
 * dismisses the sheet. The title acts as a button: it routes the configured link and then
 * dismisses.
 */
package app.ui.helpofuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ValueRowBinding
import app.jalvedor.PlaceholderViewModel
import app.common.util.ViewUtils
import app.common.util.parseUri
import app.common.util.replaceUrlPlaceholders
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.ExternalLinkNavCmd

class HelpOfUserDialog : BaseBottomSheetDialogFragment<ViewBinding>() {

    /**
     * viewModels scopes the view model to this fragment, not to the activity.
     */
    private val viewModelLazy = viewModels<PlaceholderViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ValueRowBinding {
        return ValueRowBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val typedBinding = binding as ValueRowBinding

        val settings = KoinHelper.remoteSettingsGetter.infoFlow.value.helpOfUserSettings

        // The mapping is crosswise: buttonText goes to the title view, and titleText goes to the
        // subtitle view.
        ViewUtils.setTextWrapper(typedBinding.titleText, settings.buttonText)
        ViewUtils.setTextWrapper(typedBinding.subtitleText, settings.titleText)
        ViewUtils.setTextWrapper(typedBinding.valueText, settings.descriptionText)

        ViewUtils.setVisible(typedBinding.titleText, settings.isButtonVisible())
        ViewUtils.setVisible(typedBinding.subtitleText, settings.isTitleVisible())
        ViewUtils.setVisible(typedBinding.valueText, settings.isDescriptionVisible())

        // dismissAllowingStateLoss still closes the sheet if the tap arrives after the state is
        // saved.
        typedBinding.iconImage.setOnClickAction { dismissAllowingStateLoss() }

        typedBinding.titleText.setOnClickAction {
            // A recognized deep link is opened in the app, any other web link externally
            val link = settings.buttonLink.replaceUrlPlaceholders()
            // Placeholders are replaced before parsing, so the analyzer sees the final URL.
            val deeplinkCmd = KoinHelper.deepLinkAnalyzer.analyze(link.parseUri())
            if (deeplinkCmd != null) {
                deeplinkCmd.execute(this)
            } else if (URLUtil.isNetworkUrl(link)) {
                // A link that is neither a known deep link nor an http or https URL opens nothing,
                // but the sheet is still dismissed.
                ExternalLinkNavCmd(link).execute(this)
            }

            dismissAllowingStateLoss()
        }
    }
}
