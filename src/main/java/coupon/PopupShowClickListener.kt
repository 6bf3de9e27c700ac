package coupon

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import databinding.DialogCouponBinding
import app.common.util.ViewUtils
import app.common.util.rotationAngle

class PopupShowClickListener(private val popupWindow: PopupWindow, private val viewHolder: DialogCouponBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        // Anchors the popup directly under the title, start-aligned with no offset.
        popupWindow.showAsDropDown(
            viewHolder.titleTextView,
            0, 0,
            Gravity.BOTTOM or Gravity.START
        )
        // Rotates the title chevron by the angle for true while the popup opens.
        val rotationAngle = true.rotationAngle
        ViewUtils.rotateView(viewHolder.titleChevronImageView, rotationAngle)
    }

}
