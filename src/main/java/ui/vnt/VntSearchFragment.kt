/*
 * Base fragment for search screens. It shows the view model's items in a recycler view and
 * switches the toolbar between normal and search mode. Subclasses give the title, the back-button
 * flag and the view model; getViewModel is called again on every use. createPresenter builds the
 * SelectModeToolbar and keeps it, the search-enabled observer toggles its views, and onDestroyView
 * drops it.
 */
package ui.vnt

import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.VNTSearchNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.FragmentVntBinding
import app.common.util.ViewUtils
import app.common.util.setNoOverScroll
import app.toolbar.BaseToolbar
import app.toolbar.SelectModeToolbar
import app.toolbar.ToolbarUtils
import app.ui.base3.BaseDrawerFragment
import adapter.BaseListAdapter
abstract class VntSearchFragment : BaseDrawerFragment<FragmentVntBinding>() {
    /**
     * Null before createPresenter and after onDestroyView; the observer's safe call skips toolbar
     * updates then.
     */
    private var toolbarHolder: SelectModeToolbar? = null

    /**
     * Created once per fragment, so it survives view recreation; onBindingCreated attaches it to
     * each new recycler view.
     */
    private val itemsAdapter: BaseListAdapter = BaseListAdapter(this)

    abstract fun getToolbarTitle(): TextWrapper

    abstract fun isBackEnabled(): Boolean

    abstract fun getViewModel(): SearchViewModel

    override fun createRootController() = getViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVntBinding {
        return FragmentVntBinding.inflate(inflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observed with the view lifecycle owner, so the observer ends with the view; null lists
        // are ignored.
        getViewModel().getItemsLiveData().observe(
            viewLifecycleOwner,
            { if (it != null) itemsAdapter.setItems(it) }
        )

        getViewModel().searchEnabledData.observe(
            viewLifecycleOwner,
            { searchEnabled ->
                if (searchEnabled != null) {
                    // In search mode the select-mode text and cancel views show and the title
                    // hides; leaving search reverses all three.
                    toolbarHolder?.apply {
                        ViewUtils.setVisible(selectModeTextView, searchEnabled)
                        ViewUtils.setVisible(selectModeCancelView, searchEnabled)
                        ViewUtils.setVisible(titleView, !searchEnabled)

                        // Search mode always hides the back button and applies a fixed toolbar
                        // config instead of the screen's own.
                        if (searchEnabled) {
                            ViewUtils.setVisible(backButton, false)
                            ToolbarUtils.applyToolbarState(
                                true,
                                activity,
                                menuButton,
                                ToolbarConfig(true, false, false),
                                null
                            )
                        } else {
                            // Leaving search restores the back button and toolbar from the
                            // screen's nav bundle.
                            ViewUtils.setVisible(backButton, mainNavCmdBundle.toolbarConfig.backButtonVisible)
                            ToolbarUtils.applyToolbarConfig(
                                true,
                                activity,
                                menuButton,
                                mainNavCmdBundle
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Empty while no binding exists, because listOfNotNull drops a null recycler view.
     */
    override fun getRecyclerViews(): List<RecyclerView> {
        return listOfNotNull(binding?.contentRecyclerView)
    }

    override fun onBindingCreated(
        binding: FragmentVntBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        // Runs for each new binding, giving the shared adapter a fresh layout manager.
        binding.contentRecyclerView.apply {
            adapter = itemsAdapter
            layoutManager = WrappedLinearLayoutManager(context)
            setNoOverScroll()
        }
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: FragmentVntBinding
    ): BaseToolbar {
        // The toolbar is kept so the search-state observer can toggle its views.
        // SelectModeToolbar names its parameters differently; they are passed in its order.
        return SelectModeToolbar(
            getToolbarTitle(),
            activity,
            { getViewModel().reload() },
            { getViewModel().refresh() },
            { getViewModel().tryAgain() },
            isBackEnabled(),
            { getViewModel().navigate(VNTSearchNavCmd(true, true)) },
            binding.toolbarContainer,
            getNavBundle(),
            { getViewModel().closeSearch() }
        ).also { toolbarHolder = it }
    }

    /**
     * Only the toolbar container gets a background built from the color config.
     */
    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentVntBinding
    ) = createViewBackgrounds(
        arrayOf<View>(binding.toolbarContainer),
        config
    )

    override fun getScreen(): Screen? = null

    /**
     * Reads the state flow directly: with search on, it closes search and reports the key as
     * consumed; otherwise the key passes on.
     */
    override fun isKeyConsumed(): Boolean {
        return if (getViewModel().searchEnabled.value) {
            getViewModel().closeSearch()
            true
        } else {
            false
        }
    }

    /**
     * Clears the toolbar reference together with the view, so no destroyed view's toolbar is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarHolder = null
    }
}
