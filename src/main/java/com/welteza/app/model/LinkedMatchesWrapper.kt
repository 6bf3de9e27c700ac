/*
 * Serializable holder that carries a list of linked matches as one object.
 */
package com.welteza.app.model

import java.io.Serializable

data class LinkedMatchesWrapper(
    val linkedMatches: List<BaseMatch>
) : Serializable
