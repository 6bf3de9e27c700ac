/*
 * Builds the email settings screen as list items from a user's email status. A missing user
 * produces a single auth-required item and nothing else. Otherwise the list has read-only info
 * rows, then one divider, then navigation rows whose commands depend on the same status. Each call
 * returns a newly built list.
 */
package app.email

import app.common.util.StringUtils
import app.match.list.InformativeSettingItem
import app.match.list.ListDividerItemDelegate
import app.match.list.NavigableSettingItem
import app.match.list.NeedAuthItem
import com.welteza.app.kz.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.colorWrapper.toResCW
import com.welteza.app.model.navCmd.EmailChangeNavCmd
import com.welteza.app.model.navCmd.EmailConfirmNavCmd
import com.welteza.app.model.navCmd.EmailNewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.ListItem
class EmailItemsSourceImpl : EmailItemsSource {

    override fun buildItems(user: User?): List<ListItem> {
        // A null user gets only NeedAuthItem, with no divider and no navigation rows.
        if (user == null) return listOf(NeedAuthItem)

        return mutableListOf<ListItem>().apply {
            // This first pass adds the read-only rows. APPROVED and NOT_APPROVED each get two rows
            // (address, then status), and NOT_SPECIFIED gets one.
            when (user.emailStatus) {
                EmailStatus.APPROVED  -> {
                    // The address passes through StringUtils.maskPhone and is paired with the
                    // grayC3 theme attribute as its color.
                    InformativeSettingItem(
                        info = StringUtils.maskPhone(user.info.email).toTextWrapper() to R.attr.grayC3.toAttrCW(),
                        nameTW = R.string.email.toTextWrapper(),
                    ).also(::add)

                    // Only the confirmed status uses a fixed color resource (baseGreen). Every
                    // other info row uses the grayC3 theme attribute.
                    InformativeSettingItem(
                        info = R.string.confirmed.toTextWrapper() to R.color.baseGreen.toResCW(),
                        nameTW = R.string.status.toTextWrapper(),
                    ).also(::add)
                }
                EmailStatus.NOT_APPROVED -> {
                    InformativeSettingItem(
                        info = StringUtils.maskPhone(user.info.email).toTextWrapper() to R.attr.grayC3.toAttrCW(),
                        nameTW = R.string.email.toTextWrapper(),
                    ).also(::add)

                    InformativeSettingItem(
                        info = R.string.not_confirmed.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                        nameTW = R.string.status.toTextWrapper(),
                    ).also(::add)
                }
                // With no address there is a single row showing the unspecified text under the
                // email label, so no status row is added.
                EmailStatus.NOT_SPECIFIED -> {
                    InformativeSettingItem(
                        info = R.string.unspecified.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                        nameTW = R.string.email.toTextWrapper(),
                    ).also(::add)
                }
            }

            // Added for every non-null user, so it always separates the info rows from the action
            // rows.
            ListDividerItemDelegate(true, true, true, true).also(::add)

            // The status is checked again after the divider so that the actions always sit below
            // it.
            when (user.emailStatus) {
                EmailStatus.APPROVED      -> {
                    NavigableSettingItem(
                        navCmd = EmailChangeNavCmd(),
                        nameTW = R.string.change_email.toTextWrapper(),
                    ).also(::add)
                }
                // An unconfirmed address gets two actions. Its change action routes to
                // EmailNewNavCmd, not EmailChangeNavCmd, and a confirm action follows it.
                EmailStatus.NOT_APPROVED  -> {
                    NavigableSettingItem(
                        navCmd = EmailNewNavCmd(),
                        nameTW = R.string.change_email.toTextWrapper(),
                    ).also(::add)

                    NavigableSettingItem(
                        navCmd = EmailConfirmNavCmd(),
                        nameTW = R.string.confirm_email.toTextWrapper(),
                    ).also(::add)
                }
                // For example, NOT_SPECIFIED yields three items in total: the unspecified row, the
                // divider and the specify-email row. APPROVED yields four items and NOT_APPROVED
                // yields five.
                EmailStatus.NOT_SPECIFIED -> {
                    NavigableSettingItem(
                        navCmd = EmailNewNavCmd(),
                        nameTW = R.string.specify_email.toTextWrapper(),
                    ).also(::add)
                }
            }
        }
    }

}
