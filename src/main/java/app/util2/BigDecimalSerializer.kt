/*
 * Lets kotlinx.serialization carry BigDecimal as a string primitive named decimal, so no value
 * passes through a floating-point number.
 */
package app.util2

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("decimal", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BigDecimal =
        decoder.decodeString().toBigDecimal()

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids exponent form: 1E+3 is written as 1000, which deserialize reads
        // back as a numerically equal value.
        encoder.encodeString(value.toPlainString())
    }
}
