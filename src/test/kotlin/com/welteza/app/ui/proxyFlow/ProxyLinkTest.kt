package com.welteza.app.ui.proxyFlow

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SettingsProxyNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * A mirror set by the proxy link (the main activity opened with it) shows on the proxy settings
 * screen as its server address, with the row that shares it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ProxyLinkTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theMirrorOfTheProxyLinkShowsOnTheProxyScreen() {
        val mirror = "http://127.0.0.1:${LocalServer.start(0)}/"
        val link = GlobalContext.get().get<DeepLinkAnalyzer>().wrapProxy(Uri.encode(mirror))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainWithBottomMenuActivity::class.java).setData(Uri.parse(link))
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, intent).setup().visible().get()
        AppRun.idle()

        val navCmd = SettingsProxyNavCmd(noAnim = true)
        navCmd.execute(main)
        AppRun.idle()
        val fragment = navCmd.getCurrentFragment(main) as SettingsProxyFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.settings_recycler_view)
        assertTrue(AppRun.waitFor { AppRun.layOut(list); mirror in AppRun.texts(list) })
        // the address keeps off the screen's edge
        val address = AppRun.viewWithText(list, mirror)!!
        val start = AppRun.frameIn(list, address).left + address.totalPaddingLeft
        assertTrue("address starts at $start", start >= 8 * list.resources.displayMetrics.density)
        // the share row says what it does, with its picture
        val share = list.findViewById<android.widget.TextView>(R.id.share_button)!!
        assertTrue("share '${share.text}' ${share.compoundDrawablesRelative.toList()}",
            share.text.toString() == "Share proxy address" && share.compoundDrawablesRelative[0] != null)
    }
}
