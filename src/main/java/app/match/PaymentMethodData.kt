package app.match

import com.google.gson.annotations.SerializedName

/** One payment method of the deposit or withdrawal list; the list is keyed by the method's id. */
class PaymentMethodData {
    @SerializedName("name") val name: String? = null
    @SerializedName("img") val imagePath: String? = null
    @SerializedName("min") val minAmount: String? = null
    @SerializedName("max") val maxAmount: String? = null
    @SerializedName("description") val description: String? = null
}
