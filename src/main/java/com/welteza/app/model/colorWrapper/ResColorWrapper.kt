/*
 * Color wrapper that looks up a color resource through ContextCompat, using the context current at
 * each unwrap call.
 */
package com.welteza.app.model.colorWrapper

import androidx.annotation.ColorRes

import com.welteza.app.model.KoinHelper

import androidx.core.content.ContextCompat

class ResColorWrapper(@ColorRes private val resId: Int) : ColorWrapper {
    override fun unwrap(): Int {
        return ContextCompat.getColor(KoinHelper.actualContextProvider.getContext(), resId)
    }
}
