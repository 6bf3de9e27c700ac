/*
 * Opens an emergency URL either in the browser or in an in-app web view. The activity path fills
 * the URL's placeholders from the language id, user session and platform state. It hands the
 * result to WebDisplayResolver together with a lambda that runs a WebViewNavCmd, and afterwards it
 * can finish the calling activity. The fragment path only passes the fragment's activity to the
 * activity path, so a fragment without an activity yields false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.actions.EmptyStateHolder
import app.actions.WebDisplayResolver
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toUrlWebContent
import java.io.Serializable

/**
 * The default uniqueLabel includes the key, so commands built with different keys get different
 * labels.
 */
class EmergencyNavCmd(
    private val key: String,
    private val url: String,
    private val title: Map<String, String>?,
    private val isToolbarVisible: Boolean,
    private val isExternalOpening: Boolean,
    override val uniqueLabel: String = "Emergency for key = $key"
) : Serializable, NavCmd {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "Will be opened url = $url, via browser = $isExternalOpening, is visible toolbar = $isToolbarVisible"
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        // A missing or non-Boolean "finish_current" entry counts as false.
        val finishCurrent = args["finish_current"] as? Boolean ?: false
        // Each placeholder is replaced only if present. A null session or platform is written as
        // an empty text. For example, "x?l={lang_id}" with language id 2 becomes "x?l=2".
        val urlFinished = url
            .configureUrl("{lang_id}", KoinHelper.languageIdProvider.getLanguageServerId().toString())
            .configureUrl("{session}", KoinHelper.userRepository.user?.info?.session)
            .configureUrl("{platform}", EmptyStateHolder.stateHolder.value?.platform)
        // The lambda builds a WebViewBundle from the localized title and the filled-in URL, then
        // runs a WebViewNavCmd with forceOther = true.
        WebDisplayResolver(KoinHelper.logger, activity) {
            val bundle = WebViewBundle(
                title = title.getLanguageText(KoinHelper.languageSettings.language).toTextWrapper(),
                webContent = urlFinished.toUrlWebContent()
            )
            WebViewNavCmd(bundle, isToolbarVisible = isToolbarVisible, forceOther = true).execute(activity)
        }.openWithDisplayType(
            url = urlFinished,
            webDisplayType = if (isExternalOpening) {
                WebDisplayType.BROWSER
            } else {
                WebDisplayType.WEB_VIEW
            },
            onlyIntent = false
        )

        // The current activity is finished only after the open request has been made, and only
        // when the caller asked for it.
        if (finishCurrent) {
            activity.finishAfterTransition()
        }
        // True is returned whenever an activity was present, regardless of the display type
        // chosen.
        return true
    }

    // Substitutes a placeholder only when the url contains it (case-insensitive check).
    private fun String.configureUrl(toReplace: String, replaceWith: String?): String {
        if (contains(toReplace, ignoreCase = true)) {
            return replace(toReplace, replaceWith.orEmpty())
        }
        return this
    }

    companion object
}
