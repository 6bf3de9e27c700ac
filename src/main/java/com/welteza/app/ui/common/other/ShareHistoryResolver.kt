/*
 * Connects history screens to sharing. A click opens ShareHistoryActivity for the given bet, and
 * the share button is shown only when GifSettings allows sharing that BetResult.
 */
package com.welteza.app.ui.common.other

import android.view.View

import androidx.fragment.app.Fragment

import com.welteza.app.model.BetResult
import com.welteza.app.model.SharingBet
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.ui.fenriNorFlow.ShareHistoryActivity
import com.welteza.app.util.bindVisibility

object ShareHistoryResolver {

    // ----------------
    // expose methods
    // ----------------

    fun shareHistoryClicked(fragment: Fragment, sharingBet: SharingBet?) {
        if (sharingBet == null) return

        // A fragment with no activity ignores the click, the same as a null bet.
        fragment.activity?.let {
            ShareHistoryActivity.start(sharingBet, it)
        }
    }

    fun bindShareButton(gifSettings: GifSettings, betResult: BetResult, shareButton: View) {
        shareButton.bindVisibility(gifSettings.canShare(betResult))
    }

}
