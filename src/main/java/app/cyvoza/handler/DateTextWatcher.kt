/*
 * Formats a date-of-birth field as dd.mm.yyyy while the user types. After each change it splits
 * the text on dots and checks and pads day, month and year in that order. It then rewrites the
 * whole field through setFormattedText, or empties it through clearText on an invalid part or on
 * any deletion. currentText holds the last text this watcher wrote, so its own rewrites are
 * recognised and skipped. DateInputHelper supplies the digit parsing and the two-digit current
 * year used to complete years.
 */
package app.cyvoza.handler

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.common.util.setCursorPosition
import app.common.util.updateText

class DateTextWatcher(
    private val editText: EditText,
    private val dateHelper: DateInputHelper
) : TextWatcher {

    private var currentText = editText.text?.toString() ?: ""

    private fun clearText() {
        currentText = ""
        editText.updateText("")
        editText.setCursorPosition(0)
    }

    override fun afterTextChanged(s: Editable?) {
        val newString = s?.toString() ?: ""

        if (currentText == newString) return

        // Any shortening, even one deleted character, clears the whole field rather than editing a
        // single part.
        if (newString.length < currentText.length) {
            clearText()
            return
        }

        // Each part is judged on its own, e.g. "12.1" gives day "12", month "1" and no year.
        val split = newString.split(".")
        val dayString: String? = split.getOrNull(0)
        val monthString: String? = split.getOrNull(1)
        val yearString: String? = split.getOrNull(2)

        when {
            dayString == null -> return clearText()

            dayString.length == 0 -> return clearText()
            dayString.length == 1 -> {
                val firstInt: Int? = dateHelper.parseDigit(dayString.getOrNull(0))
                when {
                    firstInt == null -> return clearText()
                    // Day digits 0 to 3 may still take a second digit, so they wait; 4 to 9 are
                    // padded and closed, so "5" becomes "05.".
                    firstInt == 0 || firstInt == 1 || firstInt == 2 || firstInt == 3 -> return setFormattedText("$firstInt")
                    else -> return setFormattedText("0$firstInt.")
                }
            }
            dayString.length == 2 -> {
                val firstInt = dateHelper.parseDigit(dayString.getOrNull(0))
                val secondInt = dateHelper.parseDigit(dayString.getOrNull(1))
                val fixedFirstInt = when {
                    firstInt == null || secondInt == null -> return clearText()

                    // "00" becomes "01", 32 to 39 are capped to "31", and a first digit above 3
                    // clears the field.
                    firstInt == 0 && secondInt == 0 -> "01"
                    firstInt == 0 -> "$firstInt$secondInt"

                    firstInt == 1 -> "$firstInt$secondInt"
                    firstInt == 2 -> "$firstInt$secondInt"

                    firstInt == 3 && (secondInt == 0 || secondInt == 1) -> "$firstInt$secondInt"
                    firstInt == 3 -> "${firstInt}1" //must not be more than 31

                    else -> return clearText()
                }
                when {
                    // With the day complete and no month yet, a dot is appended, so typing "12"
                    // yields "12.".
                    monthString == null -> return setFormattedText("$fixedFirstInt.")
                    monthString.isEmpty() -> return setFormattedText("$fixedFirstInt.")
                    monthString.length == 1 -> {
                        val firstInt = dateHelper.parseDigit(monthString.getOrNull(0))
                        when {
                            firstInt == null -> return clearText()
                            // Month 0 or 1 waits for a second digit, while 2 to 9 is padded and
                            // closed, so "12.4" becomes "12.04.".
                            firstInt == 0 || firstInt == 1 -> return setFormattedText("$fixedFirstInt.$firstInt")
                            else -> return setFormattedText("$fixedFirstInt.0$firstInt.")
                        }
                    }
                    monthString.length == 2 -> {
                        val firstInt = dateHelper.parseDigit(monthString.getOrNull(0))
                        val secondInt = dateHelper.parseDigit(monthString.getOrNull(1))
                        val fixedSecondInt = when {
                            firstInt == null || secondInt == null -> return clearText()

                            // "00" becomes "01", 13 to 19 are capped to "12", and a first digit
                            // above 1 clears the field.
                            firstInt == 0 && secondInt == 0 -> "01"
                            firstInt == 0 -> "$firstInt${secondInt}"

                            firstInt == 1 && (secondInt == 0 || secondInt == 1 || secondInt == 2) -> "$firstInt$secondInt"
                            firstInt == 1 -> "${firstInt}2" //must not be more than 12

                            else -> return clearText()
                        }
                        when {
                            yearString == null -> return setFormattedText("$fixedFirstInt.$fixedSecondInt.")
                            yearString.isEmpty() -> return setFormattedText("$fixedFirstInt.$fixedSecondInt.")
                            yearString.length == 1 || yearString.length == 2 || yearString.length == 3 || yearString.length == 4 -> {
                                // A year that is not an integer in 0..9999 clears the field;
                                // otherwise guessable prefixes are completed, e.g. with
                                // twoDigitYear 30: 5 gives "195", 30 gives "2030", 45 gives "1945"
                                // and 12 gives "2012", while 1, 2, 19 and 20 stay, and values from
                                // 100 up are written back as plain numbers.
                                val yearInt = yearString.toIntOrNull()?.takeIf { int ->
                                    int >= 0 && int <= 9999
                                } ?: return clearText()
                                // complete the year where it can be guessed
                                val fixedYear: String = when {
                                    //if user set 1 => we set 1 and etc
                                    yearInt == 1 || yearInt == 2 || yearInt == 19 || yearInt == 20 -> yearInt.toString()

                                    //if user set integers from 3 to 9 - we set 19x
                                    yearInt in 3..9 -> "19$yearInt"

                                    //if user set current 2 digits year => add to year 4 digit current year with 20xx
                                    yearInt == dateHelper.twoDigitYear -> "20${dateHelper.twoDigitYear}"

                                    //handle last 100 years
                                    dateHelper.twoDigitYear <= yearInt && yearInt < 100 -> "19$yearInt"

                                    //handle years of the current century
                                    yearInt >= 0 && yearInt <= dateHelper.twoDigitYear -> "20$yearInt"

                                    else -> yearInt.toString()
                                }
                                // The year is never closed with a dot; a fifth year digit falls to
                                // the else branch below and clears the field.
                                return setFormattedText("$fixedFirstInt.$fixedSecondInt.$fixedYear")
                            }
                            else -> return clearText()
                        }

                    }
                    else -> return clearText()
                }
            }
            else -> return clearText()
        }
    }

    /**
     * currentText is set before the write, so the equality check in afterTextChanged treats the
     * resulting callback as no change; the cursor then moves to the end.
     */
    private fun setFormattedText(formatResultText: String) {
        currentText = formatResultText
        editText.updateText(currentText)
        editText.setCursorPosition(currentText.length)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
