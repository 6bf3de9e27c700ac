/*
 * Binds a BasketInfoModel onto a basket header. The header has a coefficient line with a lock
 * icon, a title with an optional comment, a styled subtitle and a dropdown list of system variants
 * under the title. The component implements SystemEvents and hands itself to the dropdown's
 * adapter. Its selectSystemVariant closes the dropdown before passing the choice to the delegate.
 * Opening the dropdown turns the chevron to its open angle, and every dismissal turns it back.
 * bindModel can run repeatedly: turning the dropdown off closes any open window and empties its
 * list.
 */
package com.welteza.app.ui.basketFlow

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BasketSystem
import com.welteza.app.ui.common.event.SystemEvents
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.util.PopupWindowUtil
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTextColor
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.chevronAngle
import com.welteza.app.util.setDebounceOnClickListener

class BasketInfoComponent(
    rootView: View,
    private val systemEventsDelegate: SystemEvents
) : SystemEvents {

    companion object {
        /**
         * Length in milliseconds shared by the chevron rotation and every animated alpha change.
         */
        private const val DURATION = 200L
    }

    private val context = rootView.context
    private val resources = rootView.resources

    private val titleAreaView: View = rootView.findViewById(R.id.basket_info_title_area_view)
    private val titleTextView: TextView = rootView.findViewById(R.id.basket_info_title_text_view)
    private val titleCommentTextView: TextView =
        rootView.findViewById(R.id.basket_info_title_comment_text_view)
    private val titleChevronImageView: View =
        rootView.findViewById(R.id.basket_info_title_chevron_image_view)
    private val subtitleTextView: TextView =
        rootView.findViewById(R.id.basket_info_subtitle_text_view)
    /**
     * Receives this component as its SystemEvents; its items are replaced on each bindModel call.
     */
    private val titlePopupWindowAdapter = FlexibleAdapter(this)
    private val coefficientTextView: TextView =
        rootView.findViewById(R.id.basket_info_coefficient_text_view)
    private val coefficientLockIconView: View =
        rootView.findViewById(R.id.basket_info_coefficient_lock_icon_view)

    /**
     * Created once per component and reused across all bindModel calls, showing whatever list the
     * adapter currently holds.
     */
    private val titlePopupWindow: PopupWindow = PopupWindowUtil.createPopupWindowList(
        context,
        titlePopupWindowAdapter,
        resources.getDimensionPixelSize(R.dimen.popup_window_width),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    init {
        // The dropdown is anchored under the title text at zero offset, while the click area is
        // the wider title area view.
        titleAreaView.setDebounceOnClickListener {
            titlePopupWindow.showAsDropDown(titleTextView, 0, 0)
            titleChevronImageView.bindRotation(
                chevronAngle(true),
                true,
                DURATION
            )
        }
        // Runs on every dismissal, whether from a tap outside, bindModel or selectSystemVariant,
        // so the chevron never stays in its open angle.
        titlePopupWindow.setOnDismissListener {
            titleChevronImageView.bindRotation(
                chevronAngle(false),
                true,
                DURATION
            )
        }
    }

    fun bindModel(model: BasketInfoModel) {
        coefficientTextView.bindText(model.coefficientText)
        titleTextView.bindText(model.titleText)
        titleCommentTextView.bindText(model.titleCommentText)
        // Blank means empty or whitespace only; such text hides the view instead of leaving an
        // empty row.
        titleCommentTextView.bindVisibility(model.titleCommentText.isNotBlank())
        subtitleTextView.bindText(model.subtitleText)
        subtitleTextView.bindVisibility(model.subtitleText.isNotBlank())
        subtitleTextView.bindAlpha(model.subtitleTextAlpha, true, DURATION)
        subtitleTextView.bindTextColor(model.subtitleTextColor)

        // The lock icon is shown exactly when the coefficient is disabled, e.g.
        // coefficientEnabled=false gives a disabled text plus a visible lock.
        coefficientTextView.bindEnabled_2(model.coefficientEnabled)
        coefficientLockIconView.bindVisibility(!model.coefficientEnabled)

        // Enabled: items submitted, title tappable, chevron faded to 0.42 alpha. Disabled: window
        // closed, list emptied, title not tappable, chevron faded to 0 so it disappears.
        if (model.enabledPopupWindow) {
            titlePopupWindowAdapter.submitList(model.popupWindowItems)
            titleAreaView.bindClickable_2(true)
            titleChevronImageView.bindAlpha(0.42f, true, DURATION)
        } else {
            // Closing first removes a window that is open when the model turns the dropdown off;
            // the dismiss listener then turns the chevron back.
            titlePopupWindow.dismiss()
            titlePopupWindowAdapter.submitList(emptyList())
            titleAreaView.bindClickable_2(false)
            titleChevronImageView.bindAlpha(0f, true, DURATION)
        }
    }

    override fun selectSystemVariant(variant: BasketSystem) {
        // The dropdown is closed before the delegate handles the choice.
        if (titlePopupWindow.isShowing) {
            titlePopupWindow.dismiss()
        }
        systemEventsDelegate.selectSystemVariant(variant)
    }

    /** Closes the variants popup, so its window does not outlive the coupon's. */
    fun dismissPopup() = titlePopupWindow.dismiss()

}
