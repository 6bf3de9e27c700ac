/*
 * Checks that trimmed text is a date written exactly as dateFormat writes it: blank text returns
 * allowEmpty, a wrong length fails, and other text is parsed, formatted back and compared.
 */
package app.ui.input2

import app.common.util.formatTimestamp
import java.text.DateFormat

class DateFormatValidator(private val allowEmpty: Boolean, private val length: Int, private val dateFormat: DateFormat) :
    Function1<String, Boolean> {
    override fun invoke(input: String): Boolean {
        val text = input.trim()

        return when {
            text.isBlank() -> allowEmpty
            text.length != length -> false
            else -> {
                try {
                    val date = dateFormat.parse(text)
                    if (date != null) {
                        // The round trip rejects text that the parser accepts but would write
                        // differently; a null date or any thrown error also fails.
                        text == date.time.formatTimestamp(dateFormat)
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    false
                }
            }
        }
    }
}
