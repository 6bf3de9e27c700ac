/*
 * Holds one payment method and renders it. It picks the web screen command for its direction,
 * looks up its title and description for a language, and fills the plain or favourite list row.
 * The plain row shows the raw name. The favourite row and getPaymentName prefer the title for the
 * language and fall back to name.
 */
package com.welteza.app.model

import app.contracts.LanguageStorage
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.StringText
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.forScreens.mainFlow.DepositWebNavCmd
import com.welteza.app.model.forScreens.mainFlow.WithdrawalWebNavCmd
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentFavouriteVH
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentVH
import com.welteza.app.util.bindImageUrl
import com.welteza.app.util.bindText_2
import com.welteza.app.util.bindVisibility_2
import java.io.Serializable

data class PaymentImpl(
    override val order: Int,
    override val paymentId: String,
    override val paymentUrl: String,
    override val paymentDirection: PaymentDirection,
    override val isExternalOpening: Boolean,
    override val isFavouritePayment: Boolean,
    private val name: String?,
    private val imageUrl: String?,
    private val titleText: Map<String, String>?,
    private val descriptionText: Map<String, String>?
) : Payment, Serializable {

    /**
     * The when covers both directions with no else, so a new PaymentDirection value needs its own
     * command here.
     */
    override fun createNavCmd(olimpAppEnvironment: OlimpAppEnvironment): NavCmd {
        return when (paymentDirection) {
            PaymentDirection.DEPOSIT -> DepositWebNavCmd(payment = this)
            PaymentDirection.WITHDRAWAL -> WithdrawalWebNavCmd(payment = this)
        }
    }

    /**
     * As the favourite item shows it: the title in that language, else the plain name.
     */
    override fun getPaymentName(languageStorage: LanguageStorage): TextWrapper =
        StringText(titleText.getLanguageText(languageStorage.language) ?: name.orEmpty())

    override fun bindPaymentVH(paymentVH: PaymentVH, olimpAppEnvironment: OlimpAppEnvironment) {
        // The plain row ignores the title and description maps and the environment, showing only
        // name and image.
        paymentVH.paymentNameTextView.bindText_2(name)
        paymentVH.paymentImageView.bindImageUrl(imageUrl)
    }

    override fun bindPaymentFavouriteVH(
        paymentFavouriteVH: PaymentFavouriteVH,
        olimpAppEnvironment: OlimpAppEnvironment
    ) {
        // If no title is found for the current language, the favourite row falls back to name,
        // which may itself be null.
        val titleText = this.titleText.getLanguageText(olimpAppEnvironment.getLanguage()) ?: this.name
        val descriptionText = this.descriptionText.getLanguageText(olimpAppEnvironment.getLanguage())
        paymentFavouriteVH.run {
            paymentTitleTextView.bindText_2(titleText)
            paymentDescriptionTextView.run {
                bindText_2(descriptionText)
                // Hides the description line when no text is found for the language or the text is
                // only whitespace.
                bindVisibility_2(!descriptionText.isNullOrBlank())
            }
            paymentImageView.bindImageUrl(imageUrl)
        }
    }
}
