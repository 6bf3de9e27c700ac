package com.welteza.app.ui.fenriNorFlow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.R
import com.welteza.app.model.SharingBet
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.uiCore.BaseActivityOld

/**
 * Shares a bet known by its prepared texts (history, the stake success dialog): the share-history
 * graph opens FenriNorFragment with the bet as its argument.
 */
class ShareHistoryActivity : BaseActivityOld() {

    companion object {
        fun start(sharingBet: SharingBet, activity: Activity) {
            activity.startActivity(
                Intent(activity, ShareHistoryActivity::class.java)
                    .putExtras(FenriNorFragmentArgs.Builder().setSharingBet(sharingBet).build().toBundle())
            )
        }
    }

    private var controller: NavController? = null

    override fun getSetContentLayoutResId(): Int = R.layout.activity_share_history

    override fun getNavController(): NavController? = controller

    override fun prepareActivity(savedInstanceState: Bundle?) {
        super.prepareActivity(savedInstanceState)
        // The graph is set here rather than in the layout, so the intent's extras become the
        // start destination's arguments.
        controller = (supportFragmentManager.findFragmentById(R.id.share_history_nav_host) as NavHostFragment)
            .navController
            .apply { setGraph(R.navigation.share_history_navigation, intent.extras) }
    }

    override fun styleResIdForUITheme(uiTheme: UITheme): Int = when (uiTheme) {
        UITheme.LIGHT -> R.style.ShareHistoryTheme_Light
        UITheme.DARK -> R.style.ShareHistoryTheme_Dark
    }
}
