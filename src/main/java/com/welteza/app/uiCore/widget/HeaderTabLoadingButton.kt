/*
 * Inflates a header tab button layout into itself, reads an optional label from its XML attributes
 * and applies one fixed starting look. The label is shown at full opacity, the background and root
 * are clickable, and the progress bar is hidden by zero alpha and zero scale. The label travels
 * through ButtonModel into bindButtonModel, which the constructor calls once, and taps are routed
 * to the background child rather than the root.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.WidgetHeaderTabLoadingButtonBinding
import com.welteza.app.kz.R
import app.navigation2.StyleableAttrIds
import app.common.util.ViewUtils

class HeaderTabLoadingButton : ConstraintLayout {

    val binding: WidgetHeaderTabLoadingButtonBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_header_tab_loading_button, this)
        // Binding must come after inflation, because bind looks up children that inflate has
        // already added to this layout.
        binding = WidgetHeaderTabLoadingButtonBinding.bind(this)

        // Attributes are null when the view is built in code, which leaves the label null.
        val textWrapper = if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.HEADER_TAB_LOADING_BUTTON)
            val text = array.getString(0)
            array.recycle()
            text
        } else null

        val buttonModel = ButtonModel(
            text = textWrapper,
            enabled = true,
            isLoading = false,
            viewClickable = true
        )

        with(binding) {
            bindButtonModel(buttonModel)
        }
    }

    private infix fun WidgetHeaderTabLoadingButtonBinding.bindButtonModel(button: ButtonModel) = with(button) {
        ViewUtils.setTextOrHide(textView, text)
        ViewUtils.setVisible(textView, true)
        ViewUtils.setClickable(backgroundView, true)
        ViewUtils.setClickable(this@HeaderTabLoadingButton, true)

        ViewUtils.setAlpha(textView, 1f)
        ViewUtils.setAlpha(progressBar, 0f)
        ViewUtils.setScale(0f, 0f, progressBar)
        ViewUtils.setAlpha(backgroundView, 1f)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The root gets no listener of its own, so a handler set on this view fires only for taps
        // on backgroundView.
        binding.backgroundView.setOnClickListener(listener)
    }

    data class ButtonModel(
        val text: String?,
        val enabled: Boolean,
        val isLoading: Boolean,
        val viewClickable: Boolean
    )
}
