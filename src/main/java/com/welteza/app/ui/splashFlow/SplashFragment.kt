/*
 * Shows the splash progress screen and turns the view model's output into navigation and UI. In
 * attachChildControllers, splash events from screenLiveData become navigation, and progress values
 * drive the progress bar. When the binding is created, the hosting MainActivity's menus are hidden
 * or locked. The splash image and optional debug text are then filled from the view model's screen
 * state. Both observers use the view lifecycle as owner.
 */
package com.welteza.app.ui.splashFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.toDebugString
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.BaseActivity
import app.binding.ProgressStatusBinding
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.DeepLinkListener
import app.splash.SplashViewModel
import app.common.util.ViewUtils

class SplashFragment : BaseFragment<ProgressStatusBinding>() {

    val viewModel: SplashViewModel by viewModel()

    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If screenLiveData is null, no splash events are observed at all; the Nothing branch does
        // no work.
        viewModel.screenLiveData?.observe(viewLifecycleOwner) { splashEvent ->
            when (splashEvent) {
                is SplashEvent.Nothing -> {
                }
                SplashEvent.OpenMain -> {
                    val baseActivity = activity as? BaseActivity
                    // Without a BaseActivity, or when it has no intent, the fragment falls back to
                    // navigateToMain(null) and no dynamic link lookup is made.
                    if (baseActivity == null) {
                        viewModel.navigateToMain(null)
                    } else {
                        val intent = baseActivity.intent
                        if (intent == null) {
                            viewModel.navigateToMain(null)
                        } else {
                            // Resolve a pending dynamic link before leaving the splash screen
                            Firebase.dynamicLinks
                                .getDynamicLink(intent)
                                .addOnCompleteListener(baseActivity, DeepLinkListener(intent, baseActivity, this))
                        }
                    }
                }
                is SplashEvent.OpenEmergency -> {
                    // Emergency commands run with the args chosen by SplashUpdateCheck, which sets
                    // finish_current to true.
                    splashEvent.navCmd.execute(this, splashEvent.args)
                }
                is SplashEvent.OpenForceUpdate -> {
                    // The force-update command runs with no extra arguments.
                    splashEvent.navCmd.execute(this)
                }
            }
        }

        // Observed with the view lifecycle as owner; the binding?.apply skips updates while
        // binding is null.
        viewModel.progressLiveData
            .observe(viewLifecycleOwner) { progress ->
                if (progress != null) {
                    binding?.apply {
                        ViewUtils.setProgress(progressBar, progress, true)

                        // At exactly 100 the bar blinks indefinitely. Any other value clears the
                        // animation, so a value that drops below 100 stops the blink.
                        if (progress == 100) {
                            ViewUtils.startAnimation(R.anim.blink_infinity, progressBar)
                        } else {
                            progressBar.clearAnimation()
                        }
                    }
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressStatusBinding {
        return ProgressStatusBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ProgressStatusBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? MainActivity)?.apply {
            backPressHandler?.setExpanded(false)
            bottomBarController?.dropAutheticationState()
            // The bottom-menu layout hides its app bar and the burger layout locks its drawer
            // closed; any other delegate is left as it is.
            when (val uiDelegate = uiDelegate) {
                is MainBottomMenuScreen -> {
                    ViewUtils.setVisibility(View.GONE, uiDelegate.bottomMenuController.bottomAppBar)
                }
                is BurgerMenuScreen -> {
                    uiDelegate.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
                else -> {
                }
            }

            // The screen state is read once here rather than observed, so later changes to it do
            // not refresh the icon or message. A null state leaves both untouched.
            this@SplashFragment.viewModel.screenState
                ?.let { screenState ->
                    this@SplashFragment.binding?.apply {
                        val splashScreenWrapper = screenState.splashScreenWrapper
                        // Without a wrapper, the icon and message are both cleared. With one, the
                        // message shows debug text only when showDebugInfo is set, and the icon
                        // always takes the wrapper's bitmap.
                        if (splashScreenWrapper == null) {
                            iconImage.setImageBitmap(null)
                            ViewUtils.setTextOrNull(messageText, null)
                            ViewUtils.setVisible(messageText, false)
                        } else {
                            if (screenState.showDebugInfo) {
                                ViewUtils.setTextOrNull(messageText, splashScreenWrapper.toDebugString())
                                ViewUtils.setVisible(messageText, true)
                            } else {
                                ViewUtils.setTextOrNull(messageText, null)
                                ViewUtils.setVisible(messageText, false)
                            }

                            iconImage.setImageBitmap(splashScreenWrapper.bitmap)
                        }
                    }
                }
        }
    }

    /**
     * The splash reports no Screen value.
     */
    override fun getScreen(): Screen? {
        return null
    }
}
