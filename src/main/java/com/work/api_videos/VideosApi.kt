package com.work.api_videos

import com.work.api_videos.model.MatchVideoInfoWrapper
import com.work.api_videos.model.MatchesIdsResponse

/**
 * All calls are suspend functions. getMatchInfoOkko queries a separate host and needs the user's
 * phone in addition to the match id.
 */
interface VideosApi {

    /**
     * Url
     */
    val url: String

    /**
     * Возвращает списк id матчей, для которых доступно видео
     * @param isLive - флаг, устанавливающий должны ли быть в списке лайв или завершенные матчи
     */
    suspend fun getMatchesIds(isLive: Boolean): MatchesIdsResponse

    /**
     * Возвращает информацию для отображения видео матча
     * @param matchId - идентификатор матча
     */
    suspend fun getMatchInfo(matchId: Long): MatchVideoInfoWrapper

    /**
     * Возвращает информацию для отображения видео матча из Okko
     * @param phone - телефон пользователя
     * @param matchId - идентификатор матча
     */
    suspend fun getMatchInfoOkko(phone: String, matchId: Long): MatchVideoInfoWrapper
}
