/*
 * Builds the fixed support list: a title item followed by chat, phone and email contact entries.
 * Each entry pairs a contact kind with a navigation command, an icon and a title, plus flags for
 * the online badge and bottom line.
 */
package contacts

import support.SupportContactItem
import support.SupportItem
import support.SupportTitleItem
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CallToSupportNavCmd
import com.welteza.app.model.navCmd.EmailToSupportNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd

class DefaultSupportContactsProvider : SupportContactsProvider {
    /**
     * Returns a new list on every call, so a caller can change it without affecting later calls.
     * The order is always title, chat, phone, email.
     */
    override fun getContacts(): ArrayList<SupportItem> {
        return ArrayList<SupportItem>().apply {
            add(SupportTitleItem())
            // Chat is the only entry marked online.
            add(
                SupportContactItem(
                    contactKind = SupportContactItem.Kind.Chat(),
                    launchNavCmd = SupportChatNavCmd(),
                    isBottomLineVisible = false,
                    isOnline = true,
                    iconRes = R.drawable.ic_comment_3,
                    titleRes = R.string.online_chat
                )
            )
            // Phone and email reference their navigation commands as objects, while chat
            // constructs a new command each time the list is built.
            add(
                SupportContactItem(
                    contactKind = SupportContactItem.Kind.Phone(),
                    launchNavCmd = CallToSupportNavCmd,
                    isBottomLineVisible = false,
                    isOnline = false,
                    iconRes = R.drawable.ic_phone,
                    titleRes = R.string.call_us
                )
            )
            // Email is the last entry and the only one with its bottom line visible.
            add(
                SupportContactItem(
                    contactKind = SupportContactItem.Kind.Email,
                    launchNavCmd = EmailToSupportNavCmd,
                    isBottomLineVisible = true,
                    isOnline = false,
                    iconRes = R.drawable.ic_email,
                    titleRes = R.string.send_email
                )
            )
        }
    }
}
