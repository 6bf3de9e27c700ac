/*
 * Hosts a deposit or withdrawal payment page in a web view, taking the payment and navigation
 * bundle from the screen arguments. The payment direction picks both the screen id and the title.
 * Every network URL the page navigates to is checked: one containing "success" notifies the view
 * model, and one whose host matches the payment's app list is handed to that app if an installed
 * activity resolves it. Closing the popup finishes a hosting MainModuleActivity, otherwise it
 * refreshes through the injected router.
 */
package com.welteza.app.ui.paymentFlow

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import app.actions.FavouriteMatchesView
import app.jalvedor.AbstractWebViewModel
import app.common.util.parseUri
import app.nav.payment.PaymentWebFragmentArgs
import com.welteza.app.nav.payment.PaymentWebViewModel
import app.ui.webview.WebViewFragment2
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.mainFlow.MainModuleActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PaymentWebFragment : WebViewFragment2() {

    /**
     * Parsed once on first access, so screenArguments must be set before the screen, title or view
     * model are first read.
     */
    private val args by lazy { PaymentWebFragmentArgs.fromBundle(screenArguments) }
    /**
     * The view model receives the payment from args, so resolving it also forces args to be
     * parsed.
     */
    private val paymentWebViewModel: PaymentWebViewModel by viewModel {
        parametersOf(args.payment)
    }
    private val router: FavouriteMatchesView by inject()

    override fun getScreen(): Screen {
        return when (args.payment.paymentDirection) {
            PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENT_WEB
            PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENT_WEB
        }
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.mainNavCmdBundle
    }

    override val viewModel: AbstractWebViewModel
        get() = paymentWebViewModel

    override fun getTitleWrapper(): TextWrapper {
        return when (args.payment.paymentDirection) {
            PaymentDirection.WITHDRAWAL -> R.string.withdrawal.toTextWrapper()
            PaymentDirection.DEPOSIT -> R.string.depositing.toTextWrapper()
        }
    }

    override fun showPopup() {
        when (val currentActivity = activity) {
            is MainModuleActivity -> {
                currentActivity.finish()
            }
            else -> {
                router.refresh()
            }
        }
    }

    /**
     * Returns true only after an app activity was started, which stops the web view loading that
     * URL. Any other URL, including a non-network one, returns false.
     */
    override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
        val urlString = request?.url?.toString()
        if (urlString != null && URLUtil.isNetworkUrl(urlString)) {
            // This is a case-insensitive substring match anywhere in the URL, so
            // "…?status=SUCCESS" counts. It fires even when the URL is then opened in an app.
            if (urlString.contains("success", ignoreCase = true)) {
                paymentWebViewModel.handleSuccess()
            }

            val uri = urlString.parseUri()
            val host = uri?.host
            val supportedPaymentApps = args.payment.paymentAppInfoList
            val ctx: Context? = activity
            if (uri != null && host != null && supportedPaymentApps != null && ctx != null) {
                // Hosts must match exactly, so a subdomain does not match. The loop stops at the
                // first entry whose intent resolves.
                supportedPaymentApps
                    .let { appInfoList -> appInfoList.filter { appInfo -> appInfo.host == host } }
                    .ifEmpty { null }
                    ?.forEach { appInfo ->
                        // Open the URL in the matching payment app if it is installed
                        val intent = try {
                            Intent.parseUri(uri.toString(), 0)
                        } catch (e: Throwable) {
                            logger.logValue(e)
                            null
                        }
                        // Clearing the component and selector leaves the package as the only thing
                        // directing the intent.
                        intent?.setPackage(appInfo.packageName)?.setComponent(null)?.setSelector(null)
                        if (intent != null && intent.resolveActivity(ctx.packageManager) != null) {
                            ctx.startActivity(intent)
                            return true
                        }
                    }
            }
        }
        return false
    }
}
