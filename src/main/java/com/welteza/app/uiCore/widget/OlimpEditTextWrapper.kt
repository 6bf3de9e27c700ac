/*
 * A compound input widget built on ConstraintLayout that inflates a layout holding an edit field,
 * a hint label, an error label and a right-side image. XML attributes are read once during
 * construction, and numeric codes in them are mapped to Android input types, IME actions and a
 * hint placement. After that, callers change its state through setters. setError sets the error
 * text and passes whether an error exists to the visibility and selection helpers, and setEnabled
 * passes the enabled flag on to the field and the image.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.R
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindSelected_2
import com.welteza.app.util.bindVisibility_2

class OlimpEditTextWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val hintTextView: TextView
    private val errorTextView: TextView
    private val rightImageView: ImageView

    enum class HintPosition {
        INSIDE,
        TOP
    }

    init {
        inflate(context, R.layout.widget_olimp_edit_text, this)

        // The !! makes construction throw if the inflated layout lacks any of these ids.
        editText = findViewById<EditText>(R.id.edit_text)!!
        hintTextView = findViewById<TextView>(R.id.hint_text_view)!!
        errorTextView = findViewById<TextView>(R.id.error_text_view)!!
        rightImageView = findViewById<ImageView>(R.id.right_image_view)!!

        // Defaults used when an attribute is absent: maxLength -1 means no length filter is
        // installed, and maxLines is unlimited.
        var text: String? = null
        var hint: String? = null
        var digits: String? = null
        var inputType: Int? = null
        var imeOptions: Int? = null
        var maxLength = -1
        var maxLines = Int.MAX_VALUE
        var error: String? = null

        var hintPosition = HintPosition.INSIDE

        // When the view is created in code with null attrs, this whole block is skipped, so no
        // hint is applied and only setText(null) and setError(null) run.
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(
                attrs,
                R.styleable.OlimpEditTextWrapper
            )

            // Styleable indices: 0 digits, 1 error, 2 hint, 3 hint position, 4 imeOptions,
            // 5 inputType, 6 maxLength, 7 maxLines, 8 text
            text = arr.getString(8)
            error = arr.getString(1)

            hint = arr.getString(2)

            digits = arr.getString(0)
            maxLines = arr.getInt(7, Int.MAX_VALUE)

            maxLength = arr.getInt(
                6,
                -1
            )

            // Missing or unknown codes give null, which leaves the layout's own input type
            // untouched; code 4, for example, combines the text class with the password variation.
            inputType = when (arr.getInt(5, -1)) {
                0 -> InputType.TYPE_CLASS_TEXT
                1 -> InputType.TYPE_CLASS_NUMBER
                2 -> InputType.TYPE_CLASS_PHONE
                3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else -> null
            }

            imeOptions = when (arr.getInt(4, -1)) {
                0 -> EditorInfo.IME_ACTION_NEXT
                1 -> EditorInfo.IME_ACTION_DONE
                else -> null
            }

            // Missing or unknown values fall back to INSIDE.
            hintPosition =
                when (arr.getInt(3, -1)) {
                    0 -> HintPosition.INSIDE
                    1 -> HintPosition.TOP
                    else -> HintPosition.INSIDE
                }

            // INSIDE puts the hint into the edit field and hides the label, while TOP shows the
            // hint in the separate label and leaves the field's hint unset.
            when (hintPosition) {
                HintPosition.INSIDE -> {
                    hintTextView.visibility = View.GONE
                    editText.hint = hint
                }

                HintPosition.TOP -> {
                    hintTextView.visibility = View.VISIBLE
                    hintTextView.text = hint
                }
            }

            imeOptions?.let { editText.imeOptions = it }
            inputType?.let { editText.inputType = it }

            digits?.let { editText.keyListener = DigitsKeyListener.getInstance(it) }

            // For example, maxLength 10 installs a filter that rejects characters past the tenth;
            // this replaces any filters the field already had.
            if (maxLength != -1) {
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }

            editText.maxLines = maxLines

            arr.recycle() // непонятно но видимо там цепляются какие-то ресурсы, поэтому надо вызывать метод recycle для их очистки
        }

        // Runs even without attrs, so a null value clears the field and clears the error state.
        setText(text)
        setError(error)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The enabled flag also controls whether the image accepts clicks, so its listener stays
        // attached but is not clickable while disabled.
        editText.bindEnabled(enabled)
        rightImageView.bindEnabled(enabled)
        rightImageView.bindClickable(enabled)
    }

    override fun clearFocus() {
        super.clearFocus()

        // Focus normally sits in the child field, so it is cleared there as well as on the
        // container.
        editText.clearFocus()
    }

    fun setImeOptions(options: Int) {
        if (options != editText.imeOptions) {
            editText.imeOptions = options
        }
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    fun getText(): String? {
        return editText.text?.toString()
    }

    /**
     * Blank text counts as no error: " " is still written to the label, but false is passed to
     * both helpers. The return value is whatever bindVisibility_2 reports.
     */
    fun setError(text: String?): Boolean {
        val hasError = !text.isNullOrBlank()

        errorTextView.text = text

        val visibilityModification = errorTextView.bindVisibility_2(hasError)

        editText.bindSelected_2(hasError)

        return visibilityModification
    }


    /**
     * Returns the label text as last set, so after setError(" ") this gives the blank string even
     * though setError treated it as no error.
     */
    fun getError(): String? {
        return errorTextView.text?.toString()
    }

    /**
     * Exposes the inner field for settings and listeners that the wrapper does not cover.
     */
    val internalEditText: EditText get() = editText

    fun setRightImageOnClickListener(listener: View.OnClickListener) {
        rightImageView.setOnClickListener(listener)
    }

    fun setRightImage(@DrawableRes resId: Int) {
        rightImageView.setImageResource(resId)
    }

    fun setRightImageVisible(visible: Boolean) {
        rightImageView.bindVisibility_2(visible)
    }
}
