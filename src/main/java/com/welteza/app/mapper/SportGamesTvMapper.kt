/*
 * Extracts a single URL string from a LobbyResponse.
 */
package com.welteza.app.mapper

import com.work.api_v1.model.LobbyResponse

interface SportGamesTvMapper {
    fun mapUrl(response: LobbyResponse): String
}
