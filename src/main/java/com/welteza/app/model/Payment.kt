package com.welteza.app.model

import app.contracts.LanguageStorage
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.paymentFlow.item.PaymentFavouriteItem
import com.welteza.app.ui.paymentFlow.item.PaymentItem
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentFavouriteVH
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import java.io.Serializable

interface Payment : Serializable {

    val paymentId: String
    val paymentUrl: String
    val order: Int
    val paymentDirection : PaymentDirection
    val isFavouritePayment: Boolean
    val isExternalOpening: Boolean

    /** The address the payment page is opened at. */
    val finalPaymentUrl: String get() = paymentUrl

    /** An externally opened payment goes to the browser, any other to the in-app web view. */
    val webDisplayType: WebDisplayType
        get() = if (isExternalOpening) WebDisplayType.BROWSER else WebDisplayType.WEB_VIEW

    /**
     * Only the favourite flag picks the item type; order and direction play no part here.
     */
    fun createFlexibleItem(): FlexibleItem {
        return if (isFavouritePayment) {
            PaymentFavouriteItem(this)
        } else {
            PaymentItem(this)
        }
    }

    /**
     * Called with the current environment, so each payment decides its own target screen.
     */
    fun createNavCmd(olimpAppEnvironment: OlimpAppEnvironment) : NavCmd

    /**
     * The name shown for the payment in the storage's language.
     */
    fun getPaymentName(languageStorage: LanguageStorage): TextWrapper

    fun bindPaymentVH(paymentVH: PaymentVH, olimpAppEnvironment: OlimpAppEnvironment)

    fun bindPaymentFavouriteVH(
        paymentFavouriteVH: PaymentFavouriteVH,
        olimpAppEnvironment: OlimpAppEnvironment
    )
}
