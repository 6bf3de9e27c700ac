/*
 * Holds a pager header page that displays a web page. newInstance stores the url in the fragment's
 * arguments. Once the binding exists, the WebView is configured and that url is loaded. The view
 * model is resolved lazily and only handed to the base class.
 */
package com.welteza.app.ui.euroDriveFlow.pageFragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welteza.app.databinding.FragmentEuroDriveHeaderWebViewBinding
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Header page shown when the drive's header is a web page: it loads the url it was created with.
 */
class EuroDriveHeaderWebViewFragment : BaseFragmentNew<FragmentEuroDriveHeaderWebViewBinding>() {

    /**
     * Resolved on first access, for example when the base class calls getBaseViewModelNew.
     */
    private val viewModel: EuroDriveHeaderWebViewViewModel by lazy {
        getViewModel()
    }

    companion object {
        private const val URL_KEY = "url"

        fun newInstance(url: String): Fragment {
            val fragment = EuroDriveHeaderWebViewFragment()
            // Keeping the url in arguments lets a fragment recreated by the FragmentManager read
            // it again.
            fragment.arguments = Bundle().apply { putString(URL_KEY, url) }
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEuroDriveHeaderWebViewBinding {
        return FragmentEuroDriveHeaderWebViewBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentEuroDriveHeaderWebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With a WebViewClient set, followed links load inside this WebView rather than being
        // handed to another app.
        binding.webView.webViewClient = WebViewClient()
        // If the arguments or the url are missing, nothing is loaded and the view stays blank.
        arguments?.getString(URL_KEY)?.let { binding.webView.loadUrl(it) }
    }

    override fun getBaseViewModelNew(): BaseViewModelNew {
        return viewModel
    }
}
