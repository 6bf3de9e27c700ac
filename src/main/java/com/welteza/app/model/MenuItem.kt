/*
 * Describes one configurable menu entry and derives what the UI needs from it: a label, a drawer
 * menu id and a navigation command. The label prefers the text for the current app language in
 * labelLangMap and otherwise falls back to a string resource. The command is the stored navCmd
 * unless a link is set; a link becomes a deep-link command or a web-view command. Equality,
 * hashing and toString are written out by hand over all ten constructor properties.
 */
package com.welteza.app.model

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.util.emptyToNull
import app.common.util.getStringOrEmpty
import app.common.util.parseUri
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.DeepLink
import java.io.Serializable

class MenuItem(
    val key: String,
    val enabled: Boolean,
    val order: Int,
    val navCmd: NavCmd?,
    val link: String?,
    @DrawableRes val iconResId: Int?,
    val iconUrl: String?,
    @StringRes val labelResId: Int?,
    val labelLangMap: Map<String, String>?,
    val availabilityCondition: AvailabilityCondition,
) : Serializable {

    /**
     * Compares every constructor property, including the nullable ones. A new property must be
     * added here, in hashCode and in toString to keep the three consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false

        if (key != other.key) return false
        if (enabled != other.enabled) return false
        if (order != other.order) return false
        if (navCmd != other.navCmd) return false
        if (link != other.link) return false
        if (iconResId != other.iconResId) return false
        if (iconUrl != other.iconUrl) return false
        if (labelResId != other.labelResId) return false
        if (labelLangMap != other.labelLangMap) return false
        if (availabilityCondition != other.availabilityCondition) return false

        return true
    }

    /**
     * Evaluated on each read, so it follows language changes. The current language's text wins
     * unless emptyToNull drops it. Otherwise a labelResId of 0 gives EmptyTextWrapper, and any
     * other id is looked up through the context that KoinHelper provides.
     */
    val labelTW: TextWrapper
        get() = labelLangMap.getLanguageText(KoinHelper.languageSettings.language)
            .emptyToNull()
            ?.toTextWrapper()
            ?: if (labelResId == 0) EmptyTextWrapper
            else KoinHelper.actualContextProvider.getContext().getStringOrEmpty(labelResId).toTextWrapper()

    /**
     * Folds the same properties as equals with the usual multiplier of 31, using 0 for nulls, so
     * equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + order
        result = 31 * result + (navCmd?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (iconResId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (labelResId?.hashCode() ?: 0)
        result = 31 * result + (labelLangMap?.hashCode() ?: 0)
        result = 31 * result + availabilityCondition.hashCode()
        return result
    }


    /**
     * Derived values such as labelTW are left out, so printing never reads resources or settings.
     */
    override fun toString(): String {
        return "MenuItem(key=$key, enabled=$enabled, order=$order, navCmd=$navCmd, link=$link, iconResId=$iconResId, iconUrl=$iconUrl, labelResId=$labelResId, labelLangMap=$labelLangMap, availabilityCondition=$availabilityCondition)"
    }

    /** The drawer menu entry (res/menu/activity_main_drawer.xml) this item stands for; 0 when none. */
    val navResId: Int
        get() = when (key) {
            "line" -> com.welteza.app.R.id.nav_line
            "live" -> com.welteza.app.R.id.nav_live
            "sport_games_tv" -> com.welteza.app.R.id.nav_sport_games_tv
            "cyber_games" -> com.welteza.app.R.id.nav_cyber_games
            "dalvaza" -> com.welteza.app.R.id.nav_best_express
            "euro_drive" -> com.welteza.app.R.id.nav_euro_drive
            "history" -> com.welteza.app.R.id.nav_history
            "promotions" -> com.welteza.app.R.id.nav_promotions
            "favourites" -> com.welteza.app.R.id.nav_favourites
            "results" -> com.welteza.app.R.id.nav_results
            "support" -> com.welteza.app.R.id.nav_support
            "info" -> com.welteza.app.R.id.nav_info
            "settings" -> com.welteza.app.R.id.nav_settings
            else -> 0
        }

    /**
     * With no link, returns the stored navCmd; with a link, navCmd is ignored. The deep-link route
     * is tried only when the context is a BaseActivity or a ContextWrapper whose direct base is
     * one, and deeper wrappers are not unwrapped. If that check fails, or either deep-link call
     * yields null, a WebViewNavCmd for the raw link is returned. Its screen name is the web-view
     * analytics value plus "_" plus key, so key "support" ends in "_support".
     */
    fun getNavCmd(context: Context): NavCmd? =
        if (link == null) this.navCmd
        else {
            // Deep links are resolved by the hosting activity; anything else opens in a web view
            (context as? BaseActivity
                ?: (context as? ContextWrapper)?.baseContext as? BaseActivity)
                ?.let { DeepLink.create(parseUri(link))?.let(KoinHelper.deepLinkAnalyzer::analyze) }
                ?: WebViewNavCmd(
                    url = link,
                    screen = Screen(Screen.WEB_VIEW.analyticsValue + "_" + key),
                    title = labelTW,
                )
        }
}
