/*
 * Converts the "GifSettings" Firestore document into GifSettings. Each raw entry of "list" is
 * decoded by GifModelResponse.create using a Gson instance, then filtered and mapped to a
 * GifModel, keeping the input order of the entries that survive. The Android version bounds and
 * since-version are read as integers with defaultGifSettings fallbacks; the list itself has no
 * default.
 */
package com.welteza.app.remote.ext

import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.welteza.app.model.DataFilter
import com.welteza.app.model.GifEmotion
import com.welteza.app.model.GifModel
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.remote.other.GifModelResponse
import com.welteza.app.util.get
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.anyListOrNull
import com.welteza.app.util.intOrNull

fun createGifSettings(documents: List<DocumentSnapshot>): GifSettings {
    return createGifSettings(documents.find { it.id == "GifSettings" }?.data.get())
}

fun createGifSettings(data: Map<String, Any>): GifSettings {
    val gson = Gson()
    val default = RemoteSettingsDefaults.defaultGifSettings

    // Null when "list" is absent or not a list, in which case gifModels ends up empty rather than
    // taking a default.
    val list = data["list"].anyListOrNull()?.map { obj ->
        GifModelResponse.create(gson, obj)
    }

    val gifModels = mutableListOf<GifModel>().apply {
        list?.forEach { response ->
            response ?: return@forEach

            val gifEmotions = mutableListOf<GifEmotion>().apply {
                response.emotions?.forEach {
                    // Keys that GifEmotion.fromKey does not resolve are dropped silently. For
                    // example, an entry with two keys of which only one resolves keeps a
                    // one-element emotion list.
                    val emotion = GifEmotion.fromKey(it) ?: return@forEach

                    add(emotion)
                }
            }

            // If any of these six fields is null, the whole entry is discarded.
            val id = response.id ?: return@forEach
            val width = response.width ?: return@forEach
            val height = response.height ?: return@forEach
            val sort = response.sort ?: return@forEach
            val url = response.url ?: return@forEach
            val filter = response.filter ?: return@forEach

            // An entry is added only if at least one emotion resolved and its filter contains the
            // GIF filter key. Width, height and sort are converted with toInt when the model is
            // built.
            if (gifEmotions.isNotEmpty() && filter.contains(DataFilter.GIF_FILTER.key)) {
                add(
                    GifModel(
                        id = id,
                        emotions = gifEmotions,
                        width = width.toInt(),
                        height = height.toInt(),
                        sort = sort.toInt(),
                        url = url
                    )
                )
            }
        }
    }

    return GifSettings(
        list = gifModels,
        minAndroid = data["min_android"].intOrNull().getOrDefault(default.minAndroid),
        maxAndroid = data["max_android"].intOrNull().getOrDefault(default.maxAndroid),
        sinceVersion = data["since_version"].intOrNull().getOrDefault(default.sinceVersion),
    )
}
