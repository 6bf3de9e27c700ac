/*
 * Shows the live videos screen, with a toolbar titled "Live videos" above a recycler list filled
 * from LiveVideosViewModel. The view model is the root controller. Once child controllers are
 * attached, its viewItems LiveData is submitted to the list adapter. Screen callbacks send user
 * actions back to the view model. Choosing a provider writes it to resourceFlow, and dismissing
 * clears that flow. Selecting or checking a match calls the matching update method on the view
 * model.
 */
package com.welteza.app.ui.mellaVexFlow

import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import qr.ScreenCallbacks
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.sticky.StickyLinearLayoutManager
import app.binding.FrameRecyclerBinding
import app.mellavex.MellaVexFragmentArgs
import app.mellavex.LiveVideosViewModel
import app.drive.Match
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.VideoProvider

class MellaVexFragment : BaseDrawerFragment<FrameRecyclerBinding>(), ScreenCallbacks {

    /**
     * Parsed lazily from screenArguments on first use, so screenArguments must already be set when
     * getNavBundle is first called.
     */
    private val args by lazy { MellaVexFragmentArgs.fromBundle(screenArguments) }
    private val viewModel: LiveVideosViewModel by viewModel()
    /**
     * Created with the fragment as its argument and attached to the recycler list in
     * onBindingCreated.
     */
    private val notificationsAdapter = BaseListAdapter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameRecyclerBinding {
        return FrameRecyclerBinding.inflate(inflater, container, /* attachToRoot = */ false)
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: FrameRecyclerBinding
    ) = createToolbarPresenter("Live videos".toTextWrapper(), activity, binding.toolbarContainer)

    /**
     * Only the toolbar container gets a background from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: FrameRecyclerBinding) =
        createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

    override fun createRootController() = viewModel

    override fun getNavBundle() = args.mainNavCmdBundle

    override fun onBindingCreated(binding: FrameRecyclerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.notificationsList.apply {
            adapter = notificationsAdapter
            layoutManager = StickyLinearLayoutManager(this@MellaVexFragment.context)
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // When viewItems is null, no observer is registered at all. A null list that is emitted is
        // skipped and does not clear the adapter.
        viewModel.viewItems?.observe(viewLifecycleOwner) { items ->
            items?.let { notificationsAdapter.submitList(it) }
        }
    }

    override fun getScreen() = Screen.LIVE_VIDEOS

    /**
     * Setting the shared flow to null drops the current provider. onProviderSelected writes the next
     * one into the same flow.
     */
    override fun onDismiss() {
        viewModel.resourceFlow.value = null
    }

    override fun onProviderSelected(provider: VideoProvider) {
        viewModel.resourceFlow.value = provider
    }

    override fun onItemSelected(match: Match, isSelected: Boolean) {
        viewModel.updateSelected(match, isSelected)
    }

    override fun onItemChecked(match: Match, isChecked: Boolean) {
        viewModel.setWannaSeeTranslation(match, isChecked)
    }
}
