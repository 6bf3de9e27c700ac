/*
 * When run, sets the bottom sheet's peek height to the layout's measured height, which stays zero
 * until the layout is measured; every type value does the same.
 */
package coupon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightRunnable(
	private val bottomSheetAoBehavior: BottomSheetBehavior<View>,
	private val layout: View,
	private val type: Int,
) : Runnable {

	override fun run() {
		when (type) {
			0 -> bottomSheetAoBehavior.peekHeight = layout.measuredHeight
			else -> bottomSheetAoBehavior.peekHeight = layout.measuredHeight
		}
	}
}
