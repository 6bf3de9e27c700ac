/*
 * Derives a LoginAnswer from an InfoResponse; the result may be null.
 */
package com.welteza.app.mapper

import com.welteza.app.model.LoginAnswer
import com.work.api_v1.model.InfoResponse

interface LoginMapper {
    fun mapLoginAnswer(infoResponse: InfoResponse): LoginAnswer?
}
