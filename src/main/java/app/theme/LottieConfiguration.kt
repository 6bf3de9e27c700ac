/*
 * Holds raw resource ids for the Lottie animations the UI plays. Seventeen ids come through the
 * constructor so the light and dark sets can differ, while nine more are properties initialised to
 * the same resources in every instance. Equality, hashing and the string form cover all
 * twenty-six, so in practice two configurations match only when every constructor id matches.
 */
package app.theme

import androidx.annotation.RawRes
import androidx.compose.runtime.Immutable
import com.welteza.app.kz.R

@Immutable
class LottieConfiguration(
    @RawRes
    val lottieDone: Int,
    @RawRes
    val lottieEmailSent: Int,
    @RawRes
    val lottieFastBet: Int,
    @RawRes
    val lottieFavorites: Int,
    @RawRes
    val lottieGears: Int,
    @RawRes
    val lottieNewPosts: Int,
    @RawRes
    val lottieNoConnection: Int,
    @RawRes
    val lottieNotFound: Int,
    @RawRes
    val lottiePhoneConfirm: Int,
    @RawRes
    val lottieRefresh: Int,
    @RawRes
    val lottieStopWatch: Int,
    @RawRes
    val lottieSubscribe: Int,
    @RawRes
    val lottieTickets: Int,
    @RawRes
    val lottieUnsubscribe: Int,
    @RawRes
    val lottieWallet: Int,
    @RawRes
    val lottieWalletWithCoins: Int,
    @RawRes
    val lottieWarning: Int,
) {

    /**
     * From here on the ids are not constructor parameters: every instance gets the same value, so
     * both theme sets share these animations.
     */
    @RawRes
    val lottieDoneFeedback = R.raw.lottie_done_feedback

    @RawRes
    val lottieDoneSmall = R.raw.lottie_done_small

    @RawRes
    val lottieEyeOpenToClose = R.raw.lottie_eye_open_to_close

    @RawRes
    val lottieFavoriteActionAdded = R.raw.lottie_favourite_action_added

    @RawRes
    val lottieGift = R.raw.lottie_gift

    @RawRes
    val lottieQueue = R.raw.lottie_queue

    @RawRes
    val lottieShareBetProcess = R.raw.lottie_share_bet_process_light

    @RawRes
    val lottieShareBetProcessSuccess = R.raw.lottie_share_bet_process_success_light

    @RawRes
    val lottieTimelineMicrophone = R.raw.lottie_timeline_microphone

    /**
     * Checks all twenty-six ids, the fixed ones included; since those nine are equal in every
     * instance, only the seventeen constructor ids can make the result false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LottieConfiguration) return false

        if (lottieDone != other.lottieDone) return false
        if (lottieDoneFeedback != other.lottieDoneFeedback) return false
        if (lottieDoneSmall != other.lottieDoneSmall) return false
        if (lottieEmailSent != other.lottieEmailSent) return false
        if (lottieEyeOpenToClose != other.lottieEyeOpenToClose) return false
        if (lottieFastBet != other.lottieFastBet) return false
        if (lottieFavorites != other.lottieFavorites) return false
        if (lottieFavoriteActionAdded != other.lottieFavoriteActionAdded) return false
        if (lottieGears != other.lottieGears) return false
        if (lottieGift != other.lottieGift) return false
        if (lottieNewPosts != other.lottieNewPosts) return false
        if (lottieNoConnection != other.lottieNoConnection) return false
        if (lottieNotFound != other.lottieNotFound) return false
        if (lottiePhoneConfirm != other.lottiePhoneConfirm) return false
        if (lottieQueue != other.lottieQueue) return false
        if (lottieRefresh != other.lottieRefresh) return false
        if (lottieShareBetProcess != other.lottieShareBetProcess) return false
        if (lottieShareBetProcessSuccess != other.lottieShareBetProcessSuccess) return false
        if (lottieStopWatch != other.lottieStopWatch) return false
        if (lottieSubscribe != other.lottieSubscribe) return false
        if (lottieTickets != other.lottieTickets) return false
        if (lottieTimelineMicrophone != other.lottieTimelineMicrophone) return false
        if (lottieUnsubscribe != other.lottieUnsubscribe) return false
        if (lottieWallet != other.lottieWallet) return false
        if (lottieWalletWithCoins != other.lottieWalletWithCoins) return false
        if (lottieWarning != other.lottieWarning) return false

        return true
    }

    /**
     * Follows equals field by field in the same order, so equal configurations hash alike.
     * Int.hashCode() returns the value itself, so the fields written with it mix just like those
     * added directly, and overflow wraps as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = lottieDone
        result = 31 * result + lottieDoneFeedback.hashCode()
        result = 31 * result + lottieDoneSmall.hashCode()
        result = 31 * result + lottieEmailSent
        result = 31 * result + lottieEyeOpenToClose.hashCode()
        result = 31 * result + lottieFastBet
        result = 31 * result + lottieFavorites
        result = 31 * result + lottieFavoriteActionAdded.hashCode()
        result = 31 * result + lottieGears
        result = 31 * result + lottieGift.hashCode()
        result = 31 * result + lottieNewPosts
        result = 31 * result + lottieNoConnection
        result = 31 * result + lottieNotFound
        result = 31 * result + lottiePhoneConfirm
        result = 31 * result + lottieQueue.hashCode()
        result = 31 * result + lottieRefresh
        result = 31 * result + lottieShareBetProcess
        result = 31 * result + lottieShareBetProcessSuccess
        result = 31 * result + lottieStopWatch
        result = 31 * result + lottieSubscribe
        result = 31 * result + lottieTickets
        result = 31 * result + lottieTimelineMicrophone
        result = 31 * result + lottieUnsubscribe
        result = 31 * result + lottieWallet
        result = 31 * result + lottieWalletWithCoins
        result = 31 * result + lottieWarning
        return result
    }

    /**
     * Three printed labels differ from the properties they show: lottieLansaVo prints
     * lottieFastBet, and the two lottieFenriNor labels print lottieShareBetProcess and
     * lottieShareBetProcessSuccess. Log searches must use the printed labels.
     */
    override fun toString(): String {
        return "LottieConfiguration(" +
            "lottieDone=$lottieDone, " +
            "lottieDoneFeedback=$lottieDoneFeedback, " +
            "lottieDoneSmall=$lottieDoneSmall, " +
            "lottieEmailSent=$lottieEmailSent, " +
            "lottieEyeOpenToClose=$lottieEyeOpenToClose, " +
            "lottieLansaVo=$lottieFastBet, " +
            "lottieFavorites=$lottieFavorites, " +
            "lottieFavoriteActionAdded=$lottieFavoriteActionAdded, " +
            "lottieGears=$lottieGears, " +
            "lottieGift=$lottieGift, " +
            "lottieNewPosts=$lottieNewPosts, " +
            "lottieNoConnection=$lottieNoConnection, " +
            "lottieNotFound=$lottieNotFound, " +
            "lottiePhoneConfirm=$lottiePhoneConfirm, " +
            "lottieQueue=$lottieQueue, " +
            "lottieRefresh=$lottieRefresh, " +
            "lottieFenriNorProcess=$lottieShareBetProcess, " +
            "lottieFenriNorProcessSuccess=$lottieShareBetProcessSuccess, " +
            "lottieStopWatch=$lottieStopWatch, " +
            "lottieSubscribe=$lottieSubscribe, " +
            "lottieTickets=$lottieTickets, " +
            "lottieTimelineMicrophone=$lottieTimelineMicrophone, " +
            "lottieUnsubscribe=$lottieUnsubscribe, " +
            "lottieWallet=$lottieWallet, " +
            "lottieWalletWithCoins=$lottieWalletWithCoins, " +
            "lottieWarning=$lottieWarning" +
         ")"
    }

}
