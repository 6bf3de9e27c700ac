package com.welteza.app.model

/**
 * Returns a new ApiUrls in which only the best-express URL differs.
 */
fun ApiUrls.changeBestExpressApiUrl(url: String): ApiUrls =
    copy(bestExpressApiUrl = bestExpressApiUrl.copy(value = url))
