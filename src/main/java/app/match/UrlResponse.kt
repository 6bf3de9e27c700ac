package app.match

import ai.ApiField

class UrlResponse {

    /**
     * Same single-url shape as UrlWrapper and ImageUrl.
     */
    @ApiField("url") val url: String? = null

}
