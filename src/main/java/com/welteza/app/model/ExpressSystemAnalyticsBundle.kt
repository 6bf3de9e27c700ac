package com.welteza.app.model

import java.io.Serializable

/**
 * Where an express or system bet was placed: the screen the coupon was opened from (null when
 * unknown) and the coupon screen itself; both go to the bet analytics.
 */
data class ExpressSystemAnalyticsBundle(
    val from: Screen?,
    val screen: Screen,
) : Serializable
