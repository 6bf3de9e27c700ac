package com.work.api_videos

/**
 * Параметры для запросов [VideosApi]
 * @property langId идентификатор языка
 * @property platform платформа
 * @property session сессия
 */
class VideosApiParams(
    val langId: Int,
    val platform: String,
    val session: String?
)
