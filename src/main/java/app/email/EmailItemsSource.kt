/*
 * Declares the contract for turning an optional user into email settings list items.
 */
package app.email

import com.welteza.app.model.User
import adapter.ListItem
interface EmailItemsSource {

    fun buildItems(user: User?): List<ListItem>

}
