/*
 * Enumerates mobile service platforms, with Nothing as the option for neither.
 */
package com.welteza.app.model

enum class MobileServiceType {
    GooglePlayServices,
    HuaweiMobileServices,
    Nothing,
}
