/*
 * Supplies a selector with its title and one checkable row per drawing. As a Serializable data
 * class, it can be passed between screens and compared by its three drawings.
 */
package com.welteza.app.model

import android.content.Context
import app.common.util.getStringOrEmpty
import app.drive.DriveDrawing
import com.welteza.app.kz.R
import app.match.list.ListSimpleItemDelegate
import app.ui.selector.SelectorBundle
import adapter.ListItem
import java.io.Serializable

data class DrawingSelectorBundle(
    private val drawings: List<DriveDrawing>,
    private val currentDrawing: DriveDrawing,
    private val selectedDrawing: DriveDrawing,
) : SelectorBundle, Serializable {

    private val id: Int = 15666

    override fun createTitle(context: Context?): String = context.getStringOrEmpty(R.string.select_interval)

    override fun createItems(context: Context?): List<ListItem> {
        // The template's "[NUMBER]" marker is replaced with each drawing's number.
        val seasonNumberTextTemplate = context.getStringOrEmpty(R.string.drive_drawing_n)

        return drawings.map { drawing ->
            ListSimpleItemDelegate(
                payload = drawing,
                label = seasonNumberTextTemplate.replace("[NUMBER]", drawing.number.toString()),
                isChecked = drawing == selectedDrawing,
                isEnabled = drawing == currentDrawing,
            )
        }
    }

    companion object
}
