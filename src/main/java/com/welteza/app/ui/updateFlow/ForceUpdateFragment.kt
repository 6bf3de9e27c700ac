package com.welteza.app.ui.updateFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.remote.model.UpdateSettings
import app.binding.FramedTextBinding
import app.common.util.setOnClickAction
import app.common.util.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar
import app.toolbar.ForceUpdateToolbar
import app.jalvedor.UpdateDialogViewModel
import updateFlow.ExternalLinkClick
import com.welteza.app.ui.updateFlow.ForceUpdateFragmentArgs
import updateFlow.ForceUpdateRetryClick

class ForceUpdateFragment : BaseDrawerFragment() {

    override val screen: Screen
        get() = Screen.FORCE_UPDATE

    internal val viewModel by viewModel<UpdateDialogViewModel> {
        parametersOf(Screen.FORCE_UPDATE)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FramedTextBinding.inflate(inflater, container, false)

    override fun createRootController(): BaseViewModel = viewModel

    override fun onViewCreated(binding2: ViewBinding, savedInstanceState: Bundle?) {
        // The cast holds because createBinding always inflates a FramedTextBinding.
        val f = binding2 as FramedTextBinding
        super.onViewCreated(f, savedInstanceState)

        f.subtitleText.setOnClickAction(ForceUpdateRetryClick(this))

        // The settings are read once, when the view is created; a later change to the flow does
        // not update the link until the view is rebuilt.
        val updateSettings = KoinHelper.updateRepository.settingsFlow.value

        // only the V1 settings carry a site link
        val siteUrl = when (updateSettings) {
            is UpdateSettings.V1 -> updateSettings.siteUrl
            is UpdateSettings.V2 -> ""
        }

        f.titleText.run {
            // V2 settings give an empty URL, so the link row is hidden. Its click action is still
            // set, but a gone view cannot be tapped.
            val hasSiteUrl = siteUrl.isNotEmpty()
            setVisibleOrGone(hasSiteUrl)
            setOnClickAction(ExternalLinkClick(siteUrl, this@ForceUpdateFragment))
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding2: ViewBinding): BaseToolbar {
        val f = binding2 as FramedTextBinding
        return ForceUpdateToolbar(activity, f.secondFrame, getNavBundle())
    }

    override fun getViewBackgrounds(config: ColorConfig, binding2: ViewBinding): List<ColorChanger.Model.ViewBackground> {
        val f = binding2 as FramedTextBinding
        return createViewBackgrounds(f.secondFrame, config = config)
    }

    /**
     * Back is always reported as consumed and the host activity is finished, so the user cannot
     * step back from this screen into the rest of the app.
     */
    override fun isKeyConsumed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Used when the arguments carry no navigation bundle.
     */
    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.navCmdBundle ?: MainNavCmdBundle.forceUpdate

    private val navArgs by lazy { ForceUpdateFragmentArgs.fromBundle(screenArguments) }
}
