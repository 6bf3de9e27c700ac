/*
 * Builds an EditTextWrapper under a light AppCompat theme and links it to a ValidatedInput, so
 * that each edit of the inner field, whether typed or cleared, also reaches the input. The test
 * then walks that round trip. Typed text shows in both, and the clear button empties both. A blank
 * value fails the rule, and the wrapper shows that rule's message. One valid character then turns
 * the message into null, which hides the error again.
 */
package com.welteza.app.uiCore.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.test.core.app.ApplicationProvider
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidationRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class EditTextWrapperTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        androidx.appcompat.R.style.Theme_AppCompat_Light,
    )

    @Test
    fun typingClearAndTheErrorOfAnEmptyField() {
        val wrapper = EditTextWrapper(context)
        val input = ValidatedInput(1, listOf(ValidationRule("Enter a value") { it.isNotBlank() }))
        // This listener is the only path from the field to the input, so without it input.text and
        // validate() would never follow the wrapper.
        wrapper.internalEditText.doAfterTextChanged { input.setText(it?.toString().orEmpty()) }

        wrapper.internalEditText.text.append("abc")
        assertEquals("abc", wrapper.text)
        assertEquals("abc", input.text)
        assertTrue(input.validate())

        wrapper.clearButtonImageView.performClick()
        assertEquals("", wrapper.text)
        assertEquals("", input.text)

        assertFalse(input.validate())
        assertTrue(wrapper.setError(input.errorMessage))
        assertEquals("Enter a value", wrapper.error)
        assertEquals(View.VISIBLE, wrapper.errorTextView.visibility)

        wrapper.internalEditText.text.append("x")
        assertTrue(input.validate())
        wrapper.setError(input.errorMessage)
        assertNull(wrapper.error)
        assertEquals(View.GONE, wrapper.errorTextView.visibility)
    }
}
