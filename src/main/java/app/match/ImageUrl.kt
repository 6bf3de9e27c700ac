package app.match

import ai.ApiField

class ImageUrl {

    /**
     * Same single-url shape as UrlResponse and UrlWrapper.
     */
    @ApiField("url") val url: String? = null

}
