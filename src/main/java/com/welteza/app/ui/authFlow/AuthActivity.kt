/*
 * Hosts the authentication screens in one navigation graph, with the first screen chosen by the
 * caller. start packs the destination id, optional extras and a deep link into the intent.
 * onBindingCreated reads them back and swaps the graph's start destination when needed. Toolbar
 * buttons run navigation commands, and screens push title and progress changes through changeTitle
 * and changeProgress, which may arrive before the binding exists.
 */
package com.welteza.app.ui.authFlow

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.R
import com.welteza.app.databinding.ActivityAuthBinding
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginViaSessionNavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.uiCore.BaseActivityNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.OlimpSuperHackClickListener
import com.welteza.app.util.bindProgress
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : BaseActivityNew<ActivityAuthBinding>(), ActivityWithTitle,
    ActivityWithProgress {

    private val viewModel: AuthViewModel by viewModel()

    override fun getBaseViewModelNew(): BaseViewModelNew = viewModel

    /**
     * Read once on first access; a null intent, a missing extra or the -1 default all throw, so
     * every launch must go through start with a real destination id.
     */
    private val startDestination by lazy {
        val destination = intent?.getIntExtra(START_DESTINATION_KEY, -1)
        if (destination == null || destination == -1) {
            throw IllegalArgumentException("You can't open ${AuthActivity::class.java.simpleName} without startDestination")
        }
        destination
    }

    /** The title the shown screen asked for; the first screen asks while the binding is still being inflated. */
    private var titleResId = Resources.ID_NULL

    override fun onBindingCreated(binding: ActivityAuthBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Replays a title requested before the binding existed; changeTitle also stores it, so the
        // latest title shows whichever comes first.
        binding.titleTextView.bindText(titleResId)
        binding.closeImageView.setDebounceOnClickListener {
            AuthFinishNavCmd().executeWithActivity(this)
        }
        // Hidden gesture on the title opens the login via session screen
        binding.titleTextView.setOnClickListener(OlimpSuperHackClickListener {
            LoginViaSessionNavCmd().executeWithActivity(this)
        })
        binding.supportImageView.setDebounceOnClickListener {
            SupportNavCmd().executeWithActivity(this)
        }
        controller?.let {
            val graph = it.navInflater.inflate(R.navigation.auth_navigation)
            // The graph is replaced only when the requested screen differs from the graph's own
            // start, and the intent extras, including the bundle given to start, become the first
            // screen's arguments.
            if (graph.startDestinationId != startDestination) {
                graph.setStartDestination(startDestination)
                val intent = intent
                it.setGraph(graph, intent.extras)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAuthBinding {
        return ActivityAuthBinding.inflate(inflater)
    }

    fun isHandlingNavCmdPipeline(): Boolean = true

    override fun createNavController(): NavController? {
        // Null when the container holds no fragment or one that is not a NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.fragment_container_view).let { fragment ->
            return (fragment as? NavHostFragment)?.navController
        }
    }

    override fun changeTitle(resId: Int) {
        titleResId = resId
        binding?.titleTextView.bindText(resId)
    }

    override fun changeProgress(progress: Int) {
        binding?.progressBar.bindProgress(progress)
    }

    /**
     * Because this is an expression over every UITheme value, adding a new theme fails to compile
     * until it gets a style here.
     */
    override fun styleResIdForUITheme(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.LIGHT -> R.style.AuthTheme_Light
            UITheme.DARK -> R.style.AuthTheme_Dark
        }
    }

    companion object {
        private const val START_DESTINATION_KEY = "startDestination"

        /**
         * The destination key is put before the bundle, so a bundle carrying its own
         * startDestination entry overrides the startDestination argument.
         */
        fun start(bundle: Bundle?, activity: Activity, deepLink: Uri?, startDestination: Int) {
            val intent = Intent(activity, AuthActivity::class.java).apply {
                putExtra(START_DESTINATION_KEY, startDestination)
                bundle?.let { putExtras(it) }
                deepLink?.let { data = it }
            }
            activity.startActivity(intent)
        }
    }
}
