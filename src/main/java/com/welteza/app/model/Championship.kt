/*
 * Serializable id-and-name pair; as a data class, it is equal to another only when id and name
 * both match.
 */
package com.welteza.app.model

import java.io.Serializable

data class Championship(val id: Long, val name: String):Serializable
