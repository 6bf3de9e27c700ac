/*
 * Derives banner, thumbnail, icon and full-width sizes from the screen width each time measure
 * runs, and returns them through the min, target, max and current getters; before measure runs,
 * the field defaults apply.
 */
package app.impl

import android.app.Activity
import app.actions.ActivitySizeProvider
import app.actions.ActivitySizeProvider.Size
import app.common.util.getScreenSize
import com.welteza.app.kz.R
import kotlin.math.roundToInt

/**
 * Sizes are derived from the screen width; heights are 5/14 of the width.
 */
class ActivitySizeProviderImpl: ActivitySizeProvider {

    // square
    private var thumbSize = ActivitySizeProvider.Size(150, 150)
    private var bannerSize = ActivitySizeProvider.Size(420, 150)

    // icons
    private var iconSize = ActivitySizeProvider.Size(90, 90)

    // full
    private var fullSize = ActivitySizeProvider.Size(420, 150)

    override fun getCurrentSize(): Size = iconSize

    override fun measure(activity: Activity) {
        val screenWidth = activity.getScreenSize().x
        // Full width leaves the normalSpace dimension free on both sides before the height is
        // taken.
        fullSize = (screenWidth - activity.resources.getDimensionPixelSize(R.dimen.normalSpace) * 2).let {
            Size(it, (it * 0.35714287f).roundToInt())
        }

        // For a 1080 px screen the banner is 820.8 wide, rounded to 821, and 293 high.
        bannerSize = (screenWidth * 0.76).let {
            Size(it.roundToInt(), (it * 0.35714287f).roundToInt())
        }

        thumbSize = (screenWidth * 0.76 * 0.35714287f).let {
            Size(it.roundToInt(), it.roundToInt())
        }

        // The icon side is 0.6 of the unrounded thumbnail side: 293.14 times 0.6 is 175.89, so 176
        // on a 1080 px screen.
        iconSize = (screenWidth * 0.76 * 0.35714287f * 0.6).let {
            Size(it.roundToInt(), it.roundToInt())
        }
    }

    override fun getMinSize(): Size = thumbSize

    override fun getTargetSize(): Size = bannerSize

    override fun getMaxSize(): Size = fullSize
}
