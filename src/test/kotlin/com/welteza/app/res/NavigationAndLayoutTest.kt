/*
 * Reads resources as built, under a plain Application. The navigation test registers the graph and
 * fragment navigators that NavInflater needs, inflates the identification graph and checks its
 * start fragment, a global action and a fixed action id. The binding tests inflate two layouts
 * under a themed wrapper and check that the generated bindings point at the views they name.
 */
package com.welteza.app.res

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.R
import com.welteza.app.databinding.FragmentWebViewBinding
import databinding.FragmentNotificationsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * A navigation graph and a screen's layout, read from the resources that aapt built. A
 * plain Application stands in for OlimpApplication, which these resources do not need.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class NavigationAndLayoutTest {

    @Test
    fun identificationGraphNamesItsFragmentAndAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater resolves each tag through the provider, so both the graph navigator and the
        // fragment navigator must be registered before inflate.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))

        val graph = NavInflater(activity, provider).inflate(R.navigation.identification_navigation)

        assertEquals(R.id.identification_navigation, graph.id)
        // The start destination must be a fragment destination whose class name is the
        // identification web fragment.
        val web = graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination
        assertEquals("com.welteza.app.ui.identificationFlow.identificationWeb.IdentificationWebFragment", web.className)
        // The global action must lead back to the start destination.
        val action = graph.getAction(R.id.action_global_identificationWebFragment)
        assertEquals(graph.startDestinationId, action!!.destinationId)
        // -1 means no enter animation, so the action must set one.
        assertEquals(true, action.navOptions!!.enterAnim != -1)
        // an action id that the code writes as a number keeps that number
        assertEquals(2131361929, R.id.action_global_notificationFragment)
    }

    @Test
    fun webViewScreenBindsItsViews() {
        // The web view layout is inflated under a MaterialComponents theme wrapped around a set-up
        // activity.
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )

        val binding = FragmentWebViewBinding.inflate(LayoutInflater.from(context))

        // The WebView is a direct child of the binding's root.
        assertSame(binding.root, binding.webView.parent)
        // The progress bar starts visible as the layout declares it.
        assertEquals(View.VISIBLE, binding.webViewProgressBar.visibility)
        assertEquals(R.id.web_view_toolbar_container, binding.webViewToolbarContainer.id)
    }

    @Test
    fun notificationsScreenBindsItsList() {
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
            R.style.AppTheme_Light,
        )

        val binding = FragmentNotificationsBinding.inflate(LayoutInflater.from(context))

        // Each binding field must be the same view that findViewById returns for its id.
        assertSame(binding.notificationsList, binding.root.findViewById(R.id.notifications_list))
        assertSame(binding.swipeRefreshLayout, binding.root.findViewById(R.id.swipe_refresh_layout))
    }
}
