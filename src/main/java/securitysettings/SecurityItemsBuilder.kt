/*
 * Declares the contract for building the security settings list rows.
 */
package securitysettings

import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User
import adapter.ListItem
interface SecurityItemsBuilder {
    fun buildItems(user: User?, quickLogin: QuickLogin?, isBalanceVisible: Boolean): List<ListItem>
}
