/*
 * Holds flags for showing a remote web game screen, and implements java.io.Serializable so
 * instances can be Java-serialized.
 */
package com.welteza.app.remote.model

import java.io.Serializable

data class RemoteWebGameModel(
    val needAuth: Boolean,
    val screenName: String,
    val isAnyOrientation: Boolean,
    val isBalanceVisible: Boolean,
    val mediaPlaybackRequiresUserGesture: Boolean?
) : Serializable
