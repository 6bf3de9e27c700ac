package lansavo

import com.welteza.app.kz.R
import com.welteza.app.model.LansaVoSource
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * What the fast-bet popup shows for a state and the place the bet came from.
 */
data class LansaVoUiState(val state: LansaVoState, val source: LansaVoSource) {

    /** The popup is up for every state but Idle and Closed. */
    val visible: Boolean = state !is LansaVoState.Idle && state !is LansaVoState.Closed

    /** True while the countdown before the bet runs. */
    val active: Boolean = state is LansaVoState.Amount

    /** The command a tap on an error runs, for example the deposit screen. */
    val navCmd: NavCmd? = (state as? LansaVoState.WithError)?.navCmd

    val backgroundRes: Int =
        if (state is LansaVoState.WithError) R.drawable.background_button_yellow else R.drawable.background_button_green

    val marginRes: Int = source.popupMarginTopResId

    val loadingShown: Boolean = state is LansaVoState.Loading

    val progressShown: Boolean = state is LansaVoState.Amount

    val progress: Int = (state as? LansaVoState.Amount)?.percent ?: 0

    /** The amount, or the error's title. */
    val footerText: TextWrapper = when (state) {
        is LansaVoState.Amount -> state.text.toTextWrapper()
        is LansaVoState.Loading -> state.text.toTextWrapper()
        is LansaVoState.Success -> state.text.toTextWrapper()
        is LansaVoState.WithError -> R.string.fast_bet_balance_error_title.toTextWrapper()
        LansaVoState.Idle, LansaVoState.Closed -> EmptyTextWrapper
    }

    val messageText: TextWrapper = when (state) {
        is LansaVoState.WithError -> state.errorMessage ?: R.string.fast_bet_balance_error_message.toTextWrapper()
        LansaVoState.Idle, LansaVoState.Closed -> EmptyTextWrapper
        else -> R.string.fast_bet.toTextWrapper()
    }

    /** Only an error can be closed by hand; the other states end by themselves. */
    val titleVisible: Boolean = state is LansaVoState.WithError

    val animationAttr: Int =
        if (state is LansaVoState.WithError) R.attr.lottieWarning else R.attr.lottieWalletWithCoins

    val maxProgress: Float = 1f

    /** The animation plays once the bet is placed or has failed. */
    val animateLottie: Boolean = state is LansaVoState.Success || state is LansaVoState.WithError
}
