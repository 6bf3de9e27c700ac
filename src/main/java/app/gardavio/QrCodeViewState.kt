/*
 * Holds a QR code string as serializable view state.
 */
package app.gardavio

import java.io.Serializable

data class QrCodeViewState(
    val qrCode: String
) : Serializable {

    override fun toString(): String = "GardaVioViewState(qrCode=$qrCode)"
}
