/*
 * Formats input against a mask where each 'X' takes one typed character and other characters are
 * inserted as literals, with MaskOffsetMapping translating cursor positions.
 */
package app.ui.base2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskVisualTransformation(
    private val mask: String
) : VisualTransformation {

    private val placeholder = 'X'
    private val maskLength = mask.count { it == placeholder }

    override fun filter(text: AnnotatedString): TransformedText {

        // Input past the placeholder count is not shown, so mask "XX-XX" displays at most four
        // characters.
        val out = if (text.length > maskLength)
            text.take(maskLength)
        else
            text

        return TransformedText(
            text = AnnotatedString.Builder().apply {
                var index = 0
                var offset = 0

                // Literal mask characters are copied up to the next placeholder, which takes the next input character
                while (index < out.length && offset < mask.length) {
                    if (mask[offset] == placeholder) append(out[index++])
                    else {
                        // Truncation ensures a placeholder remains while input is left, so indexOf
                        // never returns -1; "XX-XX" with "1234" gives "12-34", while "12" stops
                        // before the dash.
                        val nextSkip = mask.indexOf(placeholder, offset)
                        append(mask.substring(offset, nextSkip))
                        offset = nextSkip
                        continue
                    }
                    offset++
                }
            }.toAnnotatedString(),
            offsetMapping = MaskOffsetMapping(
                mask = mask,
                placeholder = placeholder
            )
        )
    }

    /**
     * Equal masks give equal transformations; hashCode uses only mask because placeholder is
     * always 'X'.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
