/*
 * Splash screen that shows a progress bar and waits for its view model's config-loaded event. It
 * then hands routing to ConfigLoadedObserver, which reads this activity's remote settings, deep
 * link tools and dynamic link lookup. Deep links here go through a splash-specific resolver, there
 * is no navigation controller, and logout events are ignored. Positive dialog actions reach the
 * base class first and then the splash handler.
 */
package com.welteza.app.ui.splashFlow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import com.welteza.app.R
import com.welteza.app.databinding.ActivitySplashBinding
import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.deepLink.resolver.SplashDeepLinkResolver
import com.welteza.app.model.SPLASH_PROGRESS_VISIBLE
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.uiCore.BaseActivityNew
import com.welteza.app.uiCore.DeepLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.welteza.app.util.bindVisibility_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivityNew<ActivitySplashBinding>() {

    /**
     * The view model comes from Koin's viewModel delegate and is created on first access.
     */
    private val viewModel by viewModel<SplashViewModel>()
    override fun getBaseViewModelNew() = viewModel

    override fun createViewBinding(inflater: LayoutInflater) =
        ActivitySplashBinding.inflate(inflater)

    override fun onBindingCreated(binding: ActivitySplashBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.progressBar.bindVisibility_2(SPLASH_PROGRESS_VISIBLE)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // The observer is tied to this activity's lifecycle, and when configLoadedEvent is null no
        // observer is attached.
        viewModel.configLoadedEvent?.observe(this, ConfigLoadedObserver(this))
    }

    /**
     * The when must cover every UITheme value, so a new theme needs a splash style here.
     */
    override fun styleResIdForUITheme(uiTheme: UITheme): Int = when (uiTheme) {
        UITheme.LIGHT -> R.style.SplashTheme_Light
        UITheme.DARK -> R.style.SplashTheme_Dark
    }

    override fun handleLogOutEvent() {}

    override fun createDeepLinkResolver(): DeepLinkResolver {
        return SplashDeepLinkResolver(this, olimpAppEnvironment, deepLinkAnalyzer)
    }

    override fun createNavController(): NavController? {
        return null
    }

    /**
     * Gives the pending dynamic link of [intent], or null when there is none or the lookup fails.
     */
    fun getDeepLinkFromFirebase(intent: Intent, callback: (DeepLink?) -> Unit) {
        // Passing this activity ties the completion listener to its lifecycle, and a failed task
        // reaches the callback as DeepLink.create(null) rather than as an error.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener(this) { task ->
            callback(DeepLink.create(if (task.isSuccessful) task.result?.link else null))
        }
    }

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any?>) {
        super.onDialogPositiveActionClicked(id, data)

        // A new splash handler is created for each dialog action, after the base class has handled
        // it.
        createSplashHandler().onDialogPositiveActionClicked(this, remoteSettingsGetter, id, data)
    }
}
