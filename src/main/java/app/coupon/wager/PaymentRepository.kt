/*
 * Builds the deposit or withdrawal payment methods by combining the remote RemotePayment entries
 * for that direction with either a signed payment API URL or a supplied list of payments.
 * buildPayment resolves one id: it signs it through the cached settings' paymentsApi, then fills
 * each field from the matching remote entry or from RemoteSettingsDefaults.payment. buildPayments
 * merges incoming payments with remote entries, lets non-null remote values override incoming
 * ones, and renumbers the order. Both methods drop payments that are disabled or whose conditions
 * fail against check params built at call time.
 */
package app.coupon.wager

import app.contracts.LanguageStorage
import app.actions.AcCheckParamsProvider
import app.config.AppSettings
import app.config2.RemoteSettingsDefaults
import app.drive.Payment as Payment2
import com.welteza.app.model.PaymentDirection
import app.leaderboard.contract.ServiceProvider
import app.mapping2.PaymentMapper
import app.payments.Payment
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.toLanguageMap
import com.welteza.app.remote.model.RemotePayment

class PaymentRepository(
    private val apiScope: ServiceProvider,
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider
) : PaymentMapper {

    /**
     * compareValues ranks null below any value, though buildPayments only sorts entries whose
     * order is non-null.
     */
    class RemotePaymentOrderComparator : Comparator<RemotePayment> {
        override fun compare(o1: RemotePayment, o2: RemotePayment): Int {
            return compareValues(o1.getOrder(), o2.getOrder())
        }
    }

    /**
     * Used as the final sort step of buildPayments.
     */
    class PaymentOrderComparator : Comparator<Payment> {
        override fun compare(o1: Payment, o2: Payment): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    /**
     * Returns null when there are no cached settings or paymentsApi, when signing throws, or when
     * the built payment is disabled or fails its conditions.
     */
    override fun buildPayment(
        user: User,
        paymentId: String,
        paymentDirection: PaymentDirection
    ): Payment? {
        val paymentApi = apiScope.getCacheStore().getSettings()?.paymentsApi ?: return null
        val paymentsSettings = remoteSettingsGetter.paymentsSettings
        val paymentDefaults = RemoteSettingsDefaults.payment
        // The direction selects which remote list is searched; buildPayments selects it the same
        // way.
        val remotePayments = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> paymentsSettings.depositRemotePayments
            PaymentDirection.WITHDRAWAL -> paymentsSettings.withdrawalRemotePayments
        }
        // A missing remote entry is allowed; every field then falls back to the defaults, and
        // paymentUrl to the signed URL.
        val remotePayment = remotePayments.firstOrNull { it.getPaymentId() == paymentId }

        // получаем ссылку
        val remoteUrl = try {
            // Any Throwable from signing makes the whole build return null instead of falling back
            // to a default URL.
            paymentApi.signPayment(paymentId, paymentDirection)
        } catch (e: Throwable) {
            return null
        }

        val minAmount = remotePayment?.getMinAmount(user.betCurrency.id)
        val maxAmount = remotePayment?.getMaxAmount(user.betCurrency.id)
        // With limits enabled and both amounts known, the limit counts as exhausted when the
        // minimum exceeds the maximum: min 500 and max 100 gives true, and equal amounts give
        // false. A missing amount uses the default flag, and with limits disabled the flag is
        // always false.
        val isLimitExhausted = if (paymentsSettings.isLimitsEnabled) {
            if (minAmount == null || maxAmount == null) {
                paymentDefaults.isLimitExhausted
            } else {
                minAmount > maxAmount
            }
        } else false
        // For nameMap, the remote map wins, then the payment id turned into a language map for the
        // current language, then the default. For paymentUrl, the remote additional URL wins over
        // the signed one.
        return Payment(
            order = remotePayment?.getOrder() ?: paymentDefaults.order,
            paymentId = paymentId,
            minAmount = minAmount ?: paymentDefaults.minAmount,
            maxAmount = maxAmount ?: paymentDefaults.maxAmount,
            descriptionMap = remotePayment?.getDescriptionMap() ?: paymentDefaults.descriptionMap,
            webDisplayType = remotePayment?.getWebDisplayType() ?: paymentDefaults.webDisplayType,
            paymentDirection = paymentDirection,
            isLimitExhausted = isLimitExhausted,
            imageUrlDark = remotePayment?.getImageUrlDark() ?: paymentDefaults.imageUrlDark,
            imageUrlLight = remotePayment?.getImageUrlLight() ?: paymentDefaults.imageUrlLight,
            isFavoritePayment = remotePayment?.isFavoritePayment() ?: paymentDefaults.isFavoritePayment,
            nameMap = remotePayment?.getNameMap() ?: paymentId.toLanguageMap(languageSettings.language)
            ?: paymentDefaults.nameMap,
            isEnabled = remotePayment?.isEnabled() ?: paymentDefaults.isEnabled,
            conditions = remotePayment?.getConditions() ?: paymentDefaults.conditions,
            paymentUrl = remotePayment?.getAdditionalRemotePayment()?.paymentUrl ?: remoteUrl,
            paymentAppInfoList = remotePayment?.getAdditionalRemotePayment()?.paymentAppInfoList ?: paymentDefaults.paymentAppInfoList
        ).takeIf {
            // takeIf yields null unless the payment is enabled and its conditions pass.
            it.isEnabled &&
                    it.conditions.check(
                        acCheckParamsProvider.buildCheckParams()
                    )
        }
    }

    /**
     * Output order: remote entries that matched an incoming payment or are forced to display, then
     * incoming payments with no remote entry of the same id. The list is then filtered by enabled
     * state and conditions, and sorted by order.
     */
    override fun buildPayments(
        user: User,
        payments: List<Payment2>,
        paymentDirection: PaymentDirection
    ): List<Payment> {
        val paymentsSettings = remoteSettingsGetter.paymentsSettings
        val paymentDefaults = RemoteSettingsDefaults.payment
        val resultPayments: MutableList<Payment> = mutableListOf()
        val remotePayments = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> paymentsSettings.depositRemotePayments
            PaymentDirection.WITHDRAWAL -> paymentsSettings.withdrawalRemotePayments
        }
        // remote payments without an order go first, the ordered ones follow sorted by order
        val (leaderboardRemotePayments, orphanRemotePayments) =
            remotePayments.partition { it.getOrder() != null }
        // Example: remote orders [null, 3, 1] become [null, 1, 3]. Position in this list, not the
        // remote order value, sets the final order, because merged entries are numbered 0, 1, 2 in
        // this sequence.
        val sortedRemotePayments =
            orphanRemotePayments + leaderboardRemotePayments.sortedWith(
                RemotePaymentOrderComparator()
            )
        // Incoming payments are numbered from the remote entry count upward: with 3 remote entries
        // they get 3, 4, 5 and so on. Those left unmerged therefore sort after every
        // remote-derived payment.
        var currentOrder = sortedRemotePayments.size
        payments.forEach { lpPayment ->
            val minAmount = lpPayment.minAmount
            val maxAmount = lpPayment.maxAmount
            // This is the same limit rule as in buildPayment, with the comparison written from the
            // maximum's side.
            val isLimitExhausted = if (paymentsSettings.isLimitsEnabled) {
                if (maxAmount == null || minAmount == null) {
                    paymentDefaults.isLimitExhausted
                } else {
                    maxAmount < minAmount
                }
            } else false
            // Incoming payments start enabled and use one image for both dark and light. Display
            // type, favorite flag, conditions and app info come from the defaults.
            resultPayments.add(
                Payment(
                    order = currentOrder++,
                    paymentId = lpPayment.id,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    isLimitExhausted = isLimitExhausted,
                    descriptionMap = lpPayment.description.toLanguageMap(languageSettings.language),
                    webDisplayType = paymentDefaults.webDisplayType,
                    paymentDirection = paymentDirection,
                    paymentUrl = lpPayment.url,
                    imageUrlDark = lpPayment.imageUrl,
                    imageUrlLight = lpPayment.imageUrl,
                    isFavoritePayment = paymentDefaults.isFavoritePayment,
                    nameMap = lpPayment.name.toLanguageMap(languageSettings.language),
                    isEnabled = true,
                    conditions = paymentDefaults.conditions,
                    paymentAppInfoList = paymentDefaults.paymentAppInfoList
                )
            )
        }

        val mergedPayments: MutableList<Payment> = mutableListOf()
        var currentOrderRemotePayment = 0
        sortedRemotePayments.forEach { remotePayment ->
            val payment = resultPayments.firstOrNull { it.paymentId == remotePayment.getPaymentId() }
            if (payment != null) {
                // Each non-null remote field overrides the incoming one. App info instead falls
                // back to the defaults, and isLimitExhausted comes from the remote flag rather
                // than a min/max comparison.
                mergedPayments.add(
                    Payment(
                        order = currentOrderRemotePayment++,
                        paymentId = remotePayment.getPaymentId(),
                        minAmount =
                        remotePayment.getMinAmount(user.betCurrency.id) ?: payment.minAmount,
                        maxAmount =
                        remotePayment.getMaxAmount(user.betCurrency.id) ?: payment.maxAmount,
                        paymentUrl =
                        remotePayment.getAdditionalRemotePayment()?.paymentUrl
                            ?: payment.paymentUrl,
                        paymentAppInfoList =
                        remotePayment.getAdditionalRemotePayment()?.paymentAppInfoList
                            ?: paymentDefaults.paymentAppInfoList,
                        descriptionMap =
                        remotePayment.getDescriptionMap() ?: payment.descriptionMap,
                        webDisplayType =
                        remotePayment.getWebDisplayType() ?: payment.webDisplayType,
                        paymentDirection = paymentDirection,
                        isLimitExhausted =
                        remotePayment.isLimitExhausted() ?: payment.isLimitExhausted,
                        nameMap = remotePayment.getNameMap() ?: payment.nameMap,
                        imageUrlDark =
                        remotePayment.getImageUrlDark() ?: payment.imageUrlDark,
                        imageUrlLight =
                        remotePayment.getImageUrlLight() ?: payment.imageUrlLight,
                        isFavoritePayment =
                        remotePayment.isFavoritePayment() ?: payment.isFavoritePayment,
                        isEnabled =
                        remotePayment.isEnabled() ?: payment.isEnabled,
                        conditions =
                        remotePayment.getConditions() ?: payment.conditions
                    )
                )
                // A merged entry skips the forced-display check below.
                return@forEach
            }
            // если дефолтного нет, то делаем общую проверку

            val paymentUrl = remotePayment.getAdditionalRemotePayment()?.paymentUrl
            val forcedDisplay = remotePayment.getForcedDisplay()
            // лучше проверить, что forcedDisplay не null.
            if (forcedDisplay?.not() ?: !paymentsSettings.forcedDisplayRemotePayment) return@forEach

            val minAmount = remotePayment.getMinAmount(user.betCurrency.id)
            val maxAmount = remotePayment.getMaxAmount(user.betCurrency.id)
            // The computed flag is used only when the remote isLimitExhausted value is null.
            val isLimitExhausted = if (paymentsSettings.isLimitsEnabled) {
                if (minAmount == null || maxAmount == null) {
                    paymentDefaults.isLimitExhausted
                } else {
                    minAmount > maxAmount
                }
            } else false

            // A forced-display entry without an isEnabled value counts as disabled, so the final
            // filter drops it.
            mergedPayments.add(
                Payment(
                    order = currentOrderRemotePayment++,
                    paymentId = remotePayment.getPaymentId(),
                    minAmount = minAmount ?: paymentDefaults.minAmount,
                    maxAmount = maxAmount ?: paymentDefaults.maxAmount,
                    descriptionMap = remotePayment.getDescriptionMap() ?: paymentDefaults.descriptionMap,
                    webDisplayType = remotePayment.getWebDisplayType() ?: paymentDefaults.webDisplayType,
                    paymentDirection = paymentDirection,
                    isLimitExhausted = remotePayment.isLimitExhausted() ?: isLimitExhausted,
                    paymentUrl = paymentUrl ?: paymentDefaults.paymentUrl,
                    nameMap = remotePayment.getNameMap() ?: paymentDefaults.nameMap,
                    imageUrlLight = remotePayment.getImageUrlLight() ?: paymentDefaults.imageUrlLight,
                    imageUrlDark = remotePayment.getImageUrlDark() ?: paymentDefaults.imageUrlDark,
                    isFavoritePayment = remotePayment.isFavoritePayment() ?: paymentDefaults.isFavoritePayment,
                    isEnabled = remotePayment.isEnabled() ?: false,
                    conditions = remotePayment.getConditions() ?: paymentDefaults.conditions,
                    paymentAppInfoList = remotePayment.getAdditionalRemotePayment()?.paymentAppInfoList ?: paymentDefaults.paymentAppInfoList
                )
            )
        }

        // Keeps incoming payments with no remote entry of the same id. Those with one were already
        // merged above and would otherwise appear twice.
        val leftPayments = resultPayments.filterNot { payment ->
            sortedRemotePayments.any { remotePayment ->
                remotePayment.getPaymentId() == payment.paymentId
            }
        }

        mergedPayments.addAll(leftPayments)

        return mergedPayments
            .filter {
                // Check params are rebuilt for each payment. Filtering runs before sorting, so
                // gaps can remain in the order values, for example 0, 2, 3.
                it.isEnabled && it.conditions.check(acCheckParamsProvider.buildCheckParams())
            }
            .sortedWith(PaymentOrderComparator())
    }
}
