/*
 * Renders a code entry with one box for each entry in code; every typed, deleted or pasted value
 * goes through handleCodeChange, which filters it, reports it to the caller and moves focus
 * between boxes. The caller owns the code list and updates it from onCharChange or onPasteCode,
 * and the boxes only display it. The first box takes focus shortly after first composition. A
 * non-null focusedIndex marks all boxes as errors and is used as a string resource id for the
 * message faded in below.
 */
package app.ui.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.components.AppTextField
import app.ui.theme.AppFonts
import kotlinx.coroutines.delay

@Composable
fun SpecialCodeInput(
    code: List<String>,
    onPasteCode: (String) -> Unit,
    onCharChange: (pos: Int, c: String) -> Unit,
    modifier: Modifier = Modifier,
    focusedIndex: Int? = null
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            // Keyed on Unit, so focus is requested once, when the row enters composition, and not
            // again as code changes; only box 0 carries the requester.
            LaunchedEffect(Unit) {
                delay(250)
                focusRequester.requestFocus()
            }
            code.forEachIndexed { index, c ->
                val commonInputModifier: Modifier = Modifier
                    .size(width = 42.dp, height = 60.dp)
                    .then (
                        if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                    )
                    .onPreviewKeyEvent { keyEvent ->
                        when (keyEvent.type) {
                            KeyEventType.KeyDown -> when (keyEvent.key) {
                                // Backspace in an empty box changes no text, so the field would
                                // send no value. It is handled here instead, to clear the box and
                                // move focus left, and returning true consumes the key.
                                Key.Backspace -> {
                                    if (code[index].isEmpty()) {
                                        handleCodeChange(
                                            onCharChange = onCharChange,
                                            focusManager = focusManager,
                                            code = code,
                                            onPasteCode = onPasteCode,
                                            c = "",
                                            pos = index
                                        )
                                        true
                                    } else {
                                        // In a filled box the key goes on to the field, which
                                        // deletes the digit and calls onValueChange with "". That
                                        // reaches the same empty-value branch of handleCodeChange.
                                        false
                                    }
                                }

                                else -> false
                            }

                            else -> false
                        }
                    }
                SpecialCodeField(
                    value = c,
                    onValueChange = { newValue ->
                        handleCodeChange(
                            onCharChange = onCharChange,
                            focusManager = focusManager,
                            code = code,
                            onPasteCode = onPasteCode,
                            c = newValue,
                            pos = index
                        )
                    },
                    modifier = commonInputModifier,
                    isError = focusedIndex != null,
                    isLast = index == code.lastIndex
                )
            }
        }

        AnimatedVisibility(
            visible = focusedIndex != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // AnimatedVisibility keeps drawing this text during fade-out, when focusedIndex is
            // already null, so the empty-string guard keeps stringResource from being called
            // without an id.
            Text(
                text = if (focusedIndex == null) "" else stringResource(focusedIndex),
                color = LocalAppColors.current.errorColor,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}

@Composable
fun SpecialCodeField(
    value: String,
    onValueChange: ((String) -> Unit),
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    isLast: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    // The cursor is pinned after the existing text. Typing into a box that holds "3" therefore
    // yields "37", and handleCodeChange keeps only the last character, "7".
    AppTextField(
        value = TextFieldValue(value, TextRange(value.length, value.length)),
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(
            color = LocalAppColors.current.textColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center
        ),
        isError = isError,
        // The digit takes the whole small box: the field's default 16 dp padding would clip it.
        contentPadding = PaddingValues(0.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (isLast) ImeAction.Done else ImeAction.Next
        ),
        keyboardActions = if (isLast) {
            // The last box ends input by dropping focus; every other box moves focus one box to
            // the right.
            KeyboardActions(onDone = { focusManager.clearFocus(force = false) })
        } else {
            KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Right) })
        }
    )
}

/**
 * Turns one box's new value into a caller update and a focus move. pos must be a valid index into
 * code, and the first matching case in the when wins.
 */
fun handleCodeChange(
    onCharChange: (pos: Int, c: String) -> Unit,
    focusManager: FocusManager,
    code: List<String>,
    onPasteCode: (String) -> Unit,
    c: String,
    pos: Int
) {
    when {
        c.isEmpty() -> {
            onCharChange(pos, c)
            focusManager.moveFocus(FocusDirection.Left)
            return
        }

        // An unchanged value causes no update and no focus move.
        c == code[pos] -> return

        // A single non-digit rejects the whole value, so a pasted "12-34" changes nothing.
        c.any { !it.isDigit() } -> return

        // A value as long as the whole code is taken as a pasted code
        c.length == code.size -> {
            // With four boxes, pasting "1234" into any box hands the full string to the caller
            // rather than filling one box.
            onPasteCode(c)
            return
        }

        else -> {
            // Values of other lengths keep only their last digit, so pasting "123" into a four-box
            // code stores "3" at pos.
            onCharChange(pos, c.last().toString())
            focusManager.moveFocus(FocusDirection.Right)
            return
        }
    }
}
