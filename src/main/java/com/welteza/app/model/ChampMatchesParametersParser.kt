package com.welteza.app.model

import app.bet.emptyEventRecord
import app.bet.emptyIdEntry

object ChampMatchesParametersParser {

    data class Entry(
        val isLive: Boolean,
        val sportId: Int,
        val champId: Long,
    )

    /**
     * Expects repeated groups like "champId=5&isLive=1&sportId=2"; keys match case-insensitively,
     * and blank or null input gives an empty list.
     */
    fun parseQuery(query: String?): List<TalleNixParameters.Entry> {
        if (query.isNullOrBlank()) return emptyList()

        val entriesMap = query.split("&")
            .mapNotNull {
                val parts = it.split("=")
                // Pairs lacking a key or value are dropped; anything after a second '=' is
                // ignored.
                val key = parts.getOrNull(0)?.ifBlank { null }
                val value = parts.getOrNull(1)?.ifBlank { null }
                if (key != null && value != null) {
                    key.lowercase() to value.lowercase()
                } else {
                    null
                }
            }
            .filter {
                // Unknown keys are removed before grouping so they cannot split a triple.
                when (it.first) {
                    "champid", "islive", "sportid" -> true
                    else -> false
                }
            }

        var yetParsingEntriesMap = entriesMap

        val result = mutableListOf<Entry>()
        /**
         * Sliding window: a valid triple consumes three pairs, otherwise one pair is skipped and
         * the next three are tried.
         */
        while (yetParsingEntriesMap.isNotEmpty()) {
            // todo: не оч. будет работать, если не хватает какого-то параметра. переделать
            val triple = yetParsingEntriesMap.takeTriple() ?: break
            val entry = triple.toEntry()

            if (entry != null) {
                yetParsingEntriesMap = yetParsingEntriesMap.removeFirstThree()
                result += entry
            } else {
                yetParsingEntriesMap = yetParsingEntriesMap.removeFirst()
            }
        }

        /**
         * Only ids are known here, so sport and championship are built from ids alone.
         */
        return result.map {
            TalleNixParameters.Entry(
                sport = emptyIdEntry(it.sportId),
                isLive = it.isLive,
                championship = emptyEventRecord(it.champId),
            )
        }
    }

    private fun <T> List<T>.removeFirst(): List<T> {
        if (isEmpty()) return emptyList()
        if (size == 1) return emptyList()
        return subList(1, size)
    }

    private fun <T> List<T>.removeFirstThree(): List<T> {
        if (size <= 3) return emptyList()
        return subList(3, size)
    }

    private fun <T> List<T>.takeTriple(): Triple<T, T, T>? = if (size >= 3) {
        Triple(this[0], this[1], this[2])
    } else {
        null
    }

    /**
     * Alphabetical sorting puts champid, islive, sportid in fixed slots, so key order within a
     * group does not matter; a repeated key fails.
     */
    private fun Triple<Pair<String, String>, Pair<String, String>, Pair<String, String>>.toEntry(): Entry? {
        val list = listOf(
            first,
            second,
            third,
        ).sortedBy { it.first }

        val champIdPair = list[0]
        val champId = champIdPair.second.toLongOrNull()
        if (champIdPair.first != "champid" || champId == null) return null

        val isLivePair = list[1]
        val isLive = maybeBoolean(isLivePair.second)
        if (isLivePair.first != "islive" || isLive == null) return null

        val sportIdPair = list[2]
        val sportId = sportIdPair.second.toIntOrNull()
        if (sportIdPair.first != "sportid" || sportId == null) return null

        return Entry(
            isLive = isLive,
            sportId = sportId,
            champId = champId,
        )
    }

    /**
     * Accepts only true/false/1/0, ignoring case and surrounding spaces.
     */
    private fun maybeBoolean(value: String?): Boolean? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            when (value.trim().lowercase()) {
                "true", "1" -> true
                "false", "0" -> false
                else -> null
            }
        }
    }
}
