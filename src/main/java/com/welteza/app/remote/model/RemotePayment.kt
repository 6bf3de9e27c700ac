/*
 * Serializable value describing one payment option: ordering, name and description maps, active,
 * enabled, forced, favorite and limit flags, dark and light image URLs, display and direction
 * enums, an availability condition, and per-currency minimum and maximum amounts. Callers read it
 * through explicit getters, and getMinAmount and getMaxAmount pick one currency's bound out of the
 * keyed maps. equals, hashCode and toString span all seventeen fields, so any difference separates
 * two instances, including null against a present value.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.PaymentDirection
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only isActive, paymentId and paymentDirection have non-null types. Every other getter passes a
 * missing value through as null rather than supplying a default.
 */
class RemotePayment(
    private val order: Int?,
    private val nameMap: Map<String, String>?,
    private val isActive: Boolean,
    private val paymentId: String,
    private val isEnabled: Boolean?,
    private val conditions: AvailabilityCondition?,
    private val imageUrlDark: String?,
    private val imageUrlLight: String?,
    private val forcedDisplay: Boolean?,
    private val descriptionMap: Map<String, String>?,
    private val webDisplayType: WebDisplayType?,
    private val paymentDirection: PaymentDirection,
    private val isLimitExhausted: Boolean?,
    private val isFavoritePayment: Boolean?,
    private val maxAmountCurrencyIdMap: Map<Int, BigDecimal>?,
    private val minAmountCurrencyIdMap: Map<Int, BigDecimal>?,
    private val additionalRemotePayment: AdditionalRemotePayment?
) : Serializable {

    fun getOrder(): Int? = order
    fun getNameMap(): Map<String, String>? = nameMap
    fun isActive(): Boolean = isActive
    fun getPaymentId(): String = paymentId
    /**
     * Nullable Booleans such as this one have three states, so callers must handle null apart from
     * false.
     */
    fun isEnabled(): Boolean? = isEnabled
    fun getConditions(): AvailabilityCondition? = conditions
    fun getImageUrlDark(): String? = imageUrlDark
    fun getImageUrlLight(): String? = imageUrlLight
    fun getForcedDisplay(): Boolean? = forcedDisplay
    fun getDescriptionMap(): Map<String, String>? = descriptionMap
    fun getWebDisplayType(): WebDisplayType? = webDisplayType

    fun isLimitExhausted(): Boolean? = isLimitExhausted
    fun isFavoritePayment(): Boolean? = isFavoritePayment
    fun getMinAmountCurrencyIdMap(): Map<Int, BigDecimal>? = minAmountCurrencyIdMap
    fun getMaxAmountCurrencyIdMap(): Map<Int, BigDecimal>? = maxAmountCurrencyIdMap

    /**
     * Returns null both when the map is absent and when the currency id has no entry. For example,
     * with {1 to 10.00}, getMinAmount(1) gives 10.00 and getMinAmount(2) gives null.
     */
    fun getMinAmount(currencyId: Int): BigDecimal? = minAmountCurrencyIdMap?.get(currencyId)
    fun getMaxAmount(currencyId: Int): BigDecimal? = maxAmountCurrencyIdMap?.get(currencyId)


    fun getAdditionalRemotePayment(): AdditionalRemotePayment? = additionalRemotePayment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemotePayment) return false

        if (order != other.order) return false
        if (nameMap != other.nameMap) return false
        if (isActive != other.isActive) return false
        if (paymentId != other.paymentId) return false
        if (isEnabled != other.isEnabled) return false
        if (conditions != other.conditions) return false
        if (imageUrlDark != other.imageUrlDark) return false
        if (imageUrlLight != other.imageUrlLight) return false
        if (forcedDisplay != other.forcedDisplay) return false
        if (descriptionMap != other.descriptionMap) return false
        if (webDisplayType != other.webDisplayType) return false
        if (paymentDirection != other.paymentDirection) return false
        if (isLimitExhausted != other.isLimitExhausted) return false
        if (isFavoritePayment != other.isFavoritePayment) return false
        // BigDecimal equality includes scale, so maps holding 10.0 and 10.00 for the same currency
        // make two payments unequal.
        if (maxAmountCurrencyIdMap != other.maxAmountCurrencyIdMap) return false
        if (minAmountCurrencyIdMap != other.minAmountCurrencyIdMap) return false
        if (additionalRemotePayment != other.additionalRemotePayment) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null. Fields are folded in the same order equals checks
        // them, so equal payments always produce equal hashes.
        var result = order?.hashCode() ?: 0
        result = 31 * result + (nameMap?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        result = 31 * result + paymentId.hashCode()
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (imageUrlDark?.hashCode() ?: 0)
        result = 31 * result + (imageUrlLight?.hashCode() ?: 0)
        result = 31 * result + (forcedDisplay?.hashCode() ?: 0)
        result = 31 * result + (descriptionMap?.hashCode() ?: 0)
        result = 31 * result + (webDisplayType?.hashCode() ?: 0)
        result = 31 * result + paymentDirection.hashCode()
        result = 31 * result + (isLimitExhausted?.hashCode() ?: 0)
        result = 31 * result + (isFavoritePayment?.hashCode() ?: 0)
        result = 31 * result + (maxAmountCurrencyIdMap?.hashCode() ?: 0)
        result = 31 * result + (minAmountCurrencyIdMap?.hashCode() ?: 0)

        result = 31 * result + (additionalRemotePayment?.hashCode() ?: 0)
        return result
    }

    /**
     * The output lists every field, including those with no getter, and prints each amount map as
     * a whole.
     */
    override fun toString(): String {
        return "RemotePayment(order=$order, nameMap=$nameMap, isActive=$isActive, paymentId=$paymentId, isEnabled=$isEnabled, conditions=$conditions, imageUrlDark=$imageUrlDark, imageUrlLight=$imageUrlLight, forcedDisplay=$forcedDisplay, descriptionMap=$descriptionMap, webDisplayType=$webDisplayType, paymentDirection=$paymentDirection, isLimitExhausted=$isLimitExhausted, isFavoritePayment=$isFavoritePayment, maxAmountCurrencyIdMap=$maxAmountCurrencyIdMap, minAmountCurrencyIdMap=$minAmountCurrencyIdMap, additionalRemotePayment=$additionalRemotePayment)"
    }
}
