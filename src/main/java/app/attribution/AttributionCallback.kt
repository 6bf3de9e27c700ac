/*
 * Receives attribution callbacks and acts only on a conversion flagged as the first launch, when
 * it hands a deep link and a promo-code flag to the sign-up flow. Every other callback only logs.
 * The deferred args and link are set before processPendingDeepLink is called.
 */
package app.attribution

import app.actions.DeepLinkActivityCallbacks
import com.appsflyer.AppsFlyer2dXConversionCallback
import com.appsflyer.deeplink.DeepLinkResult
import com.welteza.app.model.KoinHelper

class AttributionCallback(
    private val signUpFlow: DeepLinkActivityCallbacks
) : AppsFlyer2dXConversionCallback() {

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        KoinHelper.logger.logWithTag("attributionData = $attributionData", "APPS_FLYER_DEBUG_TAG")
    }

    override fun onAttributionFailure(errorMessage: String) {
        KoinHelper.logger.logValue("errorMessage = $errorMessage")
    }

    override fun onConversionDataFail(errorMessage: String) {
        KoinHelper.logger.logValue("errorMessage = $errorMessage")
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        val logger = KoinHelper.logger

        logger.logValue("conversionData = $conversionData")

        // A missing key or a non-Boolean value counts as false, so nothing is passed to the
        // sign-up flow.
        val isFirstLaunch = conversionData["is_first_launch"] as? Boolean ?: false

        logger.logValue("isFirstLaunch = $isFirstLaunch")

        if (isFirstLaunch) {
            // deep_link_value is preferred, and af_dp is used only when the first is absent or not
            // a String. If both are missing, null is still set as the deferred link and processed.
            val deepLink = conversionData["deep_link_value"] as? String
                ?: conversionData["af_dp"] as? String

            KoinHelper.logger.logValue("deepLink = $deepLink")

            // This flag travels with the deferred link, whether or not a link was found.
            val args = mapOf(
                "save_promo_code" to true
            )

            signUpFlow.deferredArgs = args

            signUpFlow.deferredDeepLink = deepLink
            signUpFlow.processPendingDeepLink()
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        super.onDeepLinking(deepLinkResult)

        KoinHelper.logger.logValue("deepLinkResult = $deepLinkResult")
    }
}
