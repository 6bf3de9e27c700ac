/*
 * Runs the authorization flow. On creation it picks a theme, draws edge to edge, and starts
 * observing the view model's navigation commands and UI events. It then builds a retained root
 * component from the launch intent, gives it two view-model-backed actions, and shows its UI
 * through Compose.
 */
package com.welteza.app.ui.authorization

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import base.ActivityCallbacks
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.retainedComponent
import com.welteza.app.kz.R
import com.welteza.app.model.Global
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.NavCmd
import app.userheader.NavCmdEvents
import app.authorization.root.RealRootComponent
import app.authorization.root.RootComponentUi
import app.common.util.isDarkTheme

abstract class BaseAuthorizationActivity : AppCompatActivity(), NavCmdEvents, ActivityCallbacks {

    abstract val viewModel: AuthorizationViewModel

    /**
     * The exceptListenerEvents argument is ignored, and every command executes with this activity
     * as its target.
     */
    override fun openNavCmd(exceptListenerEvents: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    @OptIn(ExperimentalDecomposeApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContent so the content is built under it. SYSTEM follows the
        // device's dark mode as it is when the activity is created.
        setTheme(
            when (Global.uiTheme) {
                UITheme.LIGHT -> R.style.MonoColoredTheme_Light
                UITheme.DARK -> R.style.MonoColoredTheme_Dark
                UITheme.SYSTEM -> if (isDarkTheme(this)) {
                    R.style.MonoColoredTheme_Dark
                } else {
                    R.style.MonoColoredTheme_Light
                }
            }
        )

        val window = window
        // Content draws behind the system bars, so the Compose UI must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel.navCommands.observe(this)
        viewModel.uiEvents.events().observe(this)

        // These actions let the root component open support or finish authorization by going
        // through the view model.
        val openSupport = OpenSupportAction(viewModel)
        val exitAuthorizationAction = ExitAuthorizationAction(viewModel)

        // The root component is retained across configuration changes
        val rootComponent = retainedComponent { componentContext ->
            RealRootComponent(
                componentContext = componentContext,
                deepLinkUri = intent.data,
                dataBundle = intent.getBundleExtra("arguments_bundle"),
                openSupport = openSupport,
                exitAuthorization = exitAuthorizationAction
            )
        }

        setContent {
            RootComponentUi(
                component = rootComponent,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
