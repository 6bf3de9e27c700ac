/*
 * Single hook handing over a User for processing, returning nothing.
 */
package com.welteza.app.repository

import com.welteza.app.model.User

interface RemoteUserRepository {

    fun proceedUser(user: User)
}
