/*
 * Shows a scrolling list for one match timeline and lets the user go back from it.
 * TimelineViewModel is created through Koin from a fixed sport id and the betRadarId read from the
 * screen arguments, and its items LiveData is pushed into a BaseListAdapter on a RecyclerView. The
 * sport's theme timelineColor colors both the color config and the backgrounds of the toolbar and
 * the list. The action id 4100 is routed to the view model's back handler.
 */
package com.welteza.app.ui.timelineFlow

import actions.Action
import actions.ActionListener
import actions.handleClick
import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.RecyclerFrameBinding2
import app.common.util.setNoOverScroll
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ellabex.TimelineFragmentArgs
import app.ellabex.TimelineViewModel
import app.toolbar.BaseToolbar

class TimelineFragment : BaseDrawerFragment<RecyclerFrameBinding2>(), ActionListener {

    override fun getScreen(): Screen? = null

    /**
     * Parsed lazily on first access, so screenArguments is only read once the view model or the
     * nav bundle first asks for it.
     */
    private val args by lazy {
        TimelineFragmentArgs.fromBundle(screenArguments)
    }
    private val adapter = BaseListAdapter(this)
    /**
     * Fixed at 1 and shared by the view model parameters and both color lookups, so changing it
     * changes the data and the theme together.
     */
    private val sportId = 1
    /**
     * Koin receives sportId then betRadarId in that order; resolving the view model also forces
     * the args to be parsed.
     */
    private val viewModel: TimelineViewModel by viewModel {
        parametersOf(sportId, args.betRadarId)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // If items is null, no observer is attached and the list stays empty; null emissions are
        // skipped, so the last submitted list stays on screen.
        viewModel.items?.observe(viewLifecycleOwner, { if (it != null) adapter.submitList(it) })
    }

    override fun onBindingCreated(binding: RecyclerFrameBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.apply {
            contentRecyclerView.adapter = adapter
            contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
            contentRecyclerView.setNoOverScroll()
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: RecyclerFrameBinding2): BaseToolbar {
        return createToolbarPresenter("Timeline".toTextWrapper(), activity, binding.toolbarContainer)
    }

    override fun getColorConfig2(): ColorConfig {
        // The same timelineColor is used for both values of the config.
        val themeColor = sportId.findSportUIModel().sportColor.getTheme().timelineColor
        return ColorConfig(themeColor, themeColor)
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: RecyclerFrameBinding2
    ): List<ColorChanger.Model.ViewBackground> {
        // The toolbar container and the list get the same background color as the color config
        // above.
        return sportId
            .findSportUIModel().sportColor.getTheme().timelineColor
            .let { color ->
                listOf(
                    ColorChanger.Model.ViewBackground(
                        view = binding.toolbarContainer,
                        toColor = color
                    ),
                    ColorChanger.Model.ViewBackground(
                        view = binding.contentRecyclerView,
                        toColor = color
                    ),
                )
            }
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.getMainNavCmdBundle()
    }

    override fun handleAction(action: Action) {
        // 4100 and this go to handleClick with a lambda that delegates back navigation to the view
        // model.
        action.handleClick(4100, this) {
            viewModel.backHandler.handle()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerFrameBinding2 {
        // Passing false leaves attaching the view to the container to the caller.
        return RecyclerFrameBinding2.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel {
        // The root controller is the same instance that supplies items and the back handler.
        return viewModel
    }
}
