/*
 * Pairs a decoded bitmap with its splash screen record and a shown count.
 */
package com.welteza.app.model

import android.graphics.Bitmap

class LocalSplashScreenWrapper(
    val bitmap: Bitmap,
    val screen: LocalSplashScreen,
    val shownCount: Int,
) {

}
