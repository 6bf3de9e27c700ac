package app.impl

import android.app.Activity
import app.actions.ActivitySizeProvider
import app.actions.ActivitySizeProvider.Size2
import app.common.util.getScreenSize
import com.welteza.app.kz.R
import kotlin.math.roundToInt

/**
 * Sizes are derived from the screen width; heights are 5/14 of the width.
 */
class ActivitySizeProviderImpl: ActivitySizeProvider {

    // square
    private var thumbSize = ActivitySizeProvider.Size2(150, 150)
    private var bannerSize = ActivitySizeProvider.Size2(420, 150)

    // icons
    private var iconSize = ActivitySizeProvider.Size2(90, 90)

    // full
    private var fullSize = ActivitySizeProvider.Size2(420, 150)

    /**
     * Reports the icon size; until measure runs, this is the 90 by 90 default.
     */
    override val currentSize: Size2
        get() = iconSize

    override fun measure(activity: Activity) {
        val screenWidth = activity.getScreenSize().x
        // Full width minus normalSpace on both sides.
        fullSize = (screenWidth - activity.resources.getDimensionPixelSize(R.dimen.normalSpace) * 2).let {
            Size2(it, (it * 0.35714287f).roundToInt())
        }

        bannerSize = (screenWidth * 0.76).let {
            Size2(it.roundToInt(), (it * 0.35714287f).roundToInt())
        }

        // The thumb side equals the banner height, so thumbnails match banners.
        thumbSize = (screenWidth * 0.76 * 0.35714287f).let {
            Size2(it.roundToInt(), it.roundToInt())
        }

        // For width 1080: banner 821 by 293, thumb 293, icon 176.
        iconSize = (screenWidth * 0.76 * 0.35714287f * 0.6).let {
            Size2(it.roundToInt(), it.roundToInt())
        }
    }

    override fun getMinSize(): Size2 = thumbSize

    override fun getTargetSize(): Size2 = bannerSize

    override fun getMaxSize(): Size2 = fullSize
}
