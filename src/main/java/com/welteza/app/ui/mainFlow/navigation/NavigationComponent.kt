/*
 * Supplies the concrete navigation table: each fragment entry ties a nav id to a destination
 * fragment, and some header entries also carry a fixed argument bundle. The base class searches
 * this list front to back, so the order of entries is part of its behavior, not just layout.
 */
package com.welteza.app.ui.mainFlow.navigation

import androidx.core.os.bundleOf
import com.welteza.app.R
import com.welteza.app.model.PaymentDirection
import com.welteza.app.ui.mainFlow.navigation.entries.HeaderFragmentNavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.LoginNavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.MenuFragmentNavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.NavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.RegisterNavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.SupportNavEntry

/**
 * The table is built once per instance, since entries is an initialized property rather than a
 * getter that recreates the list.
 */
class NavigationComponent : BaseNavigationComponent() {

    /**
     * R.id.nav_line appears twice, so findNavEntryByNavId(R.id.nav_line) returns the
     * lineSportsFragment entry, while findNavEntryByFragmentId(R.id.lineMatchesFragment) still
     * reaches the second one; swapping them changes what the nav id lookup returns. The deposit
     * and withdrawal entries store the PaymentDirection name as a string under the
     * paymentDirection key, so the reader of that argument gets DEPOSIT or WITHDRAWAL as text. The
     * last three entries take no ids in this list.
     */
    override val entries: List<NavEntry> = listOf(
        MenuFragmentNavEntry(
            navId = R.id.nav_line,
            fragmentId = R.id.lineSportsFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_line,
            fragmentId = R.id.lineMatchesFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_live,
            fragmentId = R.id.liveMatchesFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_cyber_games,
            fragmentId = R.id.cyberGamesFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_sport_games_tv,
            fragmentId = R.id.sportGamesTvFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_history,
            fragmentId = R.id.historyFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_promotions,
            fragmentId = R.id.promotionsFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_favourites,
            fragmentId = R.id.favouritesFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_results,
            fragmentId = R.id.resultsFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_settings,
            fragmentId = R.id.settingsFragment
        ),

        HeaderFragmentNavEntry(
            navId = R.id.nav_deposit,
            fragmentId = R.id.depositPaymentsFragment,
            args = bundleOf("paymentDirection" to PaymentDirection.DEPOSIT.name)
        ),

        HeaderFragmentNavEntry(
            navId = R.id.nav_withdraw,
            fragmentId = R.id.withdrawalPaymentsFragment,
            args = bundleOf("paymentDirection" to PaymentDirection.WITHDRAWAL.name)
        ),

        HeaderFragmentNavEntry(
            navId = R.id.nav_balance,
            fragmentId = R.id.balanceFragment
        ),

        HeaderFragmentNavEntry(
            navId = R.id.nav_info,
            fragmentId = R.id.rulesFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_euro_drive,
            fragmentId = R.id.euroDriveFragment
        ),

        MenuFragmentNavEntry(
            navId = R.id.nav_best_express,
            fragmentId = R.id.dalvaZaFragment
        ),

        LoginNavEntry(),
        RegisterNavEntry(),
        SupportNavEntry()
    )
}
