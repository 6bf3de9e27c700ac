package app.match

import com.google.gson.annotations.SerializedName as ApiField

class ImageUrl {

    /**
     * Same single-url shape as UrlResponse and UrlWrapper.
     */
    @ApiField("url") val url: String? = null

}
