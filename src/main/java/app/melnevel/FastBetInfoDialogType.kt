package app.melnevel

import androidx.annotation.StringRes
import com.welteza.app.kz.R

/**
 * Which content the quick-bet dialog shows; passed to it as a serializable argument. INFO only
 * explains fast bet and closes; CONFIG, shown when a fast bet is tried while it is off, offers to
 * turn it on and to change the default stake.
 */
enum class FastBetInfoDialogType(
    @StringRes val actionButtonTextResId: Int,
    val cancelButtonIsVisible: Boolean,
    val defaultStakeButtonIsVisible: Boolean,
) {
    CONFIG(R.string.fast_bet_turn_on, true, true),
    INFO(R.string.ok, false, false),
}
