/*
 * Models the rows of a tech-info list as a sealed hierarchy in which every row exposes a name, a
 * value and an optional live-chat entry. Informative rows carry only those three. Changeable rows
 * add a navigation command and a checked flag. Special rows add a string id and an untyped
 * payload, and ApiUrl rows derive their name and value from an ApiUrl.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

sealed class TechInfoItem {
    abstract val name: TextWrapper
    abstract val value: TextWrapper
    abstract val livechatEntry: LivechatEntry?

    data class Informative(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null,
    ) : TechInfoItem()

    data class Changeable(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null,
        val navCmd: NavCmd,
        val isChecked: Boolean
    ) : TechInfoItem()

    data class Special(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null,
        val payload: Any? = null,
        val specialId: String,
    ) : TechInfoItem()

    data class ApiUrl(
        val apiUrl: com.welteza.app.model.ApiUrl,
        val isCustomEnabled: Boolean,
        override val livechatEntry: LivechatEntry?,
    ) : TechInfoItem() {

        // Name and value are computed once, from the label and uiValue of apiUrl, and sit in the
        // class body. Because of that, data-class equals, copy and toString leave them out and
        // rely on apiUrl.
        override val name: TextWrapper = apiUrl.label.toTextWrapper()

        override val value: TextWrapper = apiUrl.uiValue.toTextWrapper()
    }
}
