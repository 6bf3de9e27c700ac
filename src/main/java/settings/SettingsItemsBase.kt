/*
 * Supplies the parts of the settings screen shared by subclasses: the bottom button row, the game
 * block, the about block and the profile header. The class is abstract and leaves getAccountItems
 * of SettingsItemsSource to subclasses such as AccountSettingsItems, which inherit these builders
 * unchanged. Several builders take a nullable user and drop rows or swap items when it is null.
 */
package settings

import app.match.list.InformativeSettingItem
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.NavigableSettingItem
import com.welteza.app.kz.R
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.model.navCmd.BetSettingsNavCmd
import com.welteza.app.model.navCmd.CoefficientsSettingsNavCmd
import com.welteza.app.model.navCmd.FastBetSettingsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import listitems.ButtonsItem
import listitems.LoginInfoItem
import listitems.SingleButtonItem
import adapter.AnyBaseItem
import adapter.ListItem

abstract class SettingsItemsBase : SettingsItemsSource {

    /**
     * A guest gets an empty list, and a signed-in user gets a divider followed by the default
     * single button.
     */
    override fun getBaseItems(user: User?): List<ListItem> {
        return if (user == null) {
            emptyList()
        } else {
            listOf(
                ListDividerItemDelegate(true, true, true, true),
                SingleButtonItem.default,
            )
        }
    }

    /**
     * The bet and fast-bet rows need a user, but the coefficients row is added for guests too, so
     * a guest gets the divider, header and coefficients rows.
     */
    override fun getGameSettingsItems(user: User?): ArrayList<ListItem> {
        return arrayListOf<ListItem>().apply {
            add(
                ListDividerItemDelegate(true, true, true, true)
            )
            add(ListHeaderItemDelegate(R.string.settings_base_block_game.toTextWrapper()))

            if (user != null) {
                add(
                    NavigableSettingItem(
                        navCmd = BetSettingsNavCmd(), nameTW = R.string.bet.toTextWrapper(), indent = R.drawable.ic_coupon
                    )
                )
                add(
                    NavigableSettingItem(
                        navCmd = FastBetSettingsNavCmd(),
                        nameTW = R.string.fast_bet.toTextWrapper(),
                        indent = R.drawable.ic_fast_bet
                    )
                )
            }

            add(
                NavigableSettingItem(
                    navCmd = CoefficientsSettingsNavCmd(),
                    nameTW = R.string.coefficients.toTextWrapper(),
                    indent = R.drawable.ic_coefficient_decimal
                )
            )
        }
    }

    override fun getAboutItems(showBetaTest: Boolean): ArrayList<ListItem> {
        return arrayListOf<ListItem>().apply {
            add(
                ListDividerItemDelegate(true, true, true, true)
            )

            // The version text is a fixed literal shown in an informative row, so it has no
            // navigation and can only be changed by editing it here.
            add(
                InformativeSettingItem(
                    info = "107.1 (769)".toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    nameTW = R.string.version.toTextWrapper(),
                    indent = R.drawable.ic_processor,
                )
            )

            // The beta test row appears only when showBetaTest is true, and its command is built
            // with the fixed flags true and false.
            if (showBetaTest) {
                add(
                    NavigableSettingItem(
                        navCmd = BTNavCmd(true, false),
                        nameTW = R.string.beta_test.toTextWrapper(),
                        indent = R.drawable.ic_beta_test
                    )
                )
            }
        }
    }

    /**
     * A guest gets the default buttons item. A signed-in user gets a login info item built from
     * the login and phone, and the phone is passed without the masking used in the account block.
     */
    override fun getProfileHeader(user: User?): AnyBaseItem {
        return if (user == null) {
            ButtonsItem.default
        } else {
            LoginInfoItem(
                login = user.info.login,
                phone = user.info.phone,
            )
        }
    }
}
