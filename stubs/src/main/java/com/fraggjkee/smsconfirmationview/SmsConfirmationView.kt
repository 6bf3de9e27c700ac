// Stand-in for the sms-confirmation-view widget (com.fraggjkee.smsconfirmationview), a library no
// registry serves here. Only what the app uses: a row of code boxes filled from the keyboard, the
// entered code, a change listener and a style (code length, box text and border colours).
package com.fraggjkee.smsconfirmationview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    data class Style(
        val codeLength: Int = 4,
        val symbolsSpacing: Int = 8,
        val symbolViewStyle: SymbolViewStyle = SymbolViewStyle(),
    )

    data class SymbolViewStyle(
        val width: Int = 40,
        val height: Int = 48,
        val textColor: Int = Color.BLACK,
        val borderColor: Int = Color.GRAY,
        val textSize: Float = 20f,
    )

    fun interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    private val boxes = LinearLayout(context).apply { gravity = Gravity.CENTER }
    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        alpha = 0f
        isCursorVisible = false
        background = null
    }
    private var listener: OnChangeListener? = null

    var style: Style = Style()
        set(value) {
            field = value
            input.filters = arrayOf(InputFilter.LengthFilter(value.codeLength))
            rebuild()
        }

    var enteredCode: String
        get() = input.text.toString()
        set(value) {
            input.setText(value.take(style.codeLength))
        }

    init {
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                showCode()
                val code = enteredCode
                listener?.onCodeChange(code, code.length == style.codeLength)
            }
        })
        style = Style()
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        this.listener = listener
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        input.requestFocus(direction, previouslyFocusedRect)

    override fun isFocused(): Boolean = input.isFocused

    override fun clearFocus() {
        input.clearFocus()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input.isEnabled = enabled
    }

    private fun rebuild() {
        boxes.removeAllViews()
        val density = resources.displayMetrics.density
        val symbol = style.symbolViewStyle
        repeat(style.codeLength) { index ->
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = symbol.textSize
                setTextColor(symbol.textColor)
                background = GradientDrawable().apply {
                    setStroke((1 * density).toInt(), symbol.borderColor)
                    cornerRadius = 4 * density
                }
            }
            val params = LinearLayout.LayoutParams((symbol.width * density).toInt(), (symbol.height * density).toInt())
            if (index > 0) params.marginStart = (style.symbolsSpacing * density).toInt()
            boxes.addView(box, params)
        }
        showCode()
    }

    private fun showCode() {
        val code = input.text.toString()
        for (i in 0 until boxes.childCount) {
            (boxes.getChildAt(i) as TextView).text = code.getOrNull(i)?.toString() ?: ""
        }
    }
}
