/*
 * Maps a login info response to a LoginAnswer only when its type is one of two recognised kinds.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.LoginMapper
import com.welteza.app.model.LoginAnswer
import com.welteza.app.util.get
import com.work.api_v1.model.InfoResponse

class LoginMapperImpl : LoginMapper {

    override fun mapLoginAnswer(infoResponse: InfoResponse) : LoginAnswer? {
        // The result is null when info is absent or its type is neither "text" nor "block"; the
        // comparison ignores case, so "BLOCK" gives Type.BLOCK.
        return infoResponse.info?.let { info ->

            val type: LoginAnswer.Type? = when {
                info.type.equals("text", ignoreCase = true) -> LoginAnswer.Type.TEXT
                info.type.equals("block", ignoreCase = true) -> LoginAnswer.Type.BLOCK

                else -> null
            }

            if (type != null) {
                LoginAnswer(type, info.message.get())
            } else {
                null
            }
        }
    }


}
