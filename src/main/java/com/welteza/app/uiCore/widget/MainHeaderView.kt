/*
 * Inflates a header with a title and an info text, each set from a TextWrapper, and shows a
 * chevron icon only while a click listener is attached.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.WidgetMainHeaderBinding
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils

class MainHeaderView : ConstraintLayout {

    val binding: WidgetMainHeaderBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_main_header, this)
        // Binding follows inflation so that the children it looks up already exist.
        binding = WidgetMainHeaderBinding.bind(this)
    }

    fun setTitle(titleTW: TextWrapper) {
        with(binding) {
            ViewUtils.setTextWrapper(titleTextView, titleTW)
        }
    }

    fun setInfo(infoTW: TextWrapper) {
        with(binding) {
            ViewUtils.setTextWrapper(infoTextView, infoTW)
        }
    }

    /**
     * The listener stays on the root; passing null removes it and hides the chevron.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)

        with(binding) {
            ViewUtils.setIconVisible(chevronImageView, listener != null)
        }
    }
}
