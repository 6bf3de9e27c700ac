package app.ui.input

import a0.i0_2
import a0.v_2
import a0.y_2
import a2.t_2
import ce.o0_2
import com.google.android.gms.internal.measurement.e1_2
import com.welteza.app.kz.R
import components.ClearButton
import components.InputField
import d2.z1_2
import n0.u0_2
import n0.v0_2
import n0.w0_2
import palette.LocalPalette
import palette.Palette
import style.Fonts
import t0.w4_2
import v0.q2_2
import v0.r3_2

public fun EmailField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: h1.h_2?,
    errorRes: Int?,
    placeholder: String?,
    enabled: Boolean,
    readOnly: Boolean,
    maxLength: Int,
    composer: v0.k_2,
    composer2: Int,
    forEmail: Int
) {
    // dirty holds one 3-bit group per parameter: 0xe for value, 0x70 for onValueChange, and so on
    // up to 0x1c00000 for maxLength. forEmail has one bit per parameter, from 1 for value to 0x80
    // for maxLength, set when that parameter was defaulted.
    var dirty = composer2
    val emailField = composer.g(-797101919)
    // A defaulted parameter's group gets 6. Otherwise, if composer2 left the group empty, the
    // composer's comparison sets 4 or 2.
    if ((forEmail and 1) != 0) {
        dirty = composer2 or 6
    } else if ((composer2 and 0xe) == 0) {
        dirty = (if (emailField.I(value)) 4 else 2) or composer2
    }
    if ((forEmail and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((composer2 and 0x70) == 0) {
        dirty = dirty or (if (emailField.x(onValueChange)) 32 else 16)
    }
    val modifierDefaulted = forEmail and 4
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((composer2 and 0x380) == 0) {
        dirty = dirty or (if (emailField.I(modifier)) 256 else 128)
    }
    val errorDefaulted = forEmail and 8
    if (errorDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((composer2 and 0x1c00) == 0) {
        dirty = dirty or (if (emailField.I(errorRes)) 2048 else 1024)
    }
    var hint: String?
    if ((0xe000 and composer2) == 0) {
        val hintBits: Int
        if ((forEmail and 0x10) == 0) {
            hint = placeholder
            hintBits = if (emailField.I(placeholder)) {
                16384
            } else {
                8192
            }
        } else {
            hint = placeholder
            hintBits = 8192
        }
        dirty = dirty or hintBits
    } else {
        hint = placeholder
    }
    var isEnabled = enabled
    var isReadOnly = readOnly
    var limit = maxLength
    val enabledDefaulted = forEmail and 0x20
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((composer2 and 0x70000) == 0) {
        dirty = dirty or (if (emailField.a(enabled)) 131072 else 65536)
    }
    val readOnlyDefaulted = forEmail and 0x40
    if (readOnlyDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and composer2) == 0) {
        dirty = dirty or (if (emailField.a(readOnly)) 1048576 else 524288)
    }
    val maxLengthDefaulted = forEmail and 0x80
    if (maxLengthDefaulted != 0) {
        dirty = dirty or 0xc00000
    } else if ((composer2 and 0x1c00000) == 0) {
        dirty = dirty or (if (emailField.c(maxLength)) 8388608 else 4194304)
    }
    val currentModifier: h1.h_2?
    val currentErrorRes: Int?
    if ((dirty and 0x16db6db) == 4793490 && emailField.h()) {
        emailField.D()
        currentModifier = modifier
        currentErrorRes = errorRes
    } else {
        emailField.o0()
        val empty = h1.h_2.a_2.b
        val errorValue: Int?
        if ((composer2 and 1) != 0 && !emailField.a0()) {
            emailField.D()
            if ((forEmail and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            currentModifier = modifier
            errorValue = errorRes
        } else {
            // Defaults are an empty modifier, no error, the email string as hint, enabled,
            // read-only and a limit of 50.
            currentModifier = if (modifierDefaulted != 0) empty else modifier
            errorValue = if (errorDefaulted != 0) null else errorRes
            if ((forEmail and 0x10) != 0) {
                hint = h2.d_2.a(R.string.email, emailField)
                dirty = dirty and 0xe000.inv()
            }
            if (enabledDefaulted != 0) {
                isEnabled = true
            }
            if (readOnlyDefaulted != 0) {
                isReadOnly = true
            }
            if (maxLengthDefaulted != 0) {
                limit = 50
            }
        }
        emailField.T()
        // The modifier group moved down; for example a modifier group of 4 (256) gives 4.
        val columnBits = (dirty shr 6) and 0xe
        emailField.u(-483455358)
        val measurePolicy = i0.p_2.a(i0.d_2.c, h1.b_2.a_2.i, emailField)
        emailField.u(-1323940314)
        val compoundKey = emailField.P
        val localMap = emailField.O()
        val factory = c2.e_2.a_2.b_5
        val content = t_2.a(currentModifier)
        // With these shifts and masks this is always 6, so 307 passes 0.
        val contentBits = ((((columnBits shl 3) and 0x70) shl 9) and 0x1c00) or 6
        // Field a must be a v0.e_2; otherwise v0.i_2.a() runs and a NullPointerException is
        // thrown.
        if (emailField.a !is v0.e_2) {
            v0.i_2.a()
            throw NullPointerException()
        }
        emailField.B()
        if (emailField.O) {
            emailField.C(factory)
        } else {
            emailField.m()
        }
        r3_2.a(emailField, measurePolicy, c2.e_2.a_2.e)
        r3_2.a(emailField, localMap, c2.e_2.a_2.d_4)
        val setCompositeKeyHash = c2.e_2.a_2.f
        // The key hash is written only on first insert or when v() differs from compoundKey.
        if (emailField.O || emailField.v() != compoundKey) {
            a0.c_2.a(compoundKey, emailField, compoundKey, setCompositeKeyHash)
        }
        v_2.a((contentBits shr 3) and 0x70, content, q2_2(emailField), emailField, 2058660585)
        val columnScope = i0.r_2.a
        // columnBits is at most 0xe, so this is always 6.
        val visibilityBits = ((columnBits shr 6) and 0x70) or 6
        val focusManager = emailField.n(z1_2.f_4) as l1.i_2
        emailField.u(-316537826)
        // The cached filter is rebuilt only when the maxLength group or the onValueChange group
        // reads 4, or nothing is cached yet. Otherwise the old closure keeps its captured limit.
        val invalid = (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var onChange = emailField.v()
        if (invalid != 0 || onChange === v0.k_2.a_2.a) {
            // The limit is copied into the closure. With the default 50, a 51-character value
            // never reaches onValueChange, while an empty one always does.
            val limitValue = limit
            // Drops input longer than the limit
            onChange = { newValue: String ->
                if (newValue.length <= limitValue) {
                    onValueChange(newValue)
                }
            }
            emailField.o(onChange)
        }
        @Suppress("UNCHECKED_CAST")
        val limitedOnValueChange = onChange as (String) -> Unit
        emailField.S(false)
        val fieldModifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.layout.e_2.d(
                androidx.compose.foundation.layout.d_2.i(empty, 0.0f, 0.0f, 0.0f, 8.0f, 7)
            ),
            44.0f
        )
        val isError = errorValue != null
        val contentPadding = androidx.compose.foundation.layout.d_2.a(16.0f, 0.0f, 2)
        // Keyboard options and actions both switch on isEnabled, so change them together.
        val keyboardOptions = w0_2(6, if (!isEnabled) 7 else 6, 19)
        val keyboardActions = if (!isEnabled) {
            v0_2({ _: u0_2 -> focusManager.n(false) }, null, 62)
        } else {
            v0_2(null, { _: u0_2 -> focusManager.e(6) }, 59)
        }
        val hintText = hint
        InputField(
            value, limitedOnValueChange, fieldModifier, null, false, isReadOnly, isError, false, contentPadding, null,
            keyboardOptions, keyboardActions,
            d1.b_2.b(emailField, -910829835, { innerComposer: v0.k_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.h()) {
                    innerComposer.D()
                } else {
                    w4_2.b(
                        hintText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        innerComposer, 0, 0, 131070
                    )
                }
            }),
            null,
            d1.b_2.b(emailField, -2026797961, { innerComposer: v0.k_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.h()) {
                    innerComposer.D()
                } else {
                    innerComposer.u(-1392405391)
                    val callbackChanged = innerComposer.x(onValueChange)
                    var onClear = innerComposer.v()
                    // Rebuilt only when x() reports a different onValueChange or nothing is cached
                    // yet.
                    if (callbackChanged || onClear === v0.k_2.a_2.a) {
                        // Clears the field
                        onClear = { onValueChange("") }
                        innerComposer.o(onClear)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clear = onClear as () -> Unit
                    innerComposer.H()
                    // The flag passed is whether value has at least one character.
                    ClearButton(
                        clear, value.length > 0, androidx.compose.foundation.layout.e_2.i(h1.h_2.a_2.b, 16.0f),
                        0L, 0L, innerComposer, 384, 24
                    )
                }
            }),
            null, null, 0L, null,
            emailField, (dirty and 0xe) or 0x6000180 or ((dirty shr 3) and 0x70000), 24960, 500376
        )
        val errorMessageRes = errorValue
        val errorVisible = errorMessageRes != null
        // Error message below the field
        androidx.compose.animation.a_2.b(
            columnScope, errorVisible, null, i0_2.b(null, 3), i0_2.c(null, 3), null,
            d1.b_2.b(emailField, 1829565587, { _: y_2, innerComposer: v0.k_2, _: Int ->
                val number: Number? = errorMessageRes
                val resolved: String?
                if (number == null) {
                    resolved = null
                } else {
                    resolved = h2.d_2.a(number.toInt(), innerComposer)
                }
                // A null resource becomes an empty string, so the text call always gets a String.
                val message = if (resolved == null) "" else resolved
                val color = (innerComposer.n(LocalPalette) as Palette).error
                val fontFamily = Fonts.fontFamily
                w4_2.b(
                    message, null, color, e1_2.n(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, innerComposer, 3072, 0, 130994
                )
            }),
            emailField, (visibilityBits and 0xe) or 0x186c00, 18
        )
        a0.d_2.a(emailField, false, true, false, false)
        currentErrorRes = errorMessageRes
    }
    // Captures the resolved values, including the read hint and the limit. It also ORs bit 1 into
    // composer2, so a rerun keeps these values while a0() is false.
    val scope = emailField.W()
    if (scope != null) {
        val modifierValue = currentModifier
        val errorResValue = currentErrorRes
        val hintValue = hint
        val enabledValue = isEnabled
        val readOnlyValue = isReadOnly
        val limitValue = limit
        // Restarts with the same arguments on recomposition
        scope.d = { restartComposer: v0.k_2, _: Int ->
            EmailField(
                value, onValueChange, modifierValue, errorResValue, hintValue, enabledValue, readOnlyValue,
                limitValue, restartComposer, o0_2.a(composer2 or 1), forEmail
            )
        }
    }
}
