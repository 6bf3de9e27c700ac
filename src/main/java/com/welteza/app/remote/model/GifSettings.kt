/*
 * Picks which GIFs can be shared for a bet result from a remote list, matching each GIF's emotions
 * against the result's gifEmotions. Every public method first checks isAvailable, so the feature
 * is off when sinceVersion is too new, the device SDK level is outside minAndroid..maxAndroid or
 * the list is empty. In that case callers get false, null or an empty list.
 */
package com.welteza.app.remote.model

import android.os.Build

import com.welteza.app.model.BetResult
import com.welteza.app.model.GifModel

import java.io.Serializable

data class GifSettings(
    private val list: List<GifModel>,
    val minAndroid: Int,
    val maxAndroid: Int,
    val sinceVersion: Int
) : Serializable {

    fun canShare(betResult: BetResult?): Boolean {
        if (!isAvailable) return false
        betResult ?: return false

        for (gif in list) {
            for (emotion in betResult.gifEmotions) {
                if (gif.emotions.contains(emotion)) return true
            }
        }

        return false
    }

    fun findGifModel(id: String?): GifModel? {
        if (!isAvailable) return null

        return list.find { it.id == id }
    }

    fun getGifList(betResult: BetResult?): List<GifModel> {
        if (!isAvailable) return emptyList()

        betResult ?: return emptyList()

        // Keying by id keeps a GIF once even when several of its emotions match; if two GIFs share
        // an id, the later one wins.
        val map = HashMap<String, GifModel>()
        for (gif in list) {
            for (emotion in betResult.gifEmotions) {
                if (gif.emotions.contains(emotion)) map[gif.id] = gif
            }
        }

        return map.values.sortedBy { it.sort }
    }

    private val isAvailable: Boolean get() {
        // 142 is the app's version code
        if (sinceVersion > 142) return false

        val androidVersion = Build.VERSION.SDK_INT
        // The range is inclusive: with 21..33, SDK 33 passes and 34 fails.
        if (androidVersion !in minAndroid..maxAndroid) return false

        return !list.isEmpty()
    }
}
