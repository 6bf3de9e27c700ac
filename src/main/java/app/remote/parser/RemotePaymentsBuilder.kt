/*
 * Merges a remote list of payment entries with the built-in defaults for one payment direction.
 * Each map entry with an id consumes the default with that id. Each of its fields comes from the
 * map when present and otherwise from that default. Defaults the remote list never names are
 * appended after the remote entries, and inactive payments are dropped at the end.
 */
package app.remote.parser

import com.welteza.app.model.PaymentAppInfo
import com.welteza.app.model.WebDisplayType
import com.welteza.app.remote.model.AdditionalRemotePayment
import com.welteza.app.remote.model.RemotePayment
import app.config2.RemoteSettingsDefaults
import app.common.util.toBooleanOrNull
import app.common.util.toIntBigDecimalMap
import app.common.util.toInteger
import app.common.util.toNonNullHashMap
import app.common.util.toNonNullList
import app.common.util.toStringMap
import app.common.util.toStringOrNull
import com.welteza.app.model.PaymentDirection

object RemotePaymentsBuilder {

    fun buildRemotePayments(data: List<*>?, paymentDirection: PaymentDirection): ArrayList<RemotePayment> {
        val defaultRemotePayments = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> RemoteSettingsDefaults.paymentsSettings.depositRemotePayments
            PaymentDirection.WITHDRAWAL -> RemoteSettingsDefaults.paymentsSettings.withdrawalRemotePayments
        }
        // A fresh list, so removing matched defaults leaves the shared default list in
        // RemoteSettingsDefaults unchanged.
        val mutableRemotePayments = ArrayList(defaultRemotePayments)
        // With no data, every default is returned, inactive ones included, because the isActive
        // filter at the end is not reached.
        if (data == null) return mutableRemotePayments

        val result = ArrayList<RemotePayment>()
        for (any in data) {
            // Elements that are not maps, or that lack an id, are skipped entirely.
            val map = any.toNonNullHashMap() ?: continue

            // A conditions map is parsed with a null default, so it replaces the default payment's
            // conditions wholesale rather than merging field by field.
            val conditions = map["conditions"].toNonNullHashMap()

            val paymentId = map["id"].toStringOrNull() ?: continue
            // The matched default is removed after use. A second remote entry with the same id
            // therefore finds no default, and both entries are kept.
            val defaultPayment = mutableRemotePayments.firstOrNull { it.getPaymentId() == paymentId }
            defaultPayment?.let { mutableRemotePayments.remove(it) }

            // isActive falls back to true when neither map nor default sets it. forcedDisplay
            // falls back to the settings-wide forcedDisplayRemotePayment.
            val payment = RemotePayment(
                order = map["order"].toInteger() ?: defaultPayment?.getOrder(),
                nameMap = map["name"].toStringMap() ?: defaultPayment?.getNameMap(),
                isActive = map["is_active"].toBooleanOrNull() ?: defaultPayment?.isActive() ?: true,
                paymentId = paymentId,
                isEnabled = map["enabled"].toBooleanOrNull() ?: defaultPayment?.isEnabled(),
                conditions = conditions?.let {
                    AvailabilityConditionParser.parseAvailabilityCondition(
                        null,
                        it
                    )
                } ?: defaultPayment?.getConditions(),
                imageUrlDark = map["image_url_dark"].toStringOrNull() ?: defaultPayment?.getImageUrlDark(),
                imageUrlLight = map["image_url_light"].toStringOrNull() ?: defaultPayment?.getImageUrlLight(),
                forcedDisplay = map["forced_display"].toBooleanOrNull() ?: defaultPayment?.getForcedDisplay()
                ?: RemoteSettingsDefaults.paymentsSettings.forcedDisplayRemotePayment,
                descriptionMap = map["description"].toStringMap() ?: defaultPayment?.getDescriptionMap(),
                webDisplayType = WebDisplayType.ofString(map["opening"].toStringOrNull()) ?: defaultPayment?.getWebDisplayType(),
                paymentDirection = paymentDirection,
                isLimitExhausted = map["is_limit_exhausted"].toBooleanOrNull() ?: defaultPayment?.isLimitExhausted(),
                isFavoritePayment = map["enabled_favorite"].toBooleanOrNull() ?: defaultPayment?.isFavoritePayment(),
                maxAmountCurrencyIdMap = map["max_amount"].toIntBigDecimalMap() ?: defaultPayment?.getMaxAmountCurrencyIdMap(),
                minAmountCurrencyIdMap = map["min_amount"].toIntBigDecimalMap() ?: defaultPayment?.getMinAmountCurrencyIdMap(),
                additionalRemotePayment = run {
                    val defaultInfo = defaultPayment?.getAdditionalRemotePayment()

                    // A present payment_app_settings list replaces the default's list even if no
                    // entry survives. In that case takeIf gives null, not the default list.
                    // Entries without a host are skipped.
                    val paymentAppSettingsData = map["payment_app_settings"].toNonNullList()
                    val paymentAppSettings = if (paymentAppSettingsData != null) {
                        val paymentAppSettings = ArrayList<PaymentAppInfo>()
                        for (i in paymentAppSettingsData.indices) {
                            val appData = paymentAppSettingsData[i].toNonNullHashMap() ?: continue
                            val link = appData["host"].toStringOrNull() ?: continue
                            paymentAppSettings.add(
                                PaymentAppInfo(
                                    host = link,
                                    priority = appData["priority"].toInteger(),
                                    packageName = appData["package_name"].toStringOrNull()
                                )
                            )
                        }
                        // Apps without a priority come first, then the prioritized ones in ascending order
                        paymentAppSettings.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.priority != null }
                            ?.let { map ->
                                val notNullPriorityList =
                                    map[true]?.sortedWith(PaymentAppPriorityComparator<PaymentAppInfo>()).orEmpty()
                                // Apps without a priority keep their input order; the others
                                // follow after a stable sort. Priorities [3, null, 1] give [null,
                                // 1, 3].
                                map[false].orEmpty() + notNullPriorityList
                            }
                    } else {
                        defaultInfo?.paymentAppInfoList
                    }
                    // paymentUrl comes only from the map's "link"; there is no fallback to the
                    // default payment.
                    AdditionalRemotePayment(
                        paymentUrl = map["link"].toStringOrNull(),
                        paymentAppInfoList = paymentAppSettings
                    )
                }
            )
            result.add(payment)
        }
        // Result order is remote entries in list order, then the leftover defaults in default
        // order; the "order" field is not used for sorting here.
        result.addAll(mutableRemotePayments)
        return result.filterTo(ArrayList()) { it.isActive() }
    }
}
