package com.welteza.app.model

import app.drive.Match

/** реальный матч */
val CurrentMatchMetaData.MatchSource.baseMatch: Match
    get() {
        // Exhaustive over the sealed class, so adding a subtype breaks compilation here.
        return when(this) {
            is CurrentMatchMetaData.MatchSource.Base -> match
            is CurrentMatchMetaData.MatchSource.Linked -> baseMatch
        }
    }
