/*
 * Builds the secret screen's item list in one pass: a common-information group, a network group
 * and a debug group separated by dividers, then proxy-setting items and a screens entry. The FCM
 * token and IP statuses each become a cell that shows either the real value or a status string,
 * and only the calculated value is marked copyable. All other values are read from the injected
 * settings getter, network informant, environment and instance-id storage at call time, so each
 * call reflects their current state.
 */
package com.welteza.app.ui.secretFlow.mapper

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.Event
import com.welteza.app.model.FcmTokenStatus
import com.welteza.app.model.IpStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.ProxySettingsModel
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.ui.secretFlow.item.SecretCellItem
import com.welteza.app.ui.secretFlow.item.SecretChangeProxySettingVisibilityItem
import com.welteza.app.ui.secretFlow.item.SecretDividerItem
import com.welteza.app.ui.secretFlow.item.SecretHeaderItem
import com.welteza.app.ui.secretFlow.item.SecretRemoteSettingsRefreshItem
import com.welteza.app.ui.secretFlow.item.SecretScreensItem
import com.welteza.app.ui.settingsFlow.model.ProxyModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.getScreenInfo

class SecretContentMapperImpl(
    private val application: Application,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val networkScopeV1Informant: NetworkScopeV1Informant,
    private val appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
) : SecretContentMapper {

    /**
     * Created once per mapper, so every list returned by mapContent ends with this same instance
     * rather than a new one.
     */
    private val screensItem = SecretScreensItem()

    override fun mapContent(
        fcmTokenStatus: FcmTokenStatus,
        ipStatus: IpStatus,
        remoteSettingsStatus: Resource<Event>?
    ): List<FlexibleItem> = buildList {
        add(SecretHeaderItem(R.string.secret_flow_group_common_information))

        add(SecretCellItem(R.string.secret_flow_cell_app_version, "2.13 (142)", canCopyToClipboard = true))
        add(SecretCellItem(R.string.secret_flow_cell_bundle_id, "com.welteza.app.kz", canCopyToClipboard = true))
        // Each case below assigns all three vals exactly once, so the cell carries either the
        // token text or a status string resource, never both; for example Calculating gives a null
        // value, the calculating string and no copy flag.
        val fcmToken: String?
        val fcmTokenValueResId: Int?
        val fcmTokenCanCopyToClipboard: Boolean
        when (fcmTokenStatus) {
            is FcmTokenStatus.Calculating -> {
                fcmToken = null
                fcmTokenValueResId = R.string.secret_flow_fcm_token_status_calculating
                fcmTokenCanCopyToClipboard = false
            }
            is FcmTokenStatus.NotCalculated -> {
                fcmToken = null
                fcmTokenValueResId = R.string.secret_flow_fcm_token_status_not_calculated
                fcmTokenCanCopyToClipboard = false
            }
            is FcmTokenStatus.Calculated -> {
                fcmToken = fcmTokenStatus.fcmToken
                fcmTokenValueResId = null
                fcmTokenCanCopyToClipboard = true
            }
        }
        add(SecretCellItem(R.string.secret_flow_fcm_token, fcmToken, fcmTokenValueResId, fcmTokenCanCopyToClipboard))
        add(SecretCellItem(R.string.secret_flow_app_instance_id, appInstanceUniqueIdStorage.getAppInstanceUniqueId(), canCopyToClipboard = true))

        add(SecretDividerItem())

        add(SecretHeaderItem(R.string.secret_flow_group_network))

        // The URL the network informant reports as current wins; when it reports none, the default
        // URL from the remote API settings is shown instead.
        val apiUrl = networkScopeV1Informant.currentApiUrl ?: remoteSettingsGetter.APISettings.defaultApiUrl
        add(SecretCellItem(R.string.secret_flow_cell_api_url, apiUrl, canCopyToClipboard = true))
        add(SecretCellItem(R.string.secret_flow_cell_proxy_mode, remoteSettingsGetter.APISettings.proxyMode.toString(), canCopyToClipboard = true))
        // The proxy group row appears only in FIRESTORE mode and only when an entry exists for
        // this app instance id; a null entry drops the row without notice.
        if (remoteSettingsGetter.APISettings.proxyMode == ProxyMode.FIRESTORE) {
            remoteSettingsGetter.proxySettings.getEntry(appInstanceUniqueIdStorage.getAppInstanceUniqueId())?.let { entry ->
                add(SecretCellItem(R.string.secret_flow_cell_proxy_group, entry.group.toString(), canCopyToClipboard = true))
            }
        }

        // Same three-way split as the FCM token: only a Calculated status yields the IP text and a
        // copyable cell.
        val ip: String?
        val ipValueResId: Int?
        val ipCanCopyToClipboard: Boolean
        when (ipStatus) {
            is IpStatus.Calculating -> {
                ip = null
                ipValueResId = R.string.secret_flow_ip_status_calculating
                ipCanCopyToClipboard = false
            }
            is IpStatus.NotCalculated -> {
                ip = null
                ipValueResId = R.string.secret_flow_ip_status_not_calculated
                ipCanCopyToClipboard = false
            }
            is IpStatus.Calculated -> {
                ip = ipStatus.ip
                ipValueResId = null
                ipCanCopyToClipboard = true
            }
        }
        add(SecretCellItem(R.string.secret_flow_cell_ip_address, ip, ipValueResId, ipCanCopyToClipboard))

        add(SecretDividerItem())

        add(SecretHeaderItem(R.string.secret_flow_group_debug))

        add(SecretCellItem(R.string.secret_flow_cell_about_update, remoteSettingsGetter.versionSettings.createDescription(), canCopyToClipboard = true))
        // Loading is true only for a LOADING status; a null status or any other status renders the
        // refresh row as idle.
        add(SecretRemoteSettingsRefreshItem(isLoading = remoteSettingsStatus?.status == Status.LOADING))

        // Computed here but appended only after the technical-info cell. Invisible yields just a
        // toggle with visible = false; both visible variants yield a setting item built from their
        // enabled flag followed by a toggle with visible = true.
        val secretProxySettingItems = when (val proxySettingsModel = olimpAppEnvironment.userSettings().getProxySettings().model) {
            is ProxySettingsModel.Invisible -> SecretChangeProxySettingVisibilityItem(visible = false).asList()
            is ProxySettingsModel.VisibleNotSettled -> listOf(
                SettingItem(model = ProxyModel(proxySettingsModel.enabled)),
                SecretChangeProxySettingVisibilityItem(visible = true)
            )
            is ProxySettingsModel.Visible -> listOf(
                SettingItem(model = ProxyModel(proxySettingsModel.enabled)),
                SecretChangeProxySettingVisibilityItem(visible = true)
            )
        }

        // User tech info and screen info, each only when not blank
        buildString {
            // Non-blank tech info is followed by a newline even when no screen info follows, so
            // tech info "abc" alone gives the cell text "abc\n".
            olimpAppEnvironment.user()?.additionalTechInfo()?.takeIf { it.isNotBlank() }?.let {
                append(it)
                append("\n")
            }
            // If both parts are blank or missing, the built string is empty and the whole cell is
            // skipped.
            application.getScreenInfo()?.toPresentableString()?.takeIf { it.isNotBlank() }?.let { technicalString ->
                append(technicalString)
            }
        }.takeIf { it.isNotBlank() }?.let { technicalString ->
            add(SecretCellItem(R.string.secret_flow_cell_all_internal_settings_validation, technicalString, canCopyToClipboard = true))
        }
        // Proxy items follow the technical cell, and the screens item is always last.
        addAll(secretProxySettingItems)

        add(screensItem)
    }
}
