/*
 * Contract for reading, saving and removing a nullable stored User.
 */
package com.welteza.app.storage

import com.welteza.app.model.User

interface UserStorage {

    fun getUser(): User?
    fun saveUser(obj: User)
    fun removeUser()

}
