/*
 * Turns tech info into a flat list of rows for a list adapter. Each category becomes a header, one
 * row per item it can map, and a divider. After all categories comes a fixed "actions" section of
 * navigation rows. Most action rows open their target through `FeatureWithPasswordNavCmd`, which
 * pairs an entry from `infoSettings.featuresWithPasswordsSettings` with a password check object.
 * The network traffic row is the only one that depends on `flags`.
 */
package techInfo

import com.welteza.app.kz.R
import com.welteza.app.model.Flags
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoItem
import com.welteza.app.model.checkPasswordTo.CheckPasswordToLiveVideos
import com.welteza.app.model.checkPasswordTo.CheckPasswordToScreens
import com.welteza.app.model.checkPasswordTo.CheckPasswordToShareConfig
import com.welteza.app.model.checkPasswordTo.CheckPasswordToViewNetworkTraffic
import com.welteza.app.model.navCmd.CustomApiSignNavCmd
import com.welteza.app.model.navCmd.DeleteEventsLogNavCmd
import com.welteza.app.model.navCmd.DeleteGlobalLogNavCmd
import com.welteza.app.model.navCmd.DeleteSplashScreenShownCountsNavCmd
import com.welteza.app.model.navCmd.EditChannelNavCmd
import com.welteza.app.model.navCmd.EnterBetRadarIdDialogNavCmd
import com.welteza.app.model.navCmd.FeatureWithPasswordNavCmd
import com.welteza.app.model.navCmd.LinksNavCmd
import com.welteza.app.model.navCmd.ShareEventsLogNavCmd
import com.welteza.app.model.navCmd.ShareGlobalLogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.InfoSettings
import adapter.ListItem
import app.match.list.SettingChangeableItem
import velrodex.SecretABGroupItem
import velrodex.SecretApiUrlItem
import velrodex.SecretCellItem
import velrodex.SecretDividerItem
import velrodex.SecretHeaderItem
import velrodex.SecretNavigatableItem

/**
 * Holds no state, so each call builds a new list from its arguments alone.
 */
class TechInfoBuilderImpl : TechInfoBuilder {
    override fun buildItems(
        flags: Flags,
        techInfo: TechInfo,
        infoSettings: InfoSettings,
    ): ArrayList<ListItem> = arrayListOf<ListItem>().apply {
        // Category headers pass true as the second argument, while the actions header below passes
        // false. Categories keep their given order, and an empty category still yields a header
        // and a divider.
        techInfo.categories.forEach { category ->
            add(SecretHeaderItem(category.name, true))
            // Each item maps to at most one row. For the "ab_group_special_id" item the value text
            // is parsed with `toInt`, which throws `NumberFormatException` on non-integer text and
            // aborts the whole build. A "remote_settings_special_id" item shows the `uiName` of
            // its payload only when that payload is a `RemoteConfigSource`.
            category.techInfoItems.forEach {
                // Special items with an unknown id or missing payload produce no row
                (when (it) {
                    is TechInfoItem.ApiUrl -> SecretApiUrlItem(
                        apiUrl = it.apiUrl,
                        customEnabled = it.isCustomEnabled,
                    )

                    is TechInfoItem.Changeable ->
                        SettingChangeableItem(
                            navCmd = it.navCmd,
                            nameTW = it.name,
                            isChecked = it.isChecked,
                            descriptionTW = it.value,
                            isDisabled = false,
                        )

                    is TechInfoItem.Informative -> SecretCellItem(
                        labelTW = it.name,
                        valueTW = it.value,
                    )

                    is TechInfoItem.Special -> when (it.specialId) {
                        "ab_group_special_id" -> SecretABGroupItem(
                            abGroup = it.value.unwrap().toInt(),
                        )

                        "channel_special_id" -> SecretNavigatableItem(
                            navCmd = EditChannelNavCmd,
                            labelTW = it.name,
                            valueTW = it.value,
                            iconResId = R.drawable.ic_edit,
                        )

                        "remote_settings_special_id" ->
                            (it.payload as? RemoteConfigSource)?.let { remoteSettingsSource ->
                                SecretCellItem(
                                    labelTW = "Remote config status".toTextWrapper(),
                                    valueTW = remoteSettingsSource.uiName.toTextWrapper(),
                                )
                            }

                        else -> null
                    }
                })?.let { item -> add(item) }
            }
            // A divider follows every category, including the last one, so a divider always comes
            // just before the actions header.
            add(SecretDividerItem)
        }

        // The actions rows are collected in a separate list. Inside this `apply`, `add` targets
        // that inner list, and the trailing `also(::addAll)` appends it to the outer list after
        // all categories. Without that call these rows would be dropped.
        arrayListOf<ListItem>().apply {
            add(SecretHeaderItem(R.string.tech_info_actions.toTextWrapper(), false))
            // This row is added only when network traffic logging is enabled. When it is off, the
            // screens row comes right after the header.
            if (flags.isLogNetworkTrafficEnabled) {
                add(
                    SecretNavigatableItem(
                        navCmd = FeatureWithPasswordNavCmd(
                            infoSettings.featuresWithPasswordsSettings.viewNetworkTraffic,
                            CheckPasswordToViewNetworkTraffic,
                        ),
                        labelTW = """View "Network traffic"""".toTextWrapper(),
                    )
                )
            }
            // The screens, live videos and share config rows each take their own settings entry
            // together with a matching password check object.
            add(
                SecretNavigatableItem(
                    navCmd = FeatureWithPasswordNavCmd(
                        infoSettings.featuresWithPasswordsSettings.screens,
                        CheckPasswordToScreens,
                    ),
                    labelTW = R.string.tech_info_go_to_screens.toTextWrapper(),
                )
            )
            // The links and platform rows build a new nav command on each call, while the
            // timeline, events log and splash rows use shared objects.
            add(
                SecretNavigatableItem(
                    navCmd = LinksNavCmd(),
                    labelTW = R.string.tech_info_go_to_links.toTextWrapper(),
                )
            )
            add(
                SecretNavigatableItem(
                    navCmd = FeatureWithPasswordNavCmd(
                        infoSettings.featuresWithPasswordsSettings.liveVideos,
                        CheckPasswordToLiveVideos,
                    ),
                    labelTW = R.string.tech_info_go_to_live_videos.toTextWrapper(),
                )
            )
            add(
                SecretNavigatableItem(
                    navCmd = CustomApiSignNavCmd(),
                    labelTW = R.string.tech_info_go_to_platform_and_secret.toTextWrapper(),
                )
            )
            // Opens a dialog for entering an id rather than a screen; its label is a literal
            // string and not a resource.
            add(
                SecretNavigatableItem(
                    navCmd = EnterBetRadarIdDialogNavCmd,
                    labelTW = "Go to \"Timeline\"".toTextWrapper(),
                )
            )
            add(
                SecretNavigatableItem(
                    navCmd = FeatureWithPasswordNavCmd(
                        infoSettings.featuresWithPasswordsSettings.shareConfig,
                        CheckPasswordToShareConfig,
                    ),
                    labelTW = "Share config (full json)".toTextWrapper(),
                    iconResId = R.drawable.ic_share,
                )
            )
            // Share rows use the share icon and delete rows use the trash can icon. The events log
            // and global log rows are placed as share then delete pairs.
            add(
                SecretNavigatableItem(
                    navCmd = ShareEventsLogNavCmd,
                    labelTW = R.string.tech_info_share_events_log.toTextWrapper(),
                    iconResId = R.drawable.ic_share,
                )
            )
            add(
                SecretNavigatableItem(
                    navCmd = DeleteEventsLogNavCmd,
                    labelTW = R.string.tech_info_delete_events_log.toTextWrapper(),
                    iconResId = R.drawable.ic_trash_can,
                )
            )
            // The 0L argument is passed through unchanged to the nav command.
            add(
                SecretNavigatableItem(
                    navCmd = ShareGlobalLogNavCmd(0L),
                    labelTW = R.string.tech_info_share_global_log.toTextWrapper(),
                    iconResId = R.drawable.ic_share,
                )
            )
            add(
                SecretNavigatableItem(
                    navCmd = DeleteGlobalLogNavCmd,
                    labelTW = R.string.tech_info_delete_global_log.toTextWrapper(),
                    iconResId = R.drawable.ic_trash_can,
                )
            )
            // The last row of the list, because the actions block always goes after every
            // category.
            add(
                SecretNavigatableItem(
                    navCmd = DeleteSplashScreenShownCountsNavCmd,
                    labelTW = "Delete splash screen \"shown-counts\" data".toTextWrapper(),
                    iconResId = R.drawable.ic_trash_can,
                )
            )
        }.also(::addAll)
    }
}
