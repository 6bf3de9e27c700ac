/*
 * Bundles several nested settings objects with a support phone string and a rules URL map, which
 * alone may be null.
 */
package com.welteza.app.remote.model

data class AdditionalInfoSettings(
    val sbaSettings: SbaSettings,
    val rulesUrlMap: Map<String, String>?,
    val supportPhone: String,
    val userEditSettings: UserEditSettings,
    val dalvaZaSettings: BestExpressSettings,
    val insure10000PromoSettings: Insure10000PromoSettings,
)
