package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** One payment method of the deposit or withdrawal list; the list is keyed by the method's id. */
class PaymentMethodData {
    @ApiField("name") val name: String? = null
    @ApiField("img") val imagePath: String? = null
    @ApiField("min") val minAmount: String? = null
    @ApiField("max") val maxAmount: String? = null
    @ApiField("description") val description: String? = null
}
