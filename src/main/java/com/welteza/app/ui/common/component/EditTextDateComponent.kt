/*
 * Formats free typing in a wrapper's edit text into a day.month.year date as the user types, and
 * shows a calendar icon that forwards taps to the given listener. A TextWatcher splits each new
 * text on dots, clamps the day and month parts to valid ranges, and pads or completes the year. It
 * then writes the rebuilt text back with the cursor at the end. The watcher keeps the last text it
 * wrote in previousText, which lets it ignore its own writes and spot deletions. currentYear,
 * taken from the system calendar, decides whether a typed two-digit year gets a 19 or a 20 prefix.
 */
package com.welteza.app.ui.common.component

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welteza.app.R
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.bindSelection
import com.welteza.app.util.bindText
import java.util.Calendar

class EditTextDateComponent(
    listener: View.OnClickListener,
    olimpEditTextWrapper: OlimpEditTextWrapper
) {

    /**
     * Last two digits of the current four-digit year, read from the system calendar once per
     * instance on first use; only the year branches compare against it.
     */
    private val currentYear: Int by lazy {
        Calendar.getInstance().get(Calendar.YEAR).toString().substring(2, 4).toInt()
    }

    init {
        with(olimpEditTextWrapper) {
            setRightImage(R.drawable.ic_calendar)
            setRightImageVisible(true)
            setRightImageOnClickListener(listener)

            with(internalEditText) {
                // The whole formatting runs in afterTextChanged; beforeTextChanged and
                // onTextChanged are left empty.
                addTextChangedListener(object : TextWatcher {

                    // Starts as the text present when the watcher is added; afterwards it holds
                    // whatever clearText or newText last wrote.
                    private var previousText = text?.toString().orEmpty()

                    // Both helpers update previousText before binding, so the equality guard in
                    // afterTextChanged matches the text being written and does not reformat it a
                    // second time.
                    private fun clearText() {
                        previousText = ""

                        bindText("")
                        bindSelection(0)
                    }

                    // The cursor goes to the end so typing continues after an auto-inserted zero
                    // or dot.
                    private fun newText(text: String) {
                        previousText = text

                        bindText(text)
                        bindSelection(text.length)
                    }

                    // Splits the input into day, month and year parts and normalizes each part:
                    // day 01..31, month 01..12, partial years are completed with a 19/20 prefix.
                    // Any deletion clears the whole text.
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString().orEmpty()

                        // skips the text that was just set by newText/clearText
                        if (previousText == text) return
                        // For example, backspace on "12.05." gives "12.05", which is shorter than
                        // previousText, so the field empties instead of losing one character.
                        if (text.length < previousText.length) {
                            clearText()
                            return
                        }

                        // Only the first three dot-separated parts are read; anything after a
                        // third dot is dropped when the text is rebuilt from these parts.
                        val dateList = text.split(".")
                        val dayPart = dateList.getOrNull(0)
                        val monthPart = dateList.getOrNull(1)
                        val yearPart = dateList.getOrNull(2)

                        if (dayPart == null) {
                            clearText()
                            return
                        }

                        val newDayPart: String = when (dayPart.length) {
                            0 -> {
                                clearText()
                                return
                            }
                            // A single day digit 0..3 can still take a second digit, so it is
                            // written back without a dot. A digit 4..9 cannot, so it is
                            // zero-padded and closed, e.g. "7" becomes "07.". A dot typed after
                            // 0..3, as in "2.", is removed because the text is rewritten as "2".
                            1 -> {
                                val oneNumber =
                                    dayPart.getOrNull(0).getCorrectDigit()
                                if (oneNumber == null) {
                                    clearText()
                                    return
                                }

                                when (oneNumber) {
                                    0, 1, 2, 3 -> {
                                        newText("$oneNumber")
                                        return
                                    }
                                    else -> {
                                        newText("0$oneNumber.")
                                        return
                                    }
                                }
                            }
                            // Two day digits are clamped: "00" becomes "01", "1x" and "2x" are
                            // kept, and "3x" above 31 becomes "31" ("35" gives "31"). A first
                            // digit of 4..9, only reachable by pasting, clears the field. When no
                            // month follows, a dot is appended, so typing "1" then "2" yields
                            // "12.".
                            2 -> {
                                val firstNumber = dayPart.getOrNull(0).getCorrectDigit()
                                val secondNumber = dayPart.getOrNull(1).getCorrectDigit()

                                if (firstNumber == null || secondNumber == null) {
                                    clearText()
                                    return
                                }

                                when (firstNumber) {
                                    0 -> {
                                        when (secondNumber) {
                                            0 -> "${firstNumber}1"
                                            else -> "$firstNumber$secondNumber"
                                        }
                                    }
                                    1, 2 -> {
                                        "$firstNumber$secondNumber"
                                    }
                                    3 -> {
                                        when (secondNumber) {
                                            0, 1 -> {
                                                "$firstNumber$secondNumber"
                                            }
                                            else -> {
                                                "${firstNumber}1"
                                            }
                                        }
                                    }

                                    else -> {
                                        clearText()
                                        return
                                    }
                                }
                            }
                            else -> {
                                clearText()
                                return
                            }
                        }

                        if (monthPart == null) {
                            newText("$newDayPart.")
                            return
                        }

                        val newMonthPart: String = when (monthPart.length) {
                            0 -> {
                                newText("$newDayPart.")
                                return
                            }
                            // A month digit 0 or 1 can still take a second digit and is left open;
                            // 2..9 is zero-padded and closed, e.g. "15.4" becomes "15.04.".
                            1 -> {
                                val oneNumber =
                                    monthPart.getOrNull(0).getCorrectDigit()
                                if (oneNumber == null) {
                                    clearText()
                                    return
                                }

                                when (oneNumber) {
                                    0, 1 -> {
                                        newText("$newDayPart.$oneNumber")
                                        return
                                    }
                                    else -> {
                                        newText("$newDayPart.0$oneNumber.")
                                        return
                                    }
                                }
                            }
                            // "00" becomes "01", "10" to "12" are kept, "13" to "19" clamp to
                            // "12", and a first digit of 2 or more clears the field.
                            2 -> {
                                val firstNumber = monthPart.getOrNull(0).getCorrectDigit()
                                val secondNumber = monthPart.getOrNull(1).getCorrectDigit()

                                if (firstNumber == null || secondNumber == null) {
                                    clearText()
                                    return
                                }

                                when (firstNumber) {
                                    0 -> {
                                        when (secondNumber) {
                                            0 -> "${firstNumber}1"
                                            else -> "$firstNumber$secondNumber"
                                        }
                                    }
                                    1 -> {
                                        when (secondNumber) {
                                            0, 1, 2 -> {
                                                "$firstNumber$secondNumber"
                                            }
                                            else -> {
                                                "${firstNumber}2"
                                            }
                                        }
                                    }
                                    else -> {
                                        clearText()
                                        return
                                    }
                                }
                            }
                            else -> {
                                clearText()
                                return
                            }
                        }

                        // Day and month are complete but no year has started, so the second dot is
                        // appended; typing "1" after "15.0" yields "15.01.".
                        if (yearPart == null) {
                            newText("$newDayPart.$newMonthPart.")
                            return
                        }

                        // Year parts of 1 to 4 characters are reformatted; a fifth character
                        // clears the field.
                        @Suppress("UnnecessaryVariable") val newYearPart: String = when (yearPart.length) {
                            0 -> {
                                newText("$newDayPart.$newMonthPart.")
                                return
                            }
                            1, 2, 3, 4 -> {
                                val anyNumber =
                                    yearPart.toIntOrNull()

                                // Text that is not a number, such as "1a", clears the field. A
                                // negative value such as "-1" parses but fails the range check.
                                if (anyNumber == null || anyNumber < 0 || anyNumber > 9999) {
                                    clearText()
                                    return
                                }

                                // Branches are tried in order, so these fixed values win over the
                                // currentYear checks below. "1", "2", "19" and "20" stay as typed
                                // so that a four-digit year can be finished. A lone 3..9 gets "19"
                                // prepended, so "7" becomes "197".
                                when (anyNumber) {
                                    1, 2, 19, 20 -> {
                                        "$anyNumber"
                                    }
                                    3, 4, 5, 6, 7, 8, 9 -> {
                                        "19$anyNumber"
                                    }
                                    // A two-digit value equal to currentYear, or anywhere from 0
                                    // up to it, gets "20" prepended; a value above currentYear up
                                    // to 99 gets "19". Values above 99, from three or four typed
                                    // digits, are kept as they are.
                                    currentYear -> {
                                        "20$anyNumber"
                                    }
                                    in (currentYear + 1)..99 -> {
                                        "19$anyNumber"
                                    }
                                    else -> {
                                        if (anyNumber in 0..currentYear) {
                                            "20$anyNumber"
                                        } else {
                                            "$anyNumber"
                                        }
                                    }
                                }
                            }
                            else -> {
                                clearText()
                                return
                            }
                        }
                        // Reached only when the day, the month and a 1 to 4 character year have
                        // all passed the checks above.
                        newText("$newDayPart.$newMonthPart.$newYearPart")
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // do nothing
                    }

                })
            }
        }
    }

    // returns the digit value of the char, or null if it is not a digit 0..9
    private fun Char?.getCorrectDigit(): Int? {
        // The char is parsed through its string form, so null and any non-digit char both end at
        // the final return null.
        this?.toString()?.toIntOrNull()?.let { result ->
            if (result in 0..9) return result
        }
        return null
    }
}
