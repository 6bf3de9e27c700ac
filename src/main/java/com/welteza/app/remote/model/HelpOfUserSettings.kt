/*
 * Holds remote help-section content and decides which parts are shown. The visibility checks test
 * the texts and the link for non-blank content. isAvailable combines them with the availability
 * conditions, evaluated against params supplied by the caller.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.isNotBlank

class HelpOfUserSettings(
    val titleText: TextWrapper,
    val buttonLink: String,
    val buttonText: TextWrapper,
    val reportKeys: List<String>,
    val conditions: AvailabilityCondition,
    val descriptionText: TextWrapper
) {

    override fun toString(): String {
        return "HelpOfUserSettings(titleText=$titleText, buttonLink=$buttonLink, buttonText=$buttonText, reportKeys=$reportKeys, conditions=$conditions, descriptionText=$descriptionText)"
    }

    /**
     * Value equality over all six fields, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpOfUserSettings) return false

        if (titleText != other.titleText) return false
        if (buttonLink != other.buttonLink) return false
        if (buttonText != other.buttonText) return false
        if (reportKeys != other.reportKeys) return false
        if (conditions != other.conditions) return false
        if (descriptionText != other.descriptionText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleText.hashCode()
        result = 31 * result + buttonLink.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + reportKeys.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + descriptionText.hashCode()
        return result
    }

    fun isTitleVisible(): Boolean {
        return titleText.isNotBlank()
    }

    /**
     * Both the link and its label must be non-blank, so a link with blank text hides the button.
     */
    fun isButtonVisible(): Boolean {
        return buttonLink.isNotBlank() && buttonText.isNotBlank()
    }

    fun isDescriptionVisible(): Boolean {
        return descriptionText.isNotBlank()
    }

    /**
     * The title is not checked here. The section is available only with a non-blank button link
     * and text, a non-blank description and passing conditions, and a blank title just hides the
     * title.
     */
    fun isAvailable(params: ACCheckParams): Boolean {
        return isButtonVisible() && isDescriptionVisible() && conditions.check(params)
    }
}
