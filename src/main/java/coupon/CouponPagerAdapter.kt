/*
 * Supplies a view pager with three coupon tab fragments, one per coupon type, each built from a
 * bundle that pairs the type with the total-or-handicap setting given at construction.
 */
package coupon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.TotalOrHandicapChanging
import app.cyvoza.tab.CouponTabFragment

class CouponPagerAdapter(
	fragment: Fragment,
	private val totalOrHandicapChanging: TotalOrHandicapChanging,
) : FragmentStateAdapter(fragment) {

	/**
	 * Must match the positions handled in createFragment, or the pager would ask for a position
	 * that throws.
	 */
	override fun getItemCount(): Int = 3

	override fun createFragment(position: Int): Fragment {
		// Position 0 is ordinar, 1 express, 2 system; any other position throws.
		return when (position) {
			0 -> CouponTabFragment.newInstance(CouponTabBundle(CouponType.ORDINAR, totalOrHandicapChanging))
			1 -> CouponTabFragment.newInstance(CouponTabBundle(CouponType.EXPRESS, totalOrHandicapChanging))
			2 -> CouponTabFragment.newInstance(CouponTabBundle(CouponType.SYSTEM, totalOrHandicapChanging))
			else -> throw RuntimeException("Not fragment for position $position")
		}
	}
}
