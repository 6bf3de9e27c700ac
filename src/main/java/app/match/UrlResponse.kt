package app.match

import com.google.gson.annotations.SerializedName as ApiField

class UrlResponse {

    /**
     * Same single-url shape as UrlWrapper and ImageUrl.
     */
    @ApiField("url") val url: String? = null

}
