/*
 * Holds remote emergency entries, each key mapped to a navigation command.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.navCmd.NavCmd

class EmergencySettings(
    val emergencies: Map<String, NavCmd>
)
