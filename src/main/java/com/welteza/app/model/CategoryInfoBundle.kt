/*
 * Java-serializable name and description pair for a category.
 */
package com.welteza.app.model

import java.io.Serializable

data class CategoryInfoBundle(
    val name: String,
    val description: String
) : Serializable
