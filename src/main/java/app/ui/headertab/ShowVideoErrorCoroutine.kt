package app.ui.headertab

import kotlinx.coroutines.launch
import app.drive.MatchTypes

/**
 * Показывает ошибку видео, если матч ещё идёт или завершён, но не удалён.
 */
fun HeaderTabVideoViewModel.wannaShowVideoError(error: Throwable) {
    // The error is shown unless the match has another status, or is finished and deleted; each
    // throw below only jumps to the catch that shows it.
    launch {
        try {
            val status = matchTypeRepository.getMatchTypeWrapper(check.matchId)
            try {
                logger.debug("new match status = ${status.matchType}", tag = "VIDEO_DEBUG_TAG")
                when (status.matchType) {
                    MatchTypes.LIVE, MatchTypes.OPEN -> {
                        throw error
                    }
                    MatchTypes.FINISHED -> {
                        val matchDeleted = idsRepository.isMatchDeleted(check.matchId)
                        logger.debug("match deleted? ${matchDeleted}", tag = "VIDEO_DEBUG_TAG")
                        if (!matchDeleted) throw error
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                showVideoError(error)
            }
        } catch (e: Throwable) {
            // A failure to fetch the status also shows the error.
            showVideoError(error)
        }
    }
}
