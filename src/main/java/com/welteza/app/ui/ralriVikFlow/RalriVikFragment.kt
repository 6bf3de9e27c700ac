/*
 * Shows the support contacts screen as a list inside the drawer layout, under the support title.
 * Content emitted by SupportContactsViewModel goes into a fragment-scoped list adapter, which the
 * recycler view receives whenever the binding is created. The main navigation bundle comes from
 * arguments read lazily from the screen bundle. Any navigation command raised by a list item runs
 * against this fragment.
 */
package com.welteza.app.ui.ralriVikFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import ralrivik.RalriVikFragmentArgs
import app.ralrivik.SupportContactsViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.RecyclerContainerBinding
import adapter.BaseListAdapter
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.common.util.setNoOverScroll

class RalriVikFragment
    : BaseDrawerFragment<RecyclerContainerBinding>(), NavCmdEvents {

    // Parsed on first access, for example from getNavBundle, then reused.
    private val navArgs: RalriVikFragmentArgs by lazy {
        RalriVikFragmentArgs.fromBundle(screenArguments)
    }

    private val adapter =
        BaseListAdapter(this)

    private val viewModel: SupportContactsViewModel by viewModel()

    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.mainNavCmdBundle

    override fun getScreen(): Screen =
        OtherScreens.CHOOSE_SUPPORT

    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The observer is tied to the view lifecycle owner, so it stops with the view. A null
        // emission is ignored and the adapter keeps its current items.
        viewModel.content?.observe(viewLifecycleOwner) {
            if (it != null) adapter.setItems(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerContainerBinding {
        // Passing false means inflating does not add the root to container; the container only
        // supplies layout parameters.
        return RecyclerContainerBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(
        binding: RecyclerContainerBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.recyclerView.run {
            // The labelled this reaches the fragment's adapter field, which the recycler view's
            // own adapter property would otherwise shadow inside run.
            adapter = this@RalriVikFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@RalriVikFragment.context)
            setNoOverScroll()
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: RecyclerContainerBinding
    ): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container gets a background from the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: RecyclerContainerBinding
    ): BaseToolbar {
        return createToolbarPresenter(
            titleTW = R.string.support.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer
        )
    }

    // Each command runs with this fragment as host; viewId is not used.
    override fun openNavCmd(viewId: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

}
