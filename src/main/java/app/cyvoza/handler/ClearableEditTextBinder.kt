/*
 * Shows an EditText's clear button only while the field is focused and holds text, and makes that
 * button empty the field and bring input back to it. The init block sets the starting state. It
 * then re-runs updateClearButton after every text change and, through
 * ClearableEditTextFocusListener, on every focus change. The field and button both come from the
 * wrapper.
 */
package app.cyvoza.handler

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import app.common.util.ViewUtils
import app.common.util.addFocusListener
import app.common.util.setCursorPosition
import app.common.util.setOnClickAction
import app.common.util.showKeyboard
import com.welteza.app.uiCore.widget.EditTextWrapper

/**
 * Класс для обработки появления кнопки очистки текста
 *
 */
class ClearableEditTextBinder(editTextWrapper: EditTextWrapper) {

    /**
     * Always true here, so updateClearButton always goes on to the focus and text check.
     */
    val clearEnabled = true

    val editText: EditText = editTextWrapper.internalEditText
    val clearButton: ImageView = editTextWrapper.clearButtonImageView

    init {
        // В самом начале необходимо обновить кнопку очистки
        updateClearButton(editText.text)

        // Устанавливаем слушатель на напечатанный текст
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Для реализации интерфейса
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Для реализации интерфейса
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which hides the button.
                updateClearButton(s?.toString() ?: "")
            }
        })
        // Устанавливаем слушатель фокуса
        editText.addFocusListener(ClearableEditTextFocusListener(this))


        // Устанавливаем действие на кнопку очистки
        clearButton.setOnClickAction {
            // This fires afterTextChanged with empty text, so the button hides itself.
            editText.setText("")

            editText.setCursorPosition(0)

            // Выставляем курсор на поле ввода
            editText.requestFocus()

            // The keyboard is shown after focus is requested, so the user can type straight away.
            editText.showKeyboard()
        }
    }

    fun updateClearButton(text: CharSequence?) {
        if (!clearEnabled) {
            ViewUtils.setVisible(clearButton, false)
            return
        }
        // Focus is read at call time, which is why focus changes must also call this method.
        val hasFocus = editText.isFocused
        // Example: text "a" with focus shows the button, while "" or no focus hides it. Spaces
        // count as text here.
        val hasText = !(text?.toString() ?: "").isEmpty()

        ViewUtils.setVisible(clearButton, hasText && hasFocus)
    }
}
