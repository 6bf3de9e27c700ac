/*
 * Sets up AppsFlyer attribution at app start. It builds a conversion listener that logs conversion
 * data, attribution data and errors through ptl, and saves the referral_code from app-open
 * attribution into AppsFlyerParametersStorage. The listener is registered through init before
 * start, and debug logging is switched on afterwards.
 */
package com.welteza.app.analytics

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.welteza.app.storage.AppsFlyerParametersStorage
import com.welteza.app.storage.impl.AppsFlyerParametersStorageImpl
import com.welteza.app.util.ptl

object AppsFlyerInitializer {
    private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    fun init(application: Application) {
        // A new storage is created on each init call and captured by the listener, which writes to
        // it on app-open attribution.
        val storage: AppsFlyerParametersStorage = AppsFlyerParametersStorageImpl(application)
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                for (attrName in conversionData.keys)
                    ptl("attribute: " + attrName + " = " + conversionData[attrName])
            }

            override fun onConversionDataFail(errorMessage: String) {
                ptl("errorMessage = $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                // A missing referral_code key gives null, and that null is passed to the storage
                // as well.
                val referralCode = attributionData["referral_code"]
                storage.referralCode = referralCode

                for (attrName in attributionData.keys)
                    ptl("attribute: " + attrName + " = " + attributionData[attrName])
            }

            override fun onAttributionFailure(errorMessage: String) {
                ptl("errorMessage: $errorMessage")
            }
        }
        // The listener is attached at init, so start has to follow it for callbacks to
        // reach the listener.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, application)
        AppsFlyerLib.getInstance().start(application)
        AppsFlyerLib.getInstance().setDebugLog(true)
    }
}
