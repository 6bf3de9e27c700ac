/*
 * Color wrapper that resolves a theme attribute to its value when unwrap is called.
 */
package com.welteza.app.model.colorWrapper

import android.content.Context

import androidx.annotation.AttrRes

import com.welteza.app.model.KoinHelper

import app.common.util.resolveThemeAttrValue

class AttrColorWrapper(@AttrRes private val resId: Int) : ColorWrapper {

    /**
     * The context is fetched on each access, so the current one is always used.
     */
    private val context: Context
        get() = KoinHelper.actualContextProvider.getContext()

    override fun unwrap(): Int {
        return resId.resolveThemeAttrValue(context)
    }
}
