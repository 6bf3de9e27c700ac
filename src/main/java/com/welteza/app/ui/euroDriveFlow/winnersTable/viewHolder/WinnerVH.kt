/*
 * Binds one WinnerItem into a winners-table row: position, prize and coupon number as text, then
 * styling that depends on isYours. For the user's own rows it shows the cup icon and uses the
 * variant1 color for the coupon text and the position background, the nonAlpha resource value and
 * Normal2TextAppearance. Other rows use the theme's colorOnBackground for text, a grey position
 * background, the middleAlpha value and Normal1TextAppearance. Both alpha values are read once,
 * when the holder is created, and reused on every bind.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable.viewHolder

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.winnersTable.item.WinnerItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindText_2
import com.welteza.app.util.bindTextColor_2
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.getColorFromAttr
import com.welteza.app.util.context

class WinnerVH(view: View) : FlexibleViewHolder<WinnerItem>(view) {

    private val position: TextView = view.findViewById(R.id.position)
    private val prize: TextView = view.findViewById(R.id.prize)
    private val couponNumber: TextView = view.findViewById(R.id.coupon_number)
    private val cupIcon: ImageView = view.findViewById(R.id.ic_cup_image_view)

    private val couponNumberNotYoursAlpha: Float
    private val couponNumberYoursAlpha: Float

    init {
        // Alpha values are stored as float resources under R.integer
        val outValue = TypedValue()
        // One TypedValue is shared, so each float is copied out before the next getValue call
        // overwrites it.
        view.resources.run {
            getValue(R.integer.middleAlpha, outValue, true)
            couponNumberNotYoursAlpha = outValue.float
            getValue(R.integer.nonAlpha, outValue, true)
            couponNumberYoursAlpha = outValue.float
        }
    }

    override fun onBindViewHolder(
        item: WinnerItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A WinnerItem stored under the default payload key, as in a partial update, takes
        // precedence over item. A missing value, or one of any other type, falls back to item.
        val boundItem = payloads[getDefaultPayloadKey(WinnerItem::class)] as? WinnerItem ?: item
        val winner = boundItem.model

        // indexInCommonList is shown exactly as stored, with no offset added.
        position.bindText_2(winner.indexInCommonList.toString())
        prize.bindText_2(winner.prize)
        couponNumber.bindText_2(winner.couponsNumber)

        val textColor: Int
        val backgroundTintColor: Int
        val couponNumberAlphaInternal: Float
        val couponNumberTextAppearance: Int

        // Both branches assign every styling value, so a recycled row never keeps the previous
        // winner's colors, alpha or text style.
        if (winner.isYours) {
            backgroundTintColor = ContextCompat.getColor(context, R.color.variant1)
            textColor = backgroundTintColor
            couponNumberAlphaInternal = couponNumberYoursAlpha
            couponNumberTextAppearance = R.style.Normal2TextAppearance
        } else {
            textColor = context.getColorFromAttr(R.attr.colorOnBackground)
            backgroundTintColor = ContextCompat.getColor(context, R.color.grey)
            couponNumberAlphaInternal = couponNumberNotYoursAlpha
            couponNumberTextAppearance = R.style.Normal1TextAppearance
        }

        cupIcon.bindVisibility_2(winner.isYours)
        couponNumber.bindTextColor_2(textColor)
        couponNumber.bindAlpha(couponNumberAlphaInternal)
        TextViewCompat.setTextAppearance(couponNumber, couponNumberTextAppearance)

        position.setBackgroundTint(backgroundTintColor)
    }

    /**
     * Tints the background with one color in all four listed states. Because every view is either
     * enabled or not, the first two entries already match any state, so the tint never changes
     * with state.
     */
    private fun View.setBackgroundTint(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            color,
            color,
            color,
            color
        )

        val myList = ColorStateList(states, colors)
        ViewCompat.setBackgroundTintList(this, myList)
    }
}
