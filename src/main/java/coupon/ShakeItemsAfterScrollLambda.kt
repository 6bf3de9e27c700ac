/*
 * After a scroll, shakes the stake texts of requested rows that are now on screen. It intersects
 * the requested positions with the visible range, logs the matches, collects the row views that
 * exist, and animates each row's current and previous stake views.
 */
package coupon

import adapter.BaseListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.kz.R
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.common.util.startAnimation

class ShakeItemsAfterScrollLambda(
	private val recyclerAndLayoutManager: Triple<RecyclerView, WrappedLinearLayoutManager, BaseListAdapter>,
	private val positions: ArrayList<Int>,
	private val couponFragment: CouponFragment,
) : Function0<Unit> {

	override fun invoke() {
		val layoutManager = recyclerAndLayoutManager.second
		// A set, so a position listed twice is shaken only once.
		val newPositions = HashSet<Int>()

		val lastVisible = layoutManager.findLastVisibleItemPosition()
		val firstVisible = layoutManager.findFirstVisibleItemPosition()
		// For example, visible 3..7 and positions [1, 4, 6, 9] give {4, 6}; with nothing visible
		// both ends are -1, and only -1 is checked.
		for (i in firstVisible..lastVisible) {
			if (positions.contains(i)) {
				newPositions.add(i)
			}
		}

		couponFragment.logDebug(
			"[ShakeItems] after scroll new positions between $firstVisible..$lastVisible = $newPositions",
			"COUPON_DEBUG_TAG"
		)

		val views = ArrayList<View>()

		// A position with no laid-out view gives null and is skipped.
		for (newPosition in newPositions) {
			layoutManager.findViewByPosition(newPosition)?.let { rootView ->
				views.add(rootView)
			}
		}

		views.forEach { rootView ->
			val current = rootView.findViewById<View>(R.id.current_stake_value_text_view)
			val previous = rootView.findViewById<View>(R.id.previous_stake_value_text_view)

			startAnimation(R.anim.shake_error_8dp, current)
			startAnimation(R.anim.shake_error_8dp, previous)
		}
	}
}
