package app.util2

import java.math.BigDecimal
import serialization.Serializer
import descriptors.PrimitiveKind
import descriptors.PrimitiveSerialDescriptor
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder

object BigDecimalSerializer : Serializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("decimal", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BigDecimal =
        decoder.decodeString().toBigDecimal()

    /**
     * toPlainString avoids exponent form, so 1E+3 is written as "1000"; deserialize accepts either
     * form.
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        encoder.encodeString(value.toPlainString())
    }
}
