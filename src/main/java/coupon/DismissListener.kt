package coupon

import android.widget.PopupWindow
import databinding.BetSlipBinding
import app.common.util.rotationAngle
import app.common.util.setRotationWithAnimation

class DismissListener(
	private val binding: BetSlipBinding
) : PopupWindow.OnDismissListener {

	override fun onDismiss() {
		// Animates the close image to the angle for false when the popup closes.
		binding.closeImage.setRotationWithAnimation(false.rotationAngle)
	}
}
