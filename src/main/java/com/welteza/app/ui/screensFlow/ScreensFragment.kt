/*
 * Shows a searchable list of screens inside the drawer base fragment. The navigation bundle comes
 * from the screen arguments. ScreensViewModel supplies the results, which are pushed into a single
 * list adapter. Typing in the search field goes through SearchQueryWatcher, and the close icon
 * clears the query. onBindingCreated wires the views, and attachChildControllers starts observing
 * the results. Navigation commands run against this fragment, which acts as the ScreensView.
 */
package com.welteza.app.ui.screensFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.util.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.search.ClearSearchClickListener
import app.screens.search.LinksNavCmdArgs
import app.screens.search.ScreensViewModel
import app.screens.search.SearchQueryWatcher
import app.binding.SearchListBinding
import app.toolbar.BaseToolbar
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.kz.R
import navigation.ScreensView
import adapter.BaseListAdapter
class ScreensFragment : BaseDrawerFragment<SearchListBinding>(), ScreensView {

    /**
     * Lazy, so screenArguments is parsed only on first use, for example the first getNavBundle
     * call.
     */
    private val args by lazy {
        LinksNavCmdArgs.fromBundle(screenArguments)
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.mainNavCmdBundle
    }

    internal val viewModel by viewModel<ScreensViewModel>()
    /**
     * It is created once per fragment instance, so it outlives view recreation and is reattached
     * to each new RecyclerView in onBindingCreated.
     */
    private val adapter = BaseListAdapter(this)

    /**
     * The base class drives this view model as the fragment's root controller.
     */
    override fun createRootController(): BaseViewModel = viewModel

    override fun createPresenter(
        activity: FragmentActivity,
        binding: SearchListBinding,
    ): BaseToolbar {
        // The toolbar is titled with the screens string and is placed in the layout's toolbar
        // container.
        return createToolbarPresenter(R.string.screens.toTextWrapper(), activity, binding.toolbarContainer)
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        return SearchListBinding.inflate(layoutInflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // This observes with the view lifecycle, so the observer goes away with the view. Null
        // emissions are skipped, and the list keeps its last items.
        viewModel.results?.observe(viewLifecycleOwner) {
            it ?: return@observe

            adapter.changeItems(it)
        }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: SearchListBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is recoloured from the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun onBindingCreated(binding: SearchListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.searchEditText.addTextChangedListener(SearchQueryWatcher(this, binding))
        binding.searchCloseImageView.setOnClickAction(ClearSearchClickListener(binding))

        binding.contentRecyclerView.apply {
            // The fragment's context is passed explicitly because inside apply the receiver is the
            // RecyclerView.
            layoutManager = WrappedLinearLayoutManager(this@ScreensFragment.context)
            adapter = this@ScreensFragment.adapter
        }
    }

    override fun navigate(command: NavCmd) {
        // Each command carries its own navigation logic and runs it with this fragment as the
        // target.
        command.execute(this)
    }

    override fun getScreen(): Screen {
        return Screen.SCREENS
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
