package com.welteza.app.model

import android.content.Context
import app.drive.MatchTab as DriveMatchTab

/**
 * The same name as for the list tab (see the app.drive.MatchTab form): event type resource, then
 * the default name, then the raw id.
 */
fun MatchTab.getDescription(context: Context?): String =
    DriveMatchTab(order, matchId, eventTypeId, eventTypeDefaultName).getDescription(context)
