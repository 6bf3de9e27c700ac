/*
 * Fetches the match's current type and shows the given error through showVideoError only when that
 * type still warrants it.
 */
package app.ui.headertab

import kotlinx.coroutines.launch
import com.welteza.app.model.MatchType

/**
 * Показывает ошибку видео, если матч ещё идёт или завершён, но не удалён.
 */
fun HeaderTabVideoViewModel.wannaShowVideoError(error: Throwable) {
    launch {
        try {
            val status = matchTypeRepository.getMatchTypeWrapper(check.matchId)
            try {
                logger.logWithTag("new match status = ${status.matchType}", "VIDEO_DEBUG_TAG")
                // LIVE and LINE show the error, RESULTS shows it only if the match is not deleted,
                // and other types show nothing.
                when (status.matchType) {
                    MatchType.LIVE, MatchType.LINE -> {
                        // The throw only routes to the catch below, which shows the original
                        // error, not the caught one.
                        throw error
                    }
                    MatchType.RESULTS -> {
                        val matchDeleted = idsRepository.isMatchDeleted(check.matchId)
                        logger.logWithTag("match deleted? ${matchDeleted}", "VIDEO_DEBUG_TAG")
                        if (!matchDeleted) throw error
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                showVideoError(error)
            }
        } catch (e: Throwable) {
            // If the status lookup itself fails, the error is shown anyway.
            showVideoError(error)
        }
    }
}
