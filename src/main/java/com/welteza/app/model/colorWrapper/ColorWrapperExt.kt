/*
 * Wrap an Int id as a ColorWrapper: toAttrCW for a theme attribute, toResCW for a colour resource.
 */
package com.welteza.app.model.colorWrapper

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

fun @receiver:AttrRes Int.toAttrCW(): ColorWrapper = AttrColorWrapper(this)

fun @receiver:ColorRes Int.toResCW(): ColorWrapper = ResColorWrapper(this)
