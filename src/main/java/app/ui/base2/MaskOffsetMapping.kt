package app.ui.base2

import androidx.compose.ui.text.input.OffsetMapping

class MaskOffsetMapping(
    private val mask: String,
    private val placeholder: Char
) : OffsetMapping {

    /**
     * Mask literals before the cursor shift it. With mask "XX-XX", original offset 3 maps to 4,
     * past the dash.
     */
    override fun originalToTransformed(offset: Int): Int {
        // Input past the placeholders is cut off by the transformation, so it maps to the end.
        val kept = minOf(offset, mask.count { it == placeholder })
        var offsetTransformed = 0
        var offsetOriginal = 0
        while (offsetTransformed < kept + offsetOriginal) {
            if (mask[offsetTransformed++] != placeholder) offsetOriginal++
        }
        return kept + offsetOriginal
    }

    /**
     * With mask "XX-XX", transformed offset 4 counts one literal in "XX-X" and maps back to 3.
     */
    override fun transformedToOriginal(offset: Int): Int =
        offset - mask.take(offset).count { it != placeholder }
}
