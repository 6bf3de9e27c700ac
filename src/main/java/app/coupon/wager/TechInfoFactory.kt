/*
 * Assembles the diagnostic "tech info" screen model from device, push, user, network, server, flag
 * and remote-config data, and derives two outputs from it: a plain-text dump and the field map
 * sent to a live chat session. buildTechInfo fills an ordered list of TechInfoCategory objects,
 * and each item may carry a LivechatEntry. techInfoKey flattens any built TechInfo into "name:
 * value" lines. buildSession later pulls out only the items that have a LivechatEntry, adds four
 * session items of its own, sorts them by entry order and keeps the first twenty. The only state
 * is what the constructor injects; nothing is cached between calls.
 */
package app.coupon.wager

import android.app.Application
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import app.common.util.createLocalDateFormat
import app.common.util.getNetworkCountryIso
import app.common.util.isGmsAvailable
import app.common.util.isHuaweiServicesAvailable
import app.config.AppSettings
import app.contracts.SessionStorage
import app.mapping2.TechInfoItemsProvider
import app.mapping2.TechInfoMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ApiUrls
import com.welteza.app.model.CustomApiUrls
import com.welteza.app.model.DeviceUUIDHolder
import com.welteza.app.model.Flags
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LivechatEntry
import com.welteza.app.model.PushToken
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.ScreenInfo
import com.welteza.app.model.Status
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoCategory
import com.welteza.app.model.TechInfoItem
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.User
import com.welteza.app.model.IS_QA
import com.welteza.app.model.toTechnicalInformation
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import com.welteza.app.model.setting.SAlwaysShowErrorWhenAddToCouponCmd
import com.welteza.app.model.setting.SIsLogEnabledCmd
import com.welteza.app.model.setting.SIsLogNetworkTrafficEnabledCmd
import com.welteza.app.model.setting.SShowCleanNetworkErrorCmd
import com.welteza.app.model.setting.SShowSplashScreenDebugInfoCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.UpdateSettings
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import ipinfo.IpInfo

/**
 * Implements TechInfoMapper. extraInfoProvider is optional, and when it is null the additional
 * category is never added. The storage, UUID holder and settings are read fresh on each
 * buildTechInfo call.
 */
class TechInfoFactory(private val extraInfoProvider: TechInfoItemsProvider?,
                      private val application: Application,
                      private val commonStorage: SessionStorage,
                      private val deviceUUIDHolder: DeviceUUIDHolder,
                      private val remoteSettingsGetter: AppSettings) : TechInfoMapper {

    /**
     * Keys used as live chat field names, plus special ids that let consumers recognise particular
     * TechInfoItem.Special rows. Changing a key string changes the field name that buildSession
     * emits.
     */
    companion object {
        private const val RS_SPECIAL_ID = "remote_settings_special_id"
        private const val APP_VERSION_KEY = "AppVersion"
        private const val BUNDLE_ID_KEY = "BundleId"
        private const val DEVICE_KEY = "Device"
        private const val ANDROID_VERSION_KEY = "AndroidVersion"
        private const val PHONE_LOCALE_KEY = "PhoneLocale"
        private const val PHONE_TIMEZONE_KEY = "PhoneTimeZone"
        private const val PHONE_DATE_KEY = "PhoneDate"
        private const val LOGIN_KEY = "Login"
        private const val API_URL_KEY = "ApiUrl"
        private const val INSTALL_ID_KEY = "InstallId"
        private const val PROXY_MODE_KEY = "ProxyMode"
        private const val CUSTOM_PROXY_MODE_KEY = "CustomProxyMode"
        private const val TPU_KEY = "TpuSize"

        private const val USER_STATUS_KEY = "Status"
        private const val VISITOR_NAME_KEY = "VisitorName"
        private const val USER_TYPE_KEY = "Type"
        private const val CHAT_TYPE_KEY = "ChatType"

        private const val CHANNEL_SPECIAL_ID = "channel_special_id"

        private const val GMS_KEY = "IsGmsAvailable"
        private const val HMS_KEY = "IsHmsAvailable"

        private const val AB_GROUP_SPECIAL_ID = "ab_group_special_id"
    }

    /**
     * Turns the model into multi-line text. Each category contributes its name line if the name is
     * not blank, then one "name: value" line per item, then a blank line. For example, a category
     * "General" with a single item Locale=en_US gives "General\nLocale: en_US\n\n".
     */
    override fun techInfoKey(techInfo: TechInfo): String {
        val stringBuilder = StringBuilder()

        // Categories and items are emitted in list order, so the text follows the order built by
        // buildTechInfo.
        techInfo.categories.forEach { category ->
            val nameKey = category.name.unwrap()?.takeIf { name -> name.isNotBlank() }
            if (nameKey != null) {
                stringBuilder.appendLine(nameKey)
            }
            // An item is written only when both its name and its value unwrap to non-blank text.
            // Otherwise it is silently dropped from the text.
            category.techInfoItems.forEach { informative ->
                val nameValue = informative.name.unwrap()?.takeIf { name -> name.isNotBlank() }
                // Changeable items have no display value here, so their checked state is printed
                // as "true" or "false" instead.
                val stringValue = when (informative) {
                    is TechInfoItem.Changeable -> informative.isChecked.toString()
                    else -> informative.value.unwrap()?.takeIf { value -> value.isNotBlank() }
                }
                val take: String? = if (nameValue != null && stringValue != null) "$nameValue: $stringValue" else null
                take?.let { string ->
                    val takeIf = string.takeIf { it.isNotBlank() }
                    takeIf?.let { takeString ->
                        stringBuilder.appendLine(takeString)
                    }
                }
            }
            // The separator line is appended even for a category whose name was blank or whose
            // items were all skipped.
            stringBuilder.appendLine()
        }

        return stringBuilder.toString()
    }

    /**
     * Builds categories in a fixed order: general, push, user (only with a user), network, api
     * urls, other, AB test, and then additional (only when the provider returns items). The status
     * is passed through unchanged. Items built with a LivechatEntry are the ones later picked up
     * by buildSession.
     */
    override fun buildTechInfo(
        user: User?,
        flags: Flags,
        abGroup: Int,
        apiUrls: ApiUrls,
        channel: String,
        huaweiPushToken: PushToken.HMS?,
        customApiUrls: CustomApiUrls,
        techInfoStatus: TechInfoStatus,
        ipInfoResource: Resource<IpInfo>,
        updateSettings: UpdateSettings,
        firebasePushToken: PushToken.Firebase?,
        remoteConfigSource: RemoteConfigSource,
        isPushEnabled: Boolean
    ): TechInfo {

        val categories = mutableListOf<TechInfoCategory>()

        // Start of general app info
        val generalCategory = TechInfoCategory(
            name = R.string.tech_info_general_info.toTextWrapper(),
            techInfoItems = mutableListOf<TechInfoItem>().apply {
                // add app version
                this += TechInfoItem.Informative(
                    R.string.tech_info_app_version.toTextWrapper(),
                    "107.1 (769)".toTextWrapper(),
                    livechatEntry = LivechatEntry(APP_VERSION_KEY, 5),
                )

                // add package name
                this += TechInfoItem.Informative(
                    R.string.tech_info_bundle_id.toTextWrapper(),
                    "com.welteza.app.kz".toTextWrapper(),
                    livechatEntry = LivechatEntry(BUNDLE_ID_KEY, 12),
                )

                // add device info
                this += TechInfoItem.Informative(
                    R.string.tech_info_device.toTextWrapper(),
                    "Manufacturer: ${Build.MANUFACTURER}, Brand: ${Build.BRAND}, Model: ${Build.MODEL}".toTextWrapper(),
                    livechatEntry = LivechatEntry(DEVICE_KEY, 8)
                )

                // add android version
                this += TechInfoItem.Informative(
                    R.string.tech_info_android_version.toTextWrapper(),
                    "${Build.VERSION.RELEASE} (code ${Build.VERSION.SDK_INT})".toTextWrapper(),
                    livechatEntry = LivechatEntry(ANDROID_VERSION_KEY, 6)
                )

                // add os version
                this += TechInfoItem.Informative(
                    R.string.tech_info_os_version.toTextWrapper(),
                    System.getProperty("os.version").toTextWrapper(),
                )

                // add Locale
                this += TechInfoItem.Informative(
                    R.string.tech_info_locale.toTextWrapper(),
                    Locale.getDefault().toString().toTextWrapper(),
                    livechatEntry = LivechatEntry(PHONE_LOCALE_KEY, 7)
                )

                // Falls back in steps. A blank locale country (for example, a locale of just "en")
                // is turned into null, and then the network country ISO is tried. If that also
                // yields null, the value becomes "unknown".
                val countryIso = (Locale.getDefault().country.ifBlank { null } ?: application.getNetworkCountryIso() ?: "unknown")

                // add CountryIso
                this += TechInfoItem.Informative(
                    R.string.tech_info_country_iso.toTextWrapper(),
                    countryIso.toTextWrapper(),
                )

                // add Language iso
                this += TechInfoItem.Informative(
                    R.string.tech_info_language_iso.toTextWrapper(),
                    Locale.getDefault().language.toTextWrapper(),
                )

                // A single Calendar snapshot is shared by the time zone and date rows, so both
                // describe the same instant.
                val calendar = Calendar.getInstance()

                // The "z" pattern formats only the zone name. It is printed after the zone id so
                // both forms appear side by side.
                val timeZoneFormat: DateFormat = "z".createLocalDateFormat()
                val dateFormat: DateFormat = "dd.MM.yyyy HH:mm:ss".createLocalDateFormat()

                // add phone time zone
                this += TechInfoItem.Informative(
                    R.string.tech_info_phone_time_zone.toTextWrapper(),
                    "${calendar.timeZone.id} ${timeZoneFormat.format(calendar.time)}".toTextWrapper(),
                    livechatEntry = LivechatEntry(PHONE_TIMEZONE_KEY, 9),
                )

                // add phone date
                this += TechInfoItem.Informative(
                    R.string.tech_info_phone_date.toTextWrapper(),
                    dateFormat.format(calendar.time).toTextWrapper(),
                    livechatEntry = LivechatEntry(PHONE_DATE_KEY, 10),
                )
            }
        )
        categories += generalCategory
        // End of general app info

        // Start of push
        val pushInfoTitle = R.string.tech_info_push_info.toTextWrapper()
        // Push rows are collected in a plain list because the token rows are conditional.
        val pushItems = mutableListOf<TechInfoItem>()

        // Push's status
        pushItems += TechInfoItem.Informative(
            R.string.tech_info_app_notifications.toTextWrapper(),
            if (isPushEnabled) "on".toTextWrapper() else "off".toTextWrapper(),
        )
        
        // GMS availability 
        val isGmsAvailable = application.isGmsAvailable()

        // HMS availability
        val isHmsAvailable = application.isHuaweiServicesAvailable()

        // The GMS row always carries a live chat entry, whether the flag is true or false.
        pushItems += TechInfoItem.Informative(
            "GooglePlayServices available".toTextWrapper(),
            isGmsAvailable.toString().toTextWrapper(),
            livechatEntry = LivechatEntry(GMS_KEY, 19),
        )

        // The HMS row gets a live chat entry only when HMS is present, so buildSession sends this
        // field only for devices that have it.
        pushItems += TechInfoItem.Informative(
            "HuaweiMobileServices available".toTextWrapper(),
            isHmsAvailable.toString().toTextWrapper(),
            livechatEntry = if (isHmsAvailable) { LivechatEntry(HMS_KEY, 20) } else null
        )
        
        // Firebase push token
        if (isGmsAvailable) {
            // The Firebase token row appears only on GMS devices. A missing token object or a null
            // token value shows as "unknown".
            val firebasePushTokenString = "Firebase push token".toTextWrapper()
            pushItems += TechInfoItem.Informative(
                name = firebasePushTokenString,
                value = firebasePushToken?.value?.toTextWrapper() ?: "unknown".toTextWrapper(),
            )
        }

        // Huawei push token
        if (isHmsAvailable) {
            // This is the same pattern for the Huawei token, gated on HMS availability.
            val huaweiPushTokenString = "Huawei push token".toTextWrapper()
            pushItems += TechInfoItem.Informative(
                name = huaweiPushTokenString,
                value = huaweiPushToken?.value?.toTextWrapper() ?: "unknown".toTextWrapper(),
            )
        }

        categories += TechInfoCategory(
            name = pushInfoTitle,
            techInfoItems = pushItems
        )
        // End of push

        val userInfoCategory = user?.let { nonNullUser ->
            TechInfoCategory(
                name = R.string.tech_info_user_info.toTextWrapper(),
                techInfoItems = mutableListOf<TechInfoItem>().apply {
                    // Login is the only user row tied to live chat. The session and params rows
                    // stay on screen and in the text dump only.
                    this += TechInfoItem.Informative(
                        R.string.tech_info_login.toTextWrapper(),
                        nonNullUser.info.login.toTextWrapper(),
                        livechatEntry = LivechatEntry(LOGIN_KEY, 0)
                    )
                    this += TechInfoItem.Informative(
                        R.string.tech_info_session.toTextWrapper(),
                        nonNullUser.info.session.toTextWrapper(),
                    )
                    this += TechInfoItem.Informative(
                        R.string.tech_info_params.toTextWrapper(),
                        nonNullUser.toTechnicalInformation().toTextWrapper(),
                    )
                }
            )
        }

        // Without a user the user category is absent entirely, so the network category directly
        // follows push.
        if (userInfoCategory != null) {
            categories += userInfoCategory
        }

        // Start of network info
        val networkInfoCategory = TechInfoCategory(
            name = R.string.tech_info_network_info.toTextWrapper(),
            techInfoItems = mutableListOf<TechInfoItem>().apply {
                // The IP value depends on the resource state. SUCCESS reads the data via
                // requireData. ERROR and LOADING show localized placeholders. Because this `when`
                // is used as an expression without an else branch, adding a new Status value
                // requires a branch here.
                val ipAddressValueWrapper: TextWrapper = when (ipInfoResource.status) {
                    Status.SUCCESS -> {
                        val ipInfo = ipInfoResource.requireData()

                        // In QA builds the raw source JSON is appended on a second line after the
                        // IP.
                        if (IS_QA) {
                            "${ipInfo.ip}\n${ipInfo.sourceJson}".toTextWrapper()
                        } else {
                            ipInfo.ip.toTextWrapper()
                        }
                    }
                    Status.ERROR -> R.string.tech_info_no_ip_address_available.toTextWrapper()
                    Status.LOADING -> R.string.tech_info_calculating.toTextWrapper()
                }

                this += TechInfoItem.Informative(
                    R.string.tech_info_ip_address.toTextWrapper(),
                    ipAddressValueWrapper,
                )

                // The proxy mode comes from the remote API settings and is shown through its
                // toString form.
                val proxyModeValue = remoteSettingsGetter.apiSettings.proxyMode.toString()
                this += TechInfoItem.Informative(
                    R.string.tech_info_proxy_mode.toTextWrapper(),
                    proxyModeValue.toTextWrapper(),
                    livechatEntry = LivechatEntry(PROXY_MODE_KEY, 16),
                )

                // The custom proxy row is added only when the proxy is enabled and has a URL. Its
                // value is always the localized "true" string, so the row's presence is the
                // signal.
                val proxy = KoinHelper.proxySettings.getProxy()
                if (proxy.isEnabled && proxy.url != null) {
                    this += TechInfoItem.Informative(
                        R.string.tech_info_custom_proxy_mode.toTextWrapper(),
                        R.string.true_str.toTextWrapper(),
                        livechatEntry = LivechatEntry(CUSTOM_PROXY_MODE_KEY, 17),
                    )
                }

                // Shows how many trusted proxy URLs the remote settings contain, not the URLs
                // themselves.
                this += TechInfoItem.Informative(
                    "TPU size".toTextWrapper(),
                    remoteSettingsGetter.apiSettings.proxyUrls.trusted.size.toString().toTextWrapper(),
                    livechatEntry = LivechatEntry(TPU_KEY, 100),
                )
            }
        )
        categories += networkInfoCategory
        // End of network info

        // Start of other servers list
        val apiUrlsCategory = TechInfoCategory(
            name = "Api urls".toTextWrapper(),
            techInfoItems = apiUrls.all.sortedWith(ApiUrlOrderComparator()).map { apiUrl ->
                val livechatEntry = when (apiUrl.id) {
                    "main_api_id" -> LivechatEntry(API_URL_KEY, 14)
                    else -> null
                }
                // A URL counts as active only if the custom list has an entry with the same id
                // that is enabled. A URL absent from the custom list is reported as inactive.
                val isActive = customApiUrls.list.firstOrNull { it.id == apiUrl.id }?.isEnabled ?: false
                TechInfoItem.ApiUrl(
                    apiUrl,
                    isActive,
                    livechatEntry,
                )
            }
        )
        categories += apiUrlsCategory
        // End of other servers list

        // Start of other info
        val otherInfoCategory = TechInfoCategory(
            name = R.string.tech_info_other_info.toTextWrapper(),
            techInfoItems = mutableListOf<TechInfoItem>().apply {
                // The device UUID row has no live chat entry, unlike the install id row below.
                this += TechInfoItem.Informative(
                    R.string.tech_info_device_uuid.toTextWrapper(),
                    deviceUUIDHolder.deviceUUID.toTextWrapper(),
                )

                this += TechInfoItem.Informative(
                    R.string.tech_info_install_id.toTextWrapper(),
                    commonStorage.getSessionIdOrEmpty().toTextWrapper(),
                    livechatEntry = LivechatEntry(INSTALL_ID_KEY, 15),
                )

                // Special rows carry a specialId so consumers can tell them apart. This one also
                // passes the RemoteConfigSource itself as payload.
                this += TechInfoItem.Special(
                    R.string.tech_info_remote_config_status.toTextWrapper(),
                    remoteConfigSource.toString().toTextWrapper(),
                    payload = remoteConfigSource,
                    specialId = RS_SPECIAL_ID
                )

                // Update details are shown as the text of the update settings' technicalInfo.
                this += TechInfoItem.Informative(
                    R.string.tech_info_about_update.toTextWrapper(),
                    updateSettings.technicalInfo.toTextWrapper(),
                )

                // The channel value is tagged with CHANNEL_SPECIAL_ID so it can be singled out
                // like the remote config row.
                this += TechInfoItem.Special(
                    "Channel".toTextWrapper(),
                    channel.toTextWrapper(),
                    specialId = CHANNEL_SPECIAL_ID,
                )

                this += TechInfoItem.Informative(
                    R.string.tech_info_sign_type.toTextWrapper(),
                    "release".toTextWrapper(),
                )

                // The display row is skipped when display metrics cannot be obtained or format to
                // blank text.
                application.getDisplayParamsInfo()?.toPresentableString()?.takeIf { it.isNotBlank() }?.let { displayParamsStringValue ->
                    this += TechInfoItem.Informative(
                        R.string.tech_info_display_params.toTextWrapper(),
                        displayParamsStringValue.toTextWrapper(),
                    )
                }

                // Debug flags

                this += TechInfoItem.Changeable(
                    R.string.tech_info_show_clean_network_error.toTextWrapper(),
                    R.string.tech_info_show_clean_network_error_description.toTextWrapper(),
                    navCmd = SShowCleanNetworkErrorCmd(!flags.showCleanNetworkError),
                    isChecked = flags.showCleanNetworkError
                )

                // This uses the same toggle pattern: the command holds the opposite of the current
                // flag.
                this += TechInfoItem.Changeable(
                    R.string.tech_info_always_show_error_when_add_to_coupon.toTextWrapper(),
                    R.string.tech_info_always_show_error_when_add_to_coupon_description.toTextWrapper(),
                    navCmd = SAlwaysShowErrorWhenAddToCouponCmd(!flags.alwaysShowErrorWhenAddToCoupon),
                    isChecked = flags.alwaysShowErrorWhenAddToCoupon
                )

                // Global logging follows the same toggle pattern, and isChecked reflects the
                // current flag.
                this += TechInfoItem.Changeable(
                    R.string.tech_info_enable_global_log.toTextWrapper(),
                    R.string.tech_info_enable_global_log_description.toTextWrapper(),
                    navCmd = SIsLogEnabledCmd(!flags.isLogEnabled),
                    isChecked = flags.isLogEnabled
                )

                // The splash debug info toggle uses a literal title and description instead of
                // string resources.
                this += TechInfoItem.Changeable(
                    "Show splash screen debug info".toTextWrapper(),
                    "All useful data".toTextWrapper(),
                    navCmd = SShowSplashScreenDebugInfoCmd(!flags.showSplashScreenDebugInfo),
                    isChecked = flags.showSplashScreenDebugInfo
                )

                // The network traffic toggle follows the same negate-and-check pattern as the rows
                // above.
                this += TechInfoItem.Changeable(
                    "Enable \"Network traffic\" feature".toTextWrapper(),
                    "Save network traffic (app launch level)".toTextWrapper(),
                    navCmd = SIsLogNetworkTrafficEnabledCmd(!flags.isLogNetworkTrafficEnabled),
                    isChecked = flags.isLogNetworkTrafficEnabled,
                )
            }
        )
        categories += otherInfoCategory
        // End of other info

        // Start of AB test info
        val abTestInfoCategory = TechInfoCategory(
            name = R.string.tech_info_ab_test_info.toTextWrapper(),
            techInfoItems = listOf(
                TechInfoItem.Special(
                    "Group:".toTextWrapper(),
                    abGroup.toString().toTextWrapper(),
                    specialId = AB_GROUP_SPECIAL_ID,
                )
            )
        )
        categories += abTestInfoCategory
        // End of AB test info

        // Start of additional category filling
        val additionalCategory = extraInfoProvider
            ?.items()
            ?.let { items ->
                TechInfoCategory(
                    name = R.string.tech_info_additional_info.toTextWrapper(),
                    techInfoItems = items
                )
            }
        if (additionalCategory != null) {
            categories += additionalCategory
        }
        // End of additional category filling

        return TechInfo(
            categories = categories,
            status = techInfoStatus,
        )
    }

    // Collects size and density of the default display, or null when there is no window manager or display
    private fun Application.getDisplayParamsInfo(): ScreenInfo? {
        // "window" is the window service name. The safe cast yields null instead of throwing if
        // the service is not a WindowManager.
        val windowManager = getSystemService("window") as? WindowManager
        val display: Display = windowManager?.defaultDisplay ?: return null
        // Pixel size is read from the default display's metrics, while density comes from the
        // application resources.
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val density = resources.displayMetrics.density
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        val densityValue = density.toDouble()
        // Maps density to a bucket name by lower bound. For example, a density of 2.75 is at least
        // 2.0 but below 3.0, so it becomes "xhdpi". Anything below 1.0 becomes "ldpi".
        val densityName = when {
            densityValue >= 4.0 -> "xxxhdpi"
            densityValue >= 3.0 -> "xxhdpi"
            densityValue >= 2.0 -> "xhdpi"
            densityValue >= 1.5 -> "hdpi"
            densityValue >= 1.0 -> "mdpi"
            else -> "ldpi"
        }
        // The dp sizes are pixels divided by density, rounded. For example, 1080 px at a density
        // of 2.75 gives 392.7, which rounds to 393 dp.
        return ScreenInfo(
            widthPixels,
            heightPixels,
            density,
            (widthPixels / density).roundToInt(),
            (heightPixels / density).roundToInt(),
            densityName,
        )
    }

    /**
     * Builds the live chat fields. It gathers every item in the TechInfo that has a LivechatEntry,
     * adds four session items, sorts all of them by entry order, maps each to key→unwrapped value,
     * keeps at most the first 20, and returns them with the visitor name and email. The TechInfo
     * should come from buildTechInfo so that those entries exist.
     */
    override fun buildSession(user: User?, techInfo: TechInfo, chatType: ChatType): LCSessionFields {
        val informatives = techInfo.categories.flatMap { it.techInfoItems }
        // Items without a LivechatEntry are dropped here, so only rows given an entry in
        // buildTechInfo can reach the session.
        val livechatInformatives = informatives
            .filter { informative -> informative.livechatEntry != null }

        var username = user?.info?.name
        // A null user or null info counts as not VIP. VIP users get " VIP" appended to the visitor
        // name and a "VIP" status field.
        val isVip = user?.info?.isVip ?: false
        if (isVip) {
            username = "$username VIP"
        }

        // The email is passed through as is and may be null when there is no user.
        val userEmail = user?.info?.email

        // These four items exist only for the session and are not part of the TechInfo.
        val informativeForLivechat = mutableListOf<TechInfoItem>().apply {
            this += TechInfoItem.Informative(
                "Status".toTextWrapper(),
                if (isVip) "VIP".toTextWrapper() else "User".toTextWrapper(),
                livechatEntry = LivechatEntry(USER_STATUS_KEY, 1),
            )

            this += TechInfoItem.Informative(
                "VisitorName".toTextWrapper(),
                username.toTextWrapper(),
                livechatEntry = LivechatEntry(VISITOR_NAME_KEY, 2),
            )

            this += TechInfoItem.Informative(
                "Type".toTextWrapper(),
                "Android".toTextWrapper(),
                livechatEntry = LivechatEntry(USER_TYPE_KEY, 4),
            )

            this += TechInfoItem.Informative(
                "ChatType".toTextWrapper(),
                chatType.toString().toTextWrapper(),
                livechatEntry = LivechatEntry(CHAT_TYPE_KEY, 13),
            )
        }

        // The session items are placed before the tech info items. Since sortedWith is stable,
        // items with equal order keep that relative order.
        val sortedInformatives = informativeForLivechat
            .plus(livechatInformatives)
            .sortedWith(LivechatOrderComparator())
            .mapNotNull { informative ->
                val key = informative.livechatEntry?.key
                if (key != null) {
                    // The value may unwrap to null, and that null is kept in the field map instead
                    // of dropping the key.
                    key to informative.value.unwrap()
                } else {
                    null
                }
            }
            .let { items ->
                if (items.size > 20) {
                    items.subList(0, 20)
                } else {
                    items
                }
            }
            .associate { it }

        // The fields are built with associate, so if two entries share a key, the later one in
        // sorted order wins.
        return LCSessionFields(
            fields = sortedInformatives,
            visitorName = username,
            visitorEmail = userEmail,
        )
    }

    /**
     * Sorts items ascending by their live chat order. compareValues places a null order before any
     * non-null one.
     */
    private class LivechatOrderComparator : Comparator<TechInfoItem> {
        override fun compare(old: TechInfoItem, new: TechInfoItem): Int {
            return compareValues(old.livechatEntry?.order, new.livechatEntry?.order)
        }
    }

}
