package com.welteza.app.model

import com.welteza.app.R
import com.welteza.app.model.forScreens.EuroDriveNavCmd
import com.welteza.app.model.forScreens.mainFlow.DalvaZaNavCmd
import com.welteza.app.model.forScreens.mainFlow.CyberGamesNavCmd
import com.welteza.app.model.forScreens.mainFlow.FavouritesNavCmd
import com.welteza.app.model.forScreens.mainFlow.HistoryNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LiveMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.PromotionsNavCmd
import com.welteza.app.model.forScreens.mainFlow.ResultsNavCmd
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.forScreens.mainFlow.SportGamesTvNavCmd
import com.welteza.app.model.forScreens.othersFlow.RulesNavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd

/**
 * Built once when the file loads and private to it, so each NavCmd instance is shared by every
 * lookup. The first numbers run 1 to 13 in list order. Favourites is the only entry built with
 * fromMenu = false.
 */
private val values = listOf(
    MenuItem(1, LineSportsNavCmd(), R.id.nav_line, R.drawable.ic_line_bet, "line", R.string.line, true, false),
    MenuItem(2, LiveMatchesNavCmd(), R.id.nav_live, R.drawable.ic_live_bet, "live", R.string.live_bets, true, false),
    MenuItem(
        3, SportGamesTvNavCmd(), R.id.nav_sport_games_tv, R.drawable.ic_sport_games_tv,
        "sport_games_tv", R.string.sport_games_tv_title, true, true
    ),
    MenuItem(
        4, CyberGamesNavCmd(), R.id.nav_cyber_games, R.drawable.ic_virtual,
        "cyber_games", R.string.cyber_games, true, true
    ),
    MenuItem(
        5, DalvaZaNavCmd(), R.id.nav_best_express, R.drawable.ic_money_bag,
        "dalvaza", R.string.best_express, true, true
    ),
    MenuItem(
        6, EuroDriveNavCmd(), R.id.nav_euro_drive, R.drawable.ic_euro_drive,
        "euro_drive", R.string.title_euro_drive, true, true
    ),
    MenuItem(7, HistoryNavCmd(), R.id.nav_history, R.drawable.ic_clock, "history", R.string.bets_history, true, false),
    MenuItem(
        8, PromotionsNavCmd(), R.id.nav_promotions, R.drawable.ic_gift,
        "promotions", R.string.promotions_and_promo_code, true, true
    ),
    MenuItem(
        9, FavouritesNavCmd(fromMenu = false), R.id.nav_favourites, R.drawable.ic_favourite_not_added_2,
        "favourites", R.string.favourites, true, true
    ),
    MenuItem(10, ResultsNavCmd(), R.id.nav_results, R.drawable.ic_results, "results", R.string.results, true, true),
    MenuItem(
        11, SupportNavCmd(), R.id.nav_support, R.drawable.ic_support_in_menu,
        "support", R.string.support, true, true
    ),
    MenuItem(12, RulesNavCmd(), R.id.nav_info, R.drawable.ic_info, "info", R.string.information, true, true),
    MenuItem(
        13, SettingsNavCmd(), R.id.nav_settings, R.drawable.ic_settings_1,
        "settings", R.string.settings, true, true
    )
)

/**
 * Exact, case-sensitive match on serverKey. Returns null when nothing matches. Returns the first
 * match in list order, so a duplicate serverKey would hide any later item that has it.
 */
fun findMenuItemFromServerKey(serverKey: String): MenuItem? {
    return values.find { it.serverKey == serverKey }
}
