package com.welteza.app.mapper.impl

import com.welteza.app.mapper.SportGamesTvMapper
import com.work.api_v1.model.LobbyResponse

class SportGamesTvMapperImpl : SportGamesTvMapper {

    /**
     * Returns the lobby URL as the response gives it, empty when it gives none.
     */
    override fun mapUrl(response: LobbyResponse): String = response.url.orEmpty()
}
