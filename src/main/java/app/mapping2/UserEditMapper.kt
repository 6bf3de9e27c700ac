/*
 * Declares building a UserEditBundle from an optional initial user and an optional edit.
 */
package app.mapping2

import app.drive.UserEdit
import com.welteza.app.model.User
import com.welteza.app.model.UserEditBundle

interface UserEditMapper {
    fun buildUserEdit(initialUser: User?, edit: UserEdit?): UserEditBundle
}
