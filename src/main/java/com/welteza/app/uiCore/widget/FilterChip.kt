/*
 * A selectable chip that shows a label with an optional left icon and an optional right icon,
 * redrawn from a ChipModel value. setModel compares the new model with the last one by value. It
 * then applies the label, the selected state and each icon's visibility and image. It returns
 * whether any text or visibility actually changed, so callers can react only to real changes.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoIconBinding
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils

class FilterChip : ConstraintLayout {

    private val binding: TwoIconBinding
    /**
     * Exposes the binding's second image, the one filled from ChipModel.rightImageResId.
     */
    val rightImageView: ImageView
    get() = binding.secondImage

    /**
     * The last applied model: null until setModel is first called with a non-null model, and null
     * again after setModel(null).
     */
    private var model: ChipModel? = null

    // constructors
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_filter_chip, this)

        // Each lookup throws a NullPointerException naming the resource if the layout lacks that
        // id.
        val labelTextView: AppCompatTextView = findViewById<AppCompatTextView>(R.id.label_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label_text_view))
        val leftImageView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.left_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_image_view))
        val rightImageView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.right_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_image_view))

        binding = TwoIconBinding(this, leftImageView, rightImageView, labelTextView)
        setBackgroundResource(R.drawable.background_filter_chip)
    }

    // public
    fun setModel(model: ChipModel?): Boolean {
        // Compared with ChipModel.equals, so an identical model leaves the views untouched and returns
        // false.
        if (model == this.model) return false

        this.model = model

        return when (model) {
            // A null model deselects the chip, clears the label, and hides and clears both icons.
            null -> {
                var changesCount = 0
                ViewUtils.setSelected(binding.rootView, false)

                if (ViewUtils.setText(binding.titleText, null)) changesCount++

                val c = binding.firstImage
                if (ViewUtils.setVisibilityChanged(c, false)) changesCount++
                ViewUtils.setImageResId(c, null)

                val d = binding.secondImage
                if (ViewUtils.setVisibilityChanged(d, false)) changesCount++
                ViewUtils.setImageResId(d, null)

                // Changes to the selected state are not counted, so only text or visibility
                // changes make the result true.
                changesCount > 0
            }

            else -> {
                var changesCount = 0

                ViewUtils.setSelected(binding.rootView, model.selected)

                if (ViewUtils.setTextWrapper(binding.titleText, model.labelTW)) changesCount++

                val c = binding.firstImage
                // Both null and 0 mean no icon, since 0 is never a valid resource id; the view is
                // then hidden and cleared. Example: an id of 0 when the left icon was shown hides
                // it, counts 1, and setModel returns true.
                model.leftImageResId.let { id ->
                    if (id == null || id == 0) {
                        if (ViewUtils.setVisibilityChanged(c, false)) changesCount++
                        ViewUtils.setImageResId(c, null)
                    } else {
                        if (ViewUtils.setVisibilityChanged(c, true)) changesCount++
                        c.setImageResource(id)
                    }
                }

                // Same rule as for the left icon. A non-zero id always calls setImageResource, but
                // only a visibility flip counts, so swapping one visible icon for another returns
                // false unless something else changed.
                val d = binding.secondImage
                model.rightImageResId.let { id ->
                    if (id == null || id == 0) {
                        if (ViewUtils.setVisibilityChanged(d, false)) changesCount++
                        ViewUtils.setImageResId(d, null)
                    } else {
                        if (ViewUtils.setVisibilityChanged(d, true)) changesCount++
                        d.setImageResource(id)
                    }
                }

                changesCount > 0
            }
        }
    }

    /**
     * A plain value holder whose equals and hashCode cover all four fields; setModel relies on
     * this to skip redundant updates.
     */
    class ChipModel(
        val labelTW: TextWrapper,
        val selected: Boolean,
        val leftImageResId: Int?,
        val rightImageResId: Int?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ChipModel) return false

            if (labelTW != other.labelTW) return false
            if (selected != other.selected) return false
            if (leftImageResId != other.leftImageResId) return false
            if (rightImageResId != other.rightImageResId) return false

            return true
        }

        /**
         * Combines the fields with the usual multiplier of 31 and uses 0 for a null id, which
         * keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = labelTW.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + (leftImageResId?.hashCode() ?: 0)
            result = 31 * result + (rightImageResId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ChipModel(labelTW=$labelTW, selected=$selected, leftImageResId=$leftImageResId, rightImageResId=$rightImageResId)"
        }
    }

}
