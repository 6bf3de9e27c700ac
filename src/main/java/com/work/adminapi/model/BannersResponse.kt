/*
 * Gson model of the banners reply: a data list of banner items, each with display targets,
 * per-language texts, start and end times, a sort order, an image path, a link and an inline
 * thumbnail. Every field is nullable and defaults to null, so a key missing from the JSON leaves
 * its field null instead of failing the parse.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class BannersResponse {

    class Display {

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("name")
        val name: String? = null

    }

    class Lang {

        @SerializedName("desc")
        val desc: String? = null

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("name")
        val name: String? = null

    }

    class DataItem {

        @SerializedName("displays")
        val displays: List<Display?>? = null

        @SerializedName("endsIn")
        val endsIn: Long? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("imagePath")
        val imagePath: String? = null

        /**
         * Read from the JSON key langs, although the property is named languages.
         */
        @SerializedName("langs")
        val languages: List<Lang?>? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("sort")
        val sort: Long? = null

        @SerializedName("startsAt")
        val startsAt: Long? = null

        @SerializedName("thumbBase64")
        val thumbBase64: String? = null

        @SerializedName("type")
        val type: String? = null

    }

    @SerializedName("data")
    val data: List<DataItem?>? = null

}
