/*
 * Shows a statistics page in a WebView for the id passed to newInstance. The id is read lazily
 * from the arguments, the page URL is built from the remote API settings and then escaped, and
 * prepareView loads the WebView only if escaping returned a URL. onPause and onResume pass the
 * fragment's lifecycle on to the WebView.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.escapeUrl

class HeaderStatisticsPFragment : BaseFragmentOld() {

    /**
     * A stored 0 becomes null, and so does a missing key, which reads as the 0 default. So
     * newInstance(0) makes formStatisticsUrl receive null rather than 0.
     */
    private val betRadarId by lazy {
        getSafeArguments().getLong(BET_RADAR_ID_KEY, 0L).takeUnless { it == 0L }
    }

    override val setContentLayoutResId = R.layout.fragment_match_header_statistics

    override val viewModels: List<BaseViewModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // JavaScript, DOM storage, automatic image loading and script-opened windows are all
        // switched on before loadUrl, so the page has them from its first load.
        requireView().findViewById<WebView>(R.id.match_header_statistics_root).settings.javaScriptEnabled =
            true
        requireView().findViewById<WebView>(R.id.match_header_statistics_root).settings.domStorageEnabled =
            true
        requireView().findViewById<WebView>(R.id.match_header_statistics_root).settings.loadsImagesAutomatically =
            true
        requireView().findViewById<WebView>(R.id.match_header_statistics_root).settings.javaScriptCanOpenWindowsAutomatically =
            true
        requireView().findViewById<WebView>(R.id.match_header_statistics_root)
            .requestFocus(View.FOCUS_DOWN)

        val escapedUrl = escapeUrl(
            remoteSettingsGetter
                .APISettings
                .formStatisticsUrl(betRadarId)
        )

        // Loads on every view creation, including when the fragment is rebuilt from saved state,
        // since the newly inflated WebView starts empty.
        if (escapedUrl != null) {
            requireView().findViewById<WebView>(R.id.match_header_statistics_root).loadUrl(escapedUrl)
        }
    }

    /**
     * Pauses the WebView along with the fragment. The safe call skips this if the view holds no
     * WebView with that id.
     */
    override fun onPause() {
        super.onPause()
        requireView().apply {
            findViewById<WebView>(R.id.match_header_statistics_root)?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().apply {
            findViewById<WebView>(R.id.match_header_statistics_root)?.onResume()
        }
    }

    companion object {
        private const val BET_RADAR_ID_KEY = "ellaBex"

        fun newInstance(betRadarId: Long): Fragment {
            return HeaderStatisticsPFragment().apply {
                arguments = Bundle().apply {
                    putLong(BET_RADAR_ID_KEY, betRadarId)
                }
            }
        }
    }
}
