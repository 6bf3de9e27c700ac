/*
 * Builds two sets of Lottie animation resource ids, one for the light theme and one for the dark
 * theme, and offers them through a static composition local. Both sets fill the same seventeen
 * theme-dependent slots of LottieConfiguration, while the nine fixed ids are identical in both.
 * Unless a provider sets a value, current gives the light set. A top-level property re-exports the
 * local so callers need not qualify it with the object.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.welteza.app.kz.R

object LottieConfigs {

    /**
     * Every slot takes the resource whose name ends in _light; a new slot must be added here and
     * in darkLottie, or the constructor call will not compile.
     */
    val lightLottie = LottieConfiguration(
        lottieDone = R.raw.lottie_done_light,
        lottieEmailSent = R.raw.lottie_email_sent_light,
        lottieFastBet = R.raw.lottie_fast_bet_light,
        lottieFavorites = R.raw.lottie_favorites_light,
        lottieGears = R.raw.lottie_gears_light,
        lottieNewPosts = R.raw.lottie_new_posts_light,
        lottieNoConnection = R.raw.lottie_no_connection_light,
        lottieNotFound = R.raw.lottie_not_found_light,
        lottiePhoneConfirm = R.raw.lottie_phone_confirm_light,
        lottieRefresh = R.raw.lottie_refresh_light,
        lottieStopWatch = R.raw.lottie_stop_watch_light,
        lottieSubscribe = R.raw.lottie_subscribe_light,
        lottieTickets = R.raw.lottie_tickets_light,
        lottieUnsubscribe = R.raw.lottie_unsubscribe_light,
        lottieWallet = R.raw.lottie_wallet_light,
        lottieWalletWithCoins = R.raw.lottie_wallet_with_coins_light,
        lottieWarning = R.raw.lottie_warning_light
    )

    /**
     * Mirrors lightLottie slot by slot with the _dark resources, so switching sets changes only
     * the theme-dependent animations.
     */
    val darkLottie = LottieConfiguration(
        lottieDone = R.raw.lottie_done_dark,
        lottieEmailSent = R.raw.lottie_email_sent_dark,
        lottieFastBet = R.raw.lottie_fast_bet_dark,
        lottieFavorites = R.raw.lottie_favorites_dark,
        lottieGears = R.raw.lottie_gears_dark,
        lottieNewPosts = R.raw.lottie_new_posts_dark,
        lottieNoConnection = R.raw.lottie_no_connection_dark,
        lottieNotFound = R.raw.lottie_not_found_dark,
        lottiePhoneConfirm = R.raw.lottie_phone_confirm_dark,
        lottieRefresh = R.raw.lottie_refresh_dark,
        lottieStopWatch = R.raw.lottie_stop_watch_dark,
        lottieSubscribe = R.raw.lottie_subscribe_dark,
        lottieTickets = R.raw.lottie_tickets_dark,
        lottieUnsubscribe = R.raw.lottie_unsubscribe_dark,
        lottieWallet = R.raw.lottie_wallet_dark,
        lottieWalletWithCoins = R.raw.lottie_wallet_with_coins_dark,
        lottieWarning = R.raw.lottie_warning_dark
    )

    /**
     * Static local: reads are not tracked, so swapping the provided set recomposes the whole
     * subtree under the provider; with no provider it yields lightLottie.
     */
    val LocalLottieConfigs = staticCompositionLocalOf { lightLottie }

}

/**
 * Forwards to the object's local, so both names always refer to the same instance.
 */
val LocalLottieConfigs: androidx.compose.runtime.ProvidableCompositionLocal<LottieConfiguration> get() = LottieConfigs.LocalLottieConfigs
