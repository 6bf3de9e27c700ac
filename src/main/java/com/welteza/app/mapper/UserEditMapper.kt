/*
 * Builds a UserEditBundle from a step-0 user edit response, which may be null.
 */
package com.welteza.app.mapper

import com.welteza.app.model.UserEditBundle
import com.work.api_v1.model.UserEditStep0Response

interface UserEditMapper {
    fun mapFromUserEdit0Response(response: UserEditStep0Response?): UserEditBundle
}
