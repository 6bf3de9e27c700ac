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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The main navigation graph and a screen's layout, read from the resources that aapt built. A
 * plain Application stands in for OlimpApplication, which these resources do not need.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class NavigationAndLayoutTest {

    @Test
    fun mainGraphNamesFragmentsAndActions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))

        val graph = NavInflater(activity, provider).inflate(R.navigation.main_navigation)

        assertEquals(R.id.main_navigation, graph.id)
        assertEquals(R.id.brireMexFragment, graph.startDestinationId)
        val cyberGames = graph.findNode(R.id.cyberGamesFragment) as FragmentNavigator.Destination
        assertEquals("com.welteza.app.ui.cyberGamesFlow.CyberGamesFragment", cyberGames.className)
        // The action that the code writes as a number keeps that number and leads to its screen.
        assertEquals(2131361929, R.id.action_global_notificationFragment)
        val action = graph.getAction(R.id.action_global_notificationFragment)
        assertNotNull(action)
        assertNotNull(graph.findNode(action!!.destinationId))
        assertEquals(true, graph.getAction(R.id.action_global_webViewFragment)!!.navOptions!!.enterAnim != -1)
    }

    @Test
    fun webViewScreenBindsItsViews() {
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )

        val binding = FragmentWebViewBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.root, binding.webView.parent)
        assertEquals(View.VISIBLE, binding.webViewProgressBar.visibility)
        assertEquals(R.id.web_view_toolbar_container, binding.webViewToolbarContainer.id)
    }
}
