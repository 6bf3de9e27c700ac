package com.welteza.app.model

import java.io.Serializable

/**
 * The part of an AvailabilityCondition that a build may add on top of the common filters; it is
 * checked last. The default, used by every parsed and preset condition, places no restriction.
 */
open class AdditionalAvailabilityCondition : Serializable {

    open fun check(params: ACCheckParams): Boolean = true

    companion object {
        val default = AdditionalAvailabilityCondition()
    }
}
