/*
 * Immutable bundle of three text wrappers, three optional update strategies and one dot-visibility
 * flag for the menu's version entries.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper

data class MenuVersion(
    val updateButtonTW: TextWrapper,
    val versionLabelTW: TextWrapper,
    val versionButtonTW: TextWrapper,
    val versionLabelUpdateStrategy: UpdateStrategy?,
    val updateButtonUpdateStrategy: UpdateStrategy?,
    val isDotOnVersionButtonVisible: Boolean,
    val versionButtonUpdateStrategy: UpdateStrategy?,
)
