package com.welteza.app.model

import java.io.Serializable

/**
 * Both fields are plain strings, so numbers and flags are turned into text before they get here.
 */
data class SettingProperty(val key: String, val value: String) : Serializable
