/*
 * Hosts a navigation graph inside an activity whose own layout is a strip with a progress bar,
 * title text and left and right controls. The base activity drives setup through the overridden
 * hooks: binding creation, theme choice, nav controller lookup, view model registration and
 * observation, then bindViews. bindViews may replace the graph's start destination with one taken
 * from the intent. Screens push toolbar state through onToolbarModel, which redraws the strip only
 * when the model differs from the last one applied.
 */
package com.welteza.app.ui.monoColoredFlow

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.base3.BaseViewModel
import app.ui.base3.MultiTapClickListener
import com.welteza.app.kz.R
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.uiCore.BaseBindingActivity
import app.binding.ProgressItemBinding
import app.common.util.setTextWrapper
import app.common.util.setButtonText
import app.common.util.setImage
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.applyProgress
import app.common.util.setVisible
import login.LoginStateViewModel
import login.LoginViaSessionAction
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.contracts.LoginStorage
import app.ui.support.ToolbarActivityModel
import app.ui.support.ToolbarActivityModel.ToolbarAction
import app.ui.support.ToolbarActivityModel.RightAction
import app.ui.support.ToolbarListener

class MonoColoredActivity : BaseBindingActivity<ProgressItemBinding>(), ToolbarListener {

    // Destination id passed in the intent, or null when it is absent (-1).
    private val startDestination by lazy {
        intent?.getIntExtra("startDestination", -1)?.takeIf { it != -1 }
    }

    /**
     * Last model applied by onToolbarModel. It is compared by equality, so pushing an equal model
     * again skips all view updates.
     */
    private var currentModel: ToolbarActivityModel? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LoginStateViewModel>() }
    /**
     * Storage is resolved from Koin on first use and shared with sharedLoginPhone below.
     */
    private val loginStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LoginStorage>() }
    /**
     * First access here also resolves loginStorage.
     */
    internal val sharedLoginPhone by lazy { SharedLoginPhone(loginStorage) }

    override fun getThemeResId(isDark: Boolean): Int {
        return if (isDark) R.style.MonoColoredTheme_Dark else R.style.MonoColoredTheme_Light
    }

    override fun createNavController(): NavController? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        // Returns null when the container is missing or holds a fragment other than a
        // NavHostFragment; bindViews then skips the destination swap.
        return (fragment as? NavHostFragment)?.navController
    }

    override fun createModules(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // The empty observer gives userState an active observer while this activity is at least
        // started, though its values are not used here.
        viewModel.userState.observe(this) {}
    }

    override fun createBinding(inflater: LayoutInflater): ProgressItemBinding {
        return ProgressItemBinding.inflate(inflater)
    }

    override fun bindViews(viewBinding: ProgressItemBinding, savedInstanceState: Bundle?) {
        val binding = (viewBinding as ProgressItemBinding)
        // The multi-tap listener wraps a session-login action bound to this activity and is
        // attached to the title text.
        val multiTapClickListener = MultiTapClickListener(LoginViaSessionAction(this))
        binding.valueText.setOnClickListener(multiTapClickListener)

        // Swap the graph's start destination for the one requested in the intent.
        val navController = navController
        val newDestinationId = startDestination
        if (navController != null && newDestinationId != null) {
            val graph = navController.navInflater.inflate(R.navigation.mono_colored_navigation)
            if (graph.id != newDestinationId) {
                graph.setStartDestination(newDestinationId)
                // Passing intent.extras gives the intent's arguments to the new start destination.
                navController.setGraph(graph, intent.extras)
            }
        }
    }

    override fun onToolbarModel(model: ToolbarActivityModel) {
        // Models that arrive before the binding exists or after it is cleared are dropped, and
        // currentModel stays unchanged.
        val binding = (this.binding as ProgressItemBinding?) ?: return

        if (currentModel == model) return
        currentModel = model

        binding.progressBar.applyProgress(model.progress, true)
        binding.valueText.setTextWrapper(model.titleTW)

        binding.leftIcon.setImageRes(model.leftAction.imageResId)
        // ExecuteAction runs its lambda directly, while ExecuteNavCmd runs its nav command against
        // this activity.
        binding.leftIcon.setOnClickAction {
            when (val action = model.leftAction.onClick) {
                is ToolbarAction.ExecuteAction -> action.action.invoke()
                is ToolbarAction.ExecuteNavCmd -> action.navCmd.execute(this@MonoColoredActivity)
            }
        }

        // Each branch sets both titleText and rightIcon, clearing the text, image and listener of
        // whichever view is unused. Switching, for example, from Image to Button therefore leaves
        // no stale click handler on rightIcon.
        when (val rightAction = model.rightAction) {
            is RightAction.Button -> {
                binding.titleText.setTextWrapper(rightAction.textWrapper)
                binding.titleText.setVisible(true)
                // onClickListener may be null, and in that case tapping the button does nothing.
                binding.titleText.setOnClickAction { rightAction.onClickListener?.invoke() }
                binding.rightIcon.setImage(null)
                binding.rightIcon.setOnClickListener(null)
                binding.rightIcon.setVisible(false)
            }

            is RightAction.EmptyAction -> {
                // The EmptyAction branch hides both right-side views.
                binding.titleText.setButtonText(null)
                binding.titleText.setVisible(false)
                binding.titleText.setOnClickListener(null)
                binding.rightIcon.setImage(null)
                binding.rightIcon.setOnClickListener(null)
                binding.rightIcon.setVisible(false)
            }

            is RightAction.Image -> {
                binding.titleText.setButtonText(null)
                binding.titleText.setVisible(false)
                binding.titleText.setOnClickListener(null)
                // For Image, the title button is hidden and only the icon stays visible and
                // clickable.
                binding.rightIcon.setImageRes(rightAction.imageResId)
                binding.rightIcon.setOnClickAction {
                    when (val action = rightAction.onClick) {
                        is ToolbarAction.ExecuteAction -> action.action.invoke()
                        is ToolbarAction.ExecuteNavCmd -> action.navCmd.execute(this@MonoColoredActivity)
                    }
                }
                binding.rightIcon.setVisible(true)
            }
        }

    }
}
