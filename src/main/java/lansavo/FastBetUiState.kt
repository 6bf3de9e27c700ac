package lansavo

import com.welteza.app.kz.R
import com.welteza.app.model.FastBetSource
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * What the fast-bet popup shows for a state and the place the bet came from.
 */
data class FastBetUiState(val state: FastBetState, val source: FastBetSource) {

    /** The popup is up for every state but Idle and Closed. */
    val visible: Boolean = state !is FastBetState.Idle && state !is FastBetState.Closed

    /** True while the countdown before the bet runs. */
    val active: Boolean = state is FastBetState.Amount

    /** The command a tap on an error runs, for example the deposit screen. */
    val navCmd: NavCmd? = (state as? FastBetState.WithError)?.navCmd

    val backgroundRes: Int =
        if (state is FastBetState.WithError) R.drawable.background_button_yellow else R.drawable.background_button_green

    val marginRes: Int = source.popupMarginTopResId

    val loadingShown: Boolean = state is FastBetState.Loading

    val progressShown: Boolean = state is FastBetState.Amount

    val progress: Int = (state as? FastBetState.Amount)?.percent ?: 0

    /** The amount, or the error's title. */
    val footerText: TextWrapper = when (state) {
        is FastBetState.Amount -> state.text.toTextWrapper()
        is FastBetState.Loading -> state.text.toTextWrapper()
        is FastBetState.Success -> state.text.toTextWrapper()
        is FastBetState.WithError -> R.string.fast_bet_balance_error_title.toTextWrapper()
        FastBetState.Idle, FastBetState.Closed -> EmptyTextWrapper
    }

    val messageText: TextWrapper = when (state) {
        is FastBetState.WithError -> state.errorMessage ?: R.string.fast_bet_balance_error_message.toTextWrapper()
        FastBetState.Idle, FastBetState.Closed -> EmptyTextWrapper
        else -> R.string.fast_bet.toTextWrapper()
    }

    /** Only an error can be closed by hand; the other states end by themselves. */
    val titleVisible: Boolean = state is FastBetState.WithError

    val animationAttr: Int =
        if (state is FastBetState.WithError) R.attr.lottieWarning else R.attr.lottieWalletWithCoins

    val maxProgress: Float = 1f

    /** The animation plays once the bet is placed or has failed. */
    val animateLottie: Boolean = state is FastBetState.Success || state is FastBetState.WithError
}
