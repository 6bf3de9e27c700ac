/*
 * Creates PopupWindow objects: a list popup that inflates a RecyclerView layout and binds the
 * caller's adapter at a given size, and a plain popup around any view at full width and content
 * height.
 */
package com.welteza.app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.R
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

object PopupWindowUtil {

    fun createPopupWindowList(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        width: Int,
        height: Int
    ): PopupWindow {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window_list, null)

        // When the layout lacks this id, no adapter is set and the popup stays empty.
        view.findViewById<RecyclerView>(R.id.popup_window_list)?.apply {
            this.adapter = adapter
            this.layoutManager = WrappedLinearLayoutManager(context)
        }

        val window = PopupWindow(
            view,
            width,
            height
        )

        // Focusable so the popup gets key input such as back.
        window.isFocusable = true

        return window
    }

    fun createPopupWindow(view: View): PopupWindow {
        return PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
