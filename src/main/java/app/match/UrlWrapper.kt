package app.match

import ai.ApiField

class UrlWrapper {

    /**
     * Same single-url shape as UrlResponse and ImageUrl.
     */
    @ApiField("url") val url: String? = null

}
