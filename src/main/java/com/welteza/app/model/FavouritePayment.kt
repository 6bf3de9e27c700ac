/*
 * A Serializable favourite payment with string-map title and description texts, in which every
 * field is nullable.
 */
package com.welteza.app.model

import java.io.Serializable

data class FavouritePayment(
    val id: String?,
    val titleText: Map<String, String>?,
    val descriptionText: Map<String, String>?,
    val imageUrl: String?,
    val url: String?
) : Serializable
