/*
 * Shows a settings screen as a list inside a drawer fragment. The view model's combined item list
 * is observed and passed to a list adapter that is attached to the recycler view once the binding
 * exists. Dialog and navigation callbacks either run nav commands directly or hand them to the
 * view model. Logging out takes two steps: onNotNowClicked posts a confirmation dialog with id
 * 5298, and navigate calls wannaLogOut when it receives that same id.
 */
package app.settings.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameListBinding
import adapter.BaseListAdapter
import app.toolbar.BaseToolbar
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import android.view.View
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import app.update.callback.UpdateDialogCallbacks
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.welteza.app.ui.settingsFlow.SettingsFragmentArgs

abstract class SettingsFragment : BaseDrawerFragment<FrameListBinding>(), UpdateDialogCallbacks,
    NavCmdEvents {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    /**
     * Lazy, so the arguments are read only on first use. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val navBundle by lazy { SettingsFragmentArgs.fromBundle(requireArguments()) }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // null emission is skipped, so the adapter keeps its previous items.
        getViewModel().viewItems?.observe(viewLifecycleOwner) { items ->
            items?.let { adapter.setItems(it) }
        }
    }

    /**
     * When the update dialog is dismissed, the login command runs from this fragment.
     */
    override fun onDismissed() {
        LoginNavCmd().execute(this)
    }

    override fun openNavCmd(
        requestKey: String?,
        navCmd: NavCmd
    ) {
        // requestKey is ignored, and every command goes through the view model.
        getViewModel().navigate(navCmd)
    }

    override fun onUpdateRequested() {
        RegistrationNavCmd(null, null, false).execute(this)
    }

    override fun onBindingCreated(
        binding: FrameListBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            // The adapter field is created with the fragment, so it already exists when the
            // binding is built.
            recyclerView.adapter = adapter
            recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: FrameListBinding): BaseToolbar {
        // The toolbar, titled with the settings string, is placed inside binding.container.
        return createToolbarPresenter(
            titleTW = R.string.settings.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.container
        )
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FrameListBinding): List<ViewBackground> {
        // Only the container view is tinted from the colour config.
        return createViewBackgrounds(
            arrayOf<View>(binding.container),
            config
        )
    }

    override fun navigate(actionId: Int, data: Map<String, Any?>) {
        // The base handling runs first, and then id 5298 (the id of the logout dialog) starts the
        // logout. Other ids get no extra action here.
        super.navigate(actionId, data)
        when (actionId) {
            5298 -> getViewModel().wannaLogOut()
        }
    }

    /**
     * A bundle carried in the arguments wins, and the fallback below is built only when there is
     * none.
     */
    override fun getNavBundle(): MainNavCmdBundle {
        // The settings command passes only the toolbar flags; the rest of the bundle is plain
        // defaults then.
        return navBundle.getMainNavCmdBundle() ?: MainNavCmdBundle(
            noAnim = false,
            forceOther = false,
            menuItemKey = null,
            toolbarConfig = ToolbarConfig(navBundle.flags),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = null,
            isCouponAllowed = false,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI,
            isNotAuthButtonsAllowed = false,
        )
    }

    override fun getRecyclerViews(): List<RecyclerView> {
        // Returns an empty list while the binding is null, before the view is created or after it
        // is destroyed.
        return listOfNotNull(binding?.recyclerView)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameListBinding {
        // attachToParent is false because the fragment framework adds the root view itself.
        return FrameListBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel {
        return getViewModel()
    }

    private val adapter = BaseListAdapter(this)

    /**
     * Gives the delegated property's getter a different JVM name, so it does not clash with the
     * explicit getViewModel() below.
     */
    @get:JvmName("viewModelByKoin")
    private val viewModel: SettingsViewModel by viewModel()

    fun getViewModel(): SettingsViewModel {
        return viewModel
    }

    override fun onNotNowClicked() {
        // The positive and negative texts are set here, and withId(5298) is what navigate matches
        // to start the logout.
        getViewModel().postUiMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.settings_base_logout_message)
                .withPositiveActionText(R.string.ok)
                .withNegativeActionText(R.string.cancel)
                .withId(5298)
                .create()
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. The store also feeds viewItems through combine, so a change
        // in its enabled flow rebuilds the list.
        getViewModel().notificationsStorage.disable()
    }
}
