/*
 * Distinguishes the two statistics formats that a StatisticsDialogBundle can carry.
 */
package com.welteza.app.model

enum class StatisticsUIFormat { BET_RADAR, EVENT_CENTER_UFC }
