/*
 * Holds one bonus's id and the URLs of its rules as HTML and PDF, and is Serializable.
 */
package com.welteza.app.model.forScreens.bonusInfoFlow

import java.io.Serializable

data class BonusInfo(val id: Int, val rulesHtmlUrl: String, val rulesPdfUrl: String) : Serializable
