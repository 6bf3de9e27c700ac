/*
 * Builds the profile page items offered to a given user.
 */
package app.options

import adapter.PageItem
import com.welteza.app.model.User

interface UserOptionsProvider {
    fun getAvailableOptions(user: User): ArrayList<PageItem>
}
