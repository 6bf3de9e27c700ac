/*
 * Derives display variants of a StakeName's text by removing, reordering or prefixing parts of its
 * value fields.
 */
package com.welteza.app.model

import app.drive.StakeName

val StakeName.preparation1: String
    get() = shortValue.replace(technicalValue, "", true).trim()

/**
 * Gives Java callers a distinct name, since this function would otherwise clash with the
 * preparation1 property's own getPreparation1 getter.
 */
@JvmName("preparation1Of")
fun StakeName.getPreparation1(): String = preparation1

val StakeName.preparation2: String
    get() {
        val scoreName = value.split(" ")
        if (scoreName.isNotEmpty()) {
            // This reverses the word order and then drops every colon, so "Team 2:1" becomes "21
            // Team".
            return scoreName.reversed().joinToString(" ").replace(":", "", false)
        } else {
            return ""
        }
    }

val StakeName.preparation3: String
    get() = value.replace("($totalOrHandicapValue)", "", false).replace("  ", " ", false).trim()

val StakeName.valueWithCategoryName: String
    get() {
        // A categoryName already ending in "." gets only a space. Otherwise ". " is inserted.
        return if (categoryName.isBlank()) value else if (categoryName.endsWith(".", false)) categoryName + " " + value else categoryName + ". " + value
    }
