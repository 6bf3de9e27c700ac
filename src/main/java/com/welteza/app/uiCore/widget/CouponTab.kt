/*
 * Builds a tab from the coupon tab layout, with two text views that show the same title text.
 * setSelectedState shows one view and hides the other, so the tab changes its look without its
 * text changing. The constructor inflates the layout and builds the binding before any other
 * method can run. setNumber only stores a number in a field and touches no view.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding.ViewTextPairBinding
import com.welteza.app.kz.R
import app.common.util.ViewUtils

class CouponTab : ConstraintLayout {

    private var number = 0
    private val binding: ViewTextPairBinding

    // constructors
    constructor(activity: FragmentActivity) : this(activity, null, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(
        context, attributeSet, defStyleInt
    ) {
        // Each of the two lookups below throws a NullPointerException naming the resource if the
        // inflated layout lacks the expected id.
        inflate(context, R.layout.widget_coupon_tab, this)

        val selectedTitleTextView: AppCompatTextView =
            findViewById<AppCompatTextView>(R.id.selected_title_text_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.selected_title_text_view)
                )
        val titleTextView: AppCompatTextView = findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.title_text_view)
            )
        binding = ViewTextPairBinding(this, selectedTitleTextView, titleTextView)
        setNumber(number)
    }

    // public
    fun setMaxNumber(maxNumber: Int) {
        // The field is cleared before setNumber is called with the saved value, so setNumber's
        // equality check doesn't return early; the stored number ends up unchanged.
        val number = this.number
        this.number = 0
        setNumber(number)
    }

    fun setNumber(number: Int) {
        if (this.number == number) return
        this.number = number
    }

    fun setTitleText(resId: Int) {
        binding.subtitle.setText(resId)
        binding.title.setText(resId)
    }

    fun setSelectedState(selected: Boolean) {
        // INVISIBLE, not GONE, keeps both views measured, so the tab keeps its size when the
        // selection flips.
        ViewUtils.setVisibility(if (selected) View.INVISIBLE else View.VISIBLE, binding.subtitle)
        ViewUtils.setVisibility(if (selected) View.VISIBLE else View.INVISIBLE, binding.title)
    }

}
