/*
 * Shows a web view that loads the URL given as the launching intent's data, with cookies,
 * JavaScript and DOM storage enabled. A progress bar stays visible until a page reports full
 * progress. When the page navigates to one fixed success address, the activity returns RESULT_OK
 * and closes. The two view properties at the bottom of the file look up their views by id on every
 * access. Both non-null assertions fail if the layout has no view with that id.
 */
package com.welteza.app.ui.okkoAuthFlow

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController
import com.welteza.app.R
import com.welteza.app.uiCore.BaseActivityOld
import com.welteza.app.util.bindProgress
import com.welteza.app.util.bindVisibility

class WebOkkoAuthActivity : BaseActivityOld() {

    override fun getSetContentLayoutResId(): Int {
        return R.layout.activity_web_okko_auth
    }

    override fun getNavController(): NavController? {
        return null
    }

    override fun prepareActivity(savedInstanceState: Bundle?) {
        // From Lollipop on, third-party cookies can be allowed per WebView. Older releases only
        // have the global cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(web_view, true)
        } else {
            CookieManager.getInstance().setAcceptCookie(true)
        }

        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        web_view.settings.javaScriptCanOpenWindowsAutomatically = true
        web_view.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress_bar.bindProgress(newProgress)
                // The bar shows and the page is hidden while loading. The two swap only at exactly
                // 100, so a half-loaded page never shows.
                progress_bar.bindVisibility(newProgress != 100)
                web_view.bindVisibility(newProgress == 100)
            }
        }
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only an exact match of the whole URL, fragment included, finishes the activity.
                // A null url never matches.
                if (url.equals("https://okko.sport/partner-login/partner/olimp#success")) {
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                // Returning false lets the web view keep loading every URL itself, including the
                // success one.
                return false
            }
        }

        // If there is no intent or no data string, nothing is loaded and the page stays blank.
        intent?.let { safeIntent ->
            safeIntent.dataString?.let { url ->
                web_view.loadUrl(url)
            }
        }
    }
}

// Views of R.layout.activity_web_okko_auth, looked up by id as the rest of the code gets them.
private val WebOkkoAuthActivity.progress_bar get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)!!
private val WebOkkoAuthActivity.web_view get() = findViewById<android.webkit.WebView>(R.id.web_view)!!
