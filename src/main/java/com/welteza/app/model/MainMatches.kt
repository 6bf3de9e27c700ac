package com.welteza.app.model

import app.drive.Sport

import java.io.Serializable

data class MainMatches(
    val list: List<TopChampionship>,
    val title: String,
    val weight: Int
) : Serializable {
    /**
     * Computed once at construction in first-seen order. It is not a constructor parameter, so
     * equals and copy ignore it.
     */
    val uniqueSports: List<Sport> = list.map { it.sport }.distinct()
}
