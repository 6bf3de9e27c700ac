/*
 * Drives a list screen whose rows come from SecretViewModel. createPresenter builds a toolbar with
 * a share image, onBindingCreated wires the RecyclerView to one adapter, and
 * attachChildControllers pushes each non-null item list from the view model into that adapter. The
 * fragment keeps no list state of its own: navigation commands and selected positions go straight
 * to the view model. The share click is attached only if createPresenter has stored the toolbar
 * before onBindingCreated runs.
 */
package com.welteza.app.ui.secretFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import adapter.BaseListAdapter
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.FrameRecyclerBinding3
import app.ui.checkPassword.OnShareClickListener
import app.ui.checkPassword.SecretNavCmdArgs
import app.ui.checkPassword.SecretViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import listeners.OnPositionSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.toolbar.RightImageToolbar
import app.userheader.NavCmdEvents
import app.common.util.setOnClickAction

class SecretFragment : BaseDrawerFragment<FrameRecyclerBinding3>(),
    OnPositionSelectedListener,
    NavCmdEvents {

    /**
     * Set only in createPresenter. It stays null until then, and while it is null no share click
     * is attached.
     */
    private var toolbarComponent: RightImageToolbar? = null

    /**
     * The owner is the fragment itself, so Koin gives this fragment its own view model instead of
     * one shared with the activity.
     */
    internal val viewModel: SecretViewModel by viewModel(ownerProducer = { this })
    /**
     * Parsed from screenArguments on first access, not when the fragment is constructed.
     */
    private val args: SecretNavCmdArgs by lazy { SecretNavCmdArgs.fromBundle(screenArguments) }

    private val adapter = BaseListAdapter(this)

    override fun getScreen(): Screen = Screen.SECRET

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameRecyclerBinding3 =
        FrameRecyclerBinding3.inflate(inflater, parent)

    override fun getNavBundle(): MainNavCmdBundle = args.getMainNavCmdBundle()

    override fun createRootController(): BaseViewModel = viewModel

    override fun createPresenter(activity: FragmentActivity, binding: FrameRecyclerBinding3): BaseToolbar {
        val toolbar = RightImageToolbar(
            titleTW = R.string.tech_information.toTextWrapper(),
            activity = activity,
            rightImageRes = R.drawable.ic_share,
            toolbarContainer = binding.secretToolbarContainer,
            mainNavCmdBundle = getNavBundle()
        )
        // Kept so onBindingCreated can reach the right image and attach the share click.
        toolbarComponent = toolbar
        return toolbar
    }

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: FrameRecyclerBinding3): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.secretToolbarContainer), colorConfig)
    }

    override fun onBindingCreated(binding: FrameRecyclerBinding3, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.recyclerView) {
            adapter = this@SecretFragment.adapter
            layoutManager = WrappedLinearLayoutManager(context = this@SecretFragment.context)
        }

        // The toolbar may be absent; the helper accepts a null view.
        toolbarComponent?.rightImageView.setOnClickAction(OnShareClickListener(this))
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If viewItems is null, no observer is registered and the list stays empty. A null
        // emission is skipped, so the last items stay on screen. Binding to viewLifecycleOwner
        // drops the observer when the view is destroyed.
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) adapter.setItems(items)
        })
    }

    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        // The tag is ignored, and every command goes to the view model.
        viewModel.navigate(navCmd)
    }

    /**
     * The selected position becomes the stored A/B group; the fragment keeps no selection state.
     */
    override fun onPositionSelected(position: Int) {
        viewModel.abTestStorage.retryCount = position
    }
}
