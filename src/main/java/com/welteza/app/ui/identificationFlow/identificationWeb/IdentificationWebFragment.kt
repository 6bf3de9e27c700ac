/*
 * Shows the identification page in a WebView. The view model feeds it either a URL to load or a
 * saved WebView state to restore. When the fragment's state is saved, the WebView state is copied
 * into a separate Bundle and handed to the view model. The view model replays it as a restore
 * state the next time prepareView calls checkAttachedState. Page file uploads open a system image
 * chooser, and the WebView callback is kept in pathCallback until onActivityResult hands back the
 * picked URIs.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.welteza.app.R
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forIdentification.ToolbarIdentification
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.WebViewUtils
import com.welteza.app.util.bindProgress
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.escapeUrl
import com.welteza.app.util.openLink
import com.welteza.app.util.setDebounceOnClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationWebFragment : BaseToolbarFragmentOld() {

    private val viewModel by viewModel<IdentificationWebViewModel>()

    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * Set to true before each new URL load and cleared after the first page finishes. Only that
     * one onPageFinished wipes the back history, so back presses do not return to pages from
     * before the latest load.
     */
    private var clearHistoryFlag = true

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        viewModel.checkAttachedState()

        (toolbar as? ToolbarIdentification)?.openBrowserButton?.setDebounceOnClickListener {
            viewModel.openInBrowser()
        }

        requireView().findViewById<WebView>(R.id.identification_web_view)?.let { webview ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
            webview.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            webview.requestFocus(View.FOCUS_DOWN)
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // History is cleared here rather than in loadUrl because the WebView only
                    // records the new page once loading has finished.
                    if (clearHistoryFlag) {
                        view?.clearHistory()
                        clearHistoryFlag = false
                    }

                    super.onPageFinished(view, url)

                    CookieSyncManager.getInstance().sync()
                }
            }
            webview.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // The progress bar stays visible for any value below 100 and hides once
                    // loading reports completion.
                    requireView().findViewById<ProgressBar>(R.id.identification_web_view_progress_bar).bindVisibility(newProgress != 100)
                    requireView().findViewById<ProgressBar>(R.id.identification_web_view_progress_bar).bindProgress(newProgress)
                }

                // Returning true commits the fragment to calling filePathCallback later, which
                // onActivityResult does with either the chosen URIs or null.
                override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
                    openImageChooserActivity(filePathCallback)
                    return true
                }
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.viewState?.observe(viewLifecycleOwner) {
            // A Url state restarts loading and re-arms history clearing. A Bundle state restores
            // the previous back/forward list and page instead.
            when (it) {
                is IdentificationWebViewState.Url -> escapeUrl(it.url)?.let { url ->
                    requireView().findViewById<WebView>(R.id.identification_web_view)?.let { webview ->
                        clearHistoryFlag = true
                        webview.stopLoading()
                        webview.loadUrl(url)
                    }
                }
                is IdentificationWebViewState.Bundle -> requireView().findViewById<WebView>(R.id.identification_web_view)?.restoreState(it.state)
            }
        }
        viewModel.openInBrowserEvent?.observe(viewLifecycleOwner) {
            it?.let { link -> openLink(activity, link) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copying outState into a new Bundle keeps the WebView's saved state out of the fragment's
        // own saved state. That copy is the one the view model keeps.
        val bundle = Bundle()
        bundle.putAll(outState)

        requireView().findViewById<WebView>(R.id.identification_web_view)?.saveState(bundle)
        // checkAttachedState consumes this bundle on the next prepareView and posts it as a Bundle
        // view state.
        viewModel.attachState(bundle)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView>(R.id.identification_web_view)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.identification_web_view)?.onResume()
    }

    override fun onBackPressed(): Boolean {
        // Back handling is delegated with the WebView and the base result, letting the helper
        // decide between in-page back and leaving the screen.
        return WebViewUtils.onBackPressed(requireView().findViewById(R.id.identification_web_view), super.onBackPressed())
    }

    // region handle load file

    private var pathCallback: ValueCallback<Array<Uri>>? = null

    private fun openImageChooserActivity(filePathCallback: ValueCallback<Array<Uri>>) {
        pathCallback = filePathCallback
        val mimeType = "image/*"
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = mimeType
        startActivityForResult(
            Intent.createChooser(galleryIntent, getStringSafety(R.string.select_from_device)),
            4862
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 4862 matches the request code in openImageChooserActivity. A null pathCallback means no
        // upload is pending, so the result is ignored.
        if (requestCode == 4862 && pathCallback != null) {
            // results stays null when the chooser is cancelled or returns no intent, and that null
            // is passed to the WebView as a cancellation.
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString = intent.dataString
                val clipData: ClipData? = intent.clipData
                if (clipData != null) {
                    // A multi-selection arrives as clipData. For example, three picked images
                    // become a three-element URI array.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                // When dataString is present it replaces any clipData result. A single pick
                // therefore always yields a one-element array.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
            pathCallback?.onReceiveValue(results)
            // Cleared so that a later result with the same request code cannot call an
            // already-answered callback.
            pathCallback = null
        }
    }

    // endregion

    //////////////////////
    // region toolbar

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_identification_web
    }

    override fun flags(): Int {
        return 0
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        // This uses requireView, so the toolbar can only be built once the fragment's layout has
        // been inflated.
        return ToolbarIdentification(activity, requireView().findViewById(R.id.identification_toolbar_container))
    }

    // endregion
    //////////////////////

}
