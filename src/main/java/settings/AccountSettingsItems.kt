/*
 * Builds the account block of the settings screen as an ordered list of rows for a list adapter,
 * and inherits the game, about and header builders from SettingsItemsBase. Rows that need a
 * signed-in user are added only when user is non-null. The language, appearance and proxy rows
 * always appear, and the notifications row depends on a flag. Each row pairs a name, an icon and a
 * navigation command, and some rows also carry an info text with a color.
 */
package settings

import app.common.util.maskEmail
import app.common.util.takeFirst
import app.common.util.takeLast
import app.match.list.InformativeSettingItem
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.NavigableSettingItem
import com.welteza.app.kz.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.Proxy
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.colorWrapper.toResCW
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.model.navCmd.EmailSettingsNavCmd
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import com.welteza.app.model.navCmd.SecurityInfoNavCmd
import com.welteza.app.model.navCmd.SelectLanguageNavCmd
import com.welteza.app.model.navCmd.SettingsProxyNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.toFlexibleItem
import com.welteza.app.model.toUserProblemsBundle
import adapter.ListItem

class AccountSettingsItems : SettingsItemsBase() {

    /**
     * Returns a new mutable list on each call. With user null, the list holds the divider, header,
     * language, appearance and proxy rows, plus notifications when hideNotifications is false.
     */
    override fun getAccountItems(
        user: User?,
        proxy: Proxy,
        hideNotifications: Boolean,
    ): ArrayList<ListItem> {
        return arrayListOf<ListItem>().apply {
            // Every block built in these classes starts with this same divider, so this block
            // opens the same way as the game and about blocks.
            add(ListDividerItemDelegate(true, true, true, true))

            add(ListHeaderItemDelegate(R.string.settings_base_block_base.toTextWrapper()))

            if (user != null) {
                // The first row for a signed-in user comes from the user's problems bundle, so its
                // content is decided outside this method.
                add(user.toUserProblemsBundle().accountSettingsItemInfo.toFlexibleItem())

                if (user.info.phone.isNotBlank()) {
                    // Hide the middle digits of the phone number
                    val phone = user.info.phone
                    // A phone longer than six characters becomes its leading part, three asterisks
                    // and its last two characters. A phone of six characters or fewer is shown
                    // unchanged, so length 6 stays as it is while length 7 is masked.
                    val maskedPhone = when {
                        phone.isBlank() -> "***"
                        phone.length > 6 -> "${4.takeFirst(phone)} *** ${phone.takeLast(2)}"
                        else -> phone
                    }
                    add(
                        InformativeSettingItem(
                            info = maskedPhone.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                            nameTW = R.string.phone_number.toTextWrapper(),
                            indent = R.drawable.ic_phone
                        )
                    )
                }

                // This when is used as an expression, so it must cover every EmailStatus, and a
                // new status will not compile until a branch is added here.
                add(
                    when (user.emailStatus) {
                        // Only an approved email is shown, masked and colored green.
                        EmailStatus.APPROVED -> NavigableSettingItem(
                            info = user.info.email.maskEmail().toTextWrapper() to R.color.baseGreen.toResCW(),
                            navCmd = EmailSettingsNavCmd(),
                            nameTW = R.string.email.toTextWrapper(),
                            indent = R.drawable.ic_email,
                        )
                        // An unapproved or missing email shows no address and gets an
                        // exclamation-mark icon instead, but the row still leads to the email
                        // settings.
                        EmailStatus.NOT_APPROVED, EmailStatus.NOT_SPECIFIED -> NavigableSettingItem(
                            navCmd = EmailSettingsNavCmd(),
                            nameTW = R.string.email.toTextWrapper(),
                            indent = R.drawable.ic_email,
                            spacing = R.drawable.icc_exclamation_mark_in_red_circle
                        )
                    }
                )

                add(
                    NavigableSettingItem(
                        navCmd = SecurityInfoNavCmd(),
                        nameTW = R.string.security.toTextWrapper(),
                        indent = R.drawable.ic_lock,
                    )
                )
            }

            add(
                NavigableSettingItem(
                    navCmd = SelectLanguageNavCmd(),
                    nameTW = R.string.language_selection.toTextWrapper(),
                    indent = R.drawable.ic_global,
                )
            )

            add(
                NavigableSettingItem(
                    navCmd = AppearanceNavCmd(),
                    nameTW = R.string.appearance.toTextWrapper(),
                    indent = R.drawable.ic_paint,
                )
            )

            // Connected is shown in gray only when the proxy is enabled and has a URL. An enabled
            // proxy without a URL gets empty text and no color, the same as a disabled one.
            add(
                NavigableSettingItem(
                    info = if (proxy.isEnabled && proxy.url != null) {
                        R.string.connected.toTextWrapper() to R.attr.grayC3.toAttrCW()
                    } else {
                        EmptyTextWrapper to NoColorWrapper
                    },
                    navCmd = SettingsProxyNavCmd(),
                    nameTW = R.string.proxy.toTextWrapper(),
                    indent = R.drawable.ic_proxy,
                )
            )

            // The notifications row is left out entirely when hideNotifications is true. Its
            // command is referenced without a constructor call, unlike the other commands in this
            // list.
            if (!hideNotifications) {
                add(
                    NavigableSettingItem(
                        navCmd = NotificationsSettingsNavCmd,
                        nameTW = R.string.notifications.toTextWrapper(),
                        indent = R.drawable.ic_bell_rounded,
                    )
                )
            }
        }
    }


}
