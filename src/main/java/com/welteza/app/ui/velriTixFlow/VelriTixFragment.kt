/*
 * Shows a list of sports that can be reordered by dragging, together with a search field.
 * ConfigureSportsViewModel is the root controller. Its viewItems fill the adapter, and its
 * sportsItems set the search field's text, both observed for the lifetime of the view. Dragging
 * goes through SportsDragCallback, which holds the adapter and the view model. Primary and
 * secondary actions on a sport add or remove its id in configureSportsRepository.
 */
package com.welteza.app.ui.velriTixFlow

import actions.Action
import actions.ActionListener
import actions.dispatchAction
import app.listdiff.ItemAdapter
import app.listdiff.LayoutProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.velritix.ClearAndFocusAction
import app.velritix.VelriTixFragmentArgs
import app.velritix.ConfigureSportsViewModel
import app.velritix.SearchTextWatcher
import app.velritix.SportsDragCallback
import databinding.FragmentConfigureSportsBinding
import app.common.util.applyText
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.listeners.BestExpressActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.drive.Sport
import app.toolbar.BaseToolbar

class VelriTixFragment : BaseDrawerFragment<FragmentConfigureSportsBinding>(), ActionListener,
    BestExpressActionListener, LayoutProvider {

    private val navArgsLazy = lazy { VelriTixFragmentArgs.fromBundle(screenArguments) }

    override fun getNavBundle(): MainNavCmdBundle = navArgsLazy.value.mainNavCmdBundle
    override fun getScreen(): Screen = Screen.SPORTS_SORTING

    private val sportsAdapter = ItemAdapter(this)

    internal val sportsViewModel: ConfigureSportsViewModel by viewModel()
    override fun createRootController(): BaseViewModel = sportsViewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If viewItems is null, nothing is observed. Null emissions are skipped, so the adapter
        // keeps its last list instead of being cleared.
        sportsViewModel.viewItems?.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            // Passing null means no callback runs after the diffed list is committed.
            sportsAdapter.submitList(it, null)
        })

        sportsViewModel.sportsItems?.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            // The binding is null once the view is gone, so the text is applied through a nullable
            // receiver.
            binding?.searchEditText.applyText(it)
        })
    }

    /**
     * Stays null until onBindingCreated creates and attaches the helper.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Returns the touch helper stored in onBindingCreated, or null if it is called before that.
     */
    override fun provideLayoutManager() = itemTouchHelper

    override fun onBindingCreated(binding: FragmentConfigureSportsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The drag callback gets both the adapter and the view model, so it can reach the list and
        // the model state.
        val itemTouchHelper =
            ItemTouchHelper(SportsDragCallback(sportsAdapter, sportsViewModel))
        itemTouchHelper.attachToRecyclerView(binding.contentRecyclerView)
        this.itemTouchHelper = itemTouchHelper

        val recyclerView = binding.contentRecyclerView
        recyclerView.adapter = sportsAdapter
        // A new layout manager is created for each binding, because the RecyclerView belongs to
        // that binding's view.
        recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        recyclerView.setNoOverScroll()

        // The watcher is given both the fragment and the binding, so typing can reach fragment
        // logic and other views.
        binding.searchEditText.addTextChangedListener(
            SearchTextWatcher(this, binding)
        )

        setOnClickAction(
            binding.searchCloseImageView,
            ClearAndFocusAction(binding)
        )
    }

    override fun handleAction(action: Action) {
        // Actions are routed through dispatchAction with code 4100 and this fragment as the
        // listener. The trailing block reloads allSportsRepository, and dispatchAction decides
        // when that block runs.
        dispatchAction(action, 4100, this) {
            sportsViewModel.allSportsRepository.reload()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigureSportsBinding {
        return FragmentConfigureSportsBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: FragmentConfigureSportsBinding
    ): BaseToolbar {
        return createToolbarPresenter(
            R.string.configure_sports_title.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentConfigureSportsBinding
    ): List<ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    /**
     * Only the sport's id is passed to the repository, not the Sport object itself.
     */
    override fun onPrimaryAction(sport: Sport) {
        sportsViewModel.configureSportsRepository.addSportId(sport.id)
    }

    override fun onSecondaryAction(sport: Sport) {
        sportsViewModel.configureSportsRepository.removeSportId(sport.id)
    }

    /**
     * Showing progress does nothing on this screen. Hiding it only takes focus off the search
     * field, and it is skipped when the binding is null.
     */
    override fun setProgressVisible(visible: Boolean) {

        if (!visible) {
            binding?.searchEditText?.clearFocus()
        }
    }

}
