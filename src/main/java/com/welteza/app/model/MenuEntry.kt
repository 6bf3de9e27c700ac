/*
 * Defines a fixed, in-code menu of thirteen items and looks one up by a string key. Each item ties
 * its key to a navigation command, a local drawable and a string resource. The list is private, so
 * the key lookup at the end is the only way to reach an item from outside this file.
 */
package com.welteza.app.model

import com.welteza.app.R
import com.welteza.app.model.forScreens.EuroDriveNavCmd
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import com.welteza.app.model.forScreens.mainFlow.CyberGamesNavCmd
import com.welteza.app.model.forScreens.mainFlow.FavouritesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.forScreens.mainFlow.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd

/**
 * Built once when the file loads and private to it, so each NavCmd instance is shared by every
 * lookup. The orders run 1 to 13 in list order. Favourites is the only entry built with
 * scrollIfCurrent = false. Every entry is enabled and shown to everyone.
 */
private val always = AvailabilityCondition(AuthTypeCondition.ALL, AdditionalAvailabilityCondition.default)

/**
 * Items use local resources only: each one sets iconResId and labelResId and leaves link, iconUrl
 * and labelLangMap null. Keys do not always match the command names, so callers must pass the key
 * string rather than a screen name: "dalvaza" opens BestExpressNavCmd and "info" opens
 * RulesNavCmd. All thirteen keys are distinct, so each key here finds its own item. The order
 * field is set by hand and is independent of list position, so a new item needs a unique key and a
 * chosen order.
 */
private val values = listOf(
    MenuItem(
        key = "line", enabled = true, order = 1, navCmd = LineSportsNavCmd(), link = null,
        iconResId = R.drawable.ic_line_bet, iconUrl = null, labelResId = R.string.line, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "live", enabled = true, order = 2, navCmd = LiveMatchesNavCmd(), link = null,
        iconResId = R.drawable.ic_live_bet, iconUrl = null, labelResId = R.string.live_bets, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "sport_games_tv", enabled = true, order = 3, navCmd = SportGamesTvNavCmd(), link = null,
        iconResId = R.drawable.ic_sport_games_tv, iconUrl = null, labelResId = R.string.sport_games_tv_title, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "cyber_games", enabled = true, order = 4, navCmd = CyberGamesNavCmd(), link = null,
        iconResId = R.drawable.ic_virtual, iconUrl = null, labelResId = R.string.cyber_games, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "dalvaza", enabled = true, order = 5, navCmd = BestExpressNavCmd(), link = null,
        iconResId = R.drawable.ic_money_bag, iconUrl = null, labelResId = R.string.best_express, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "euro_drive", enabled = true, order = 6, navCmd = EuroDriveNavCmd(), link = null,
        iconResId = R.drawable.ic_euro_drive, iconUrl = null, labelResId = R.string.title_euro_drive, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "history", enabled = true, order = 7, navCmd = HistoryNavCmd(), link = null,
        iconResId = R.drawable.ic_clock, iconUrl = null, labelResId = R.string.bets_history, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "promotions", enabled = true, order = 8, navCmd = PromotionsNavCmd(), link = null,
        iconResId = R.drawable.ic_gift, iconUrl = null, labelResId = R.string.promotions_and_promo_code, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "favourites", enabled = true, order = 9, navCmd = FavouritesNavCmd(scrollIfCurrent = false), link = null,
        iconResId = R.drawable.ic_favourite_not_added_2, iconUrl = null, labelResId = R.string.favourites, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "results", enabled = true, order = 10, navCmd = ResultsNavCmd(), link = null,
        iconResId = R.drawable.ic_results, iconUrl = null, labelResId = R.string.results, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "support", enabled = true, order = 11, navCmd = SupportNavCmd(), link = null,
        iconResId = R.drawable.ic_support_in_menu, iconUrl = null, labelResId = R.string.support, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "info", enabled = true, order = 12, navCmd = RulesNavCmd(), link = null,
        iconResId = R.drawable.ic_info, iconUrl = null, labelResId = R.string.information, labelLangMap = null,
        availabilityCondition = always
    ),
    MenuItem(
        key = "settings", enabled = true, order = 13, navCmd = SettingsNavCmd(), link = null,
        iconResId = R.drawable.ic_settings_1, iconUrl = null, labelResId = R.string.settings, labelLangMap = null,
        availabilityCondition = always
    )
)

/**
 * Exact, case-sensitive match of serverKey on the item key. Returns null when nothing matches.
 * Returns the first match in list order, so a duplicate key would hide any later item that has it.
 */
fun findMenuItemFromServerKey(serverKey: String): MenuItem? {
    // find scans the thirteen items front to back and stops at the first hit. For example, "info"
    // returns the item with order 12 and RulesNavCmd, while "Info" or "info " with a trailing
    // space returns null, since no trimming or case folding is done. Callers must handle that null
    // for any key not in this list.
    return values.find { it.key == serverKey }
}
