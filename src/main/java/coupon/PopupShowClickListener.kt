package coupon

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.binding.JalveDorBinding2
import app.common.util.ViewUtils
import app.common.util.rotationAngle

class PopupShowClickListener(private val popupWindow: PopupWindow, private val viewHolder: JalveDorBinding2) : (View) -> Unit {

    override fun invoke(it: View) {
        // Anchors the popup directly under labelText, start-aligned with no offset.
        popupWindow.showAsDropDown(
            viewHolder.labelText,
            0, 0,
            Gravity.BOTTOM or Gravity.START
        )
        // Rotates closeImage by the angle for true while the popup opens.
        val rotationAngle = true.rotationAngle
        ViewUtils.rotateView(viewHolder.closeImage, rotationAngle)
    }

}
