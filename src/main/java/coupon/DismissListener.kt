package coupon

import android.widget.PopupWindow
import databinding.DialogCouponBinding
import app.common.util.rotationAngle
import app.common.util.setRotationWithAnimation

class DismissListener(
	private val binding: DialogCouponBinding
) : PopupWindow.OnDismissListener {

	override fun onDismiss() {
		// Animates the title chevron back to the angle for false when the popup closes.
		binding.titleChevronImageView.setRotationWithAnimation(false.rotationAngle)
	}
}
