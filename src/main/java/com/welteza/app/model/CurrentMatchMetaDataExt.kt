/*
 * Returns the real match: Base's own match, or Linked's member baseMatch, which takes precedence
 * over this extension, so there is no recursion.
 */
package com.welteza.app.model

import app.drive.Match

/** реальный матч */
val CurrentMatchMetaData.M.baseMatch: Match
    get() {
        return when(this) {
            is CurrentMatchMetaData.M.Base -> match
            is CurrentMatchMetaData.M.Linked -> baseMatch
        }
    }
