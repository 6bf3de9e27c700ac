/*
 * Serializable pairing of a Category with its list of Stake objects.
 */
package com.welteza.app.model

import java.io.Serializable

class CategoryWithStakes(val category: Category, val stakes: List<Stake>) : Serializable
