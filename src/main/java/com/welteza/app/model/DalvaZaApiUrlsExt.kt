package com.welteza.app.model

/**
 * Returns a new ApiUrls in which only the best-express URL differs.
 */
fun ApiUrls.changeDalvaZaApiUrl(url: String): ApiUrls =
    copy(dalvaZaApiUrl = dalvaZaApiUrl.copy(value = url))
