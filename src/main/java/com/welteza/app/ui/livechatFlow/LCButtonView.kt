/*
 * A text view styled as a livechat button. During construction it sets a drawable background,
 * applies the theme's medium text appearance, sets a blue text color state list and puts small
 * padding on every side.
 */
package com.welteza.app.ui.livechatFlow

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.livechat.LCButton
import app.ui.card.SpaceSizes
import app.common.util.ViewUtils
import app.common.util.getColorStateListCompat
import app.common.util.resolveThemeAttrResourceId

class LCButtonView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {
    var button: LCButton? = null

    init {
        ViewUtils.setBackgroundRes(R.drawable.background_lc_button, this)
        // The text appearance is applied only when the theme resolves this attribute; otherwise
        // the view keeps its default appearance.
        context.resolveThemeAttrResourceId(R.attr.medium1TextAppearance)?.let {
            TextViewCompat.setTextAppearance(this, it.toInt())
        }
        ViewUtils.setTextColorStateList(this, context.getColorStateListCompat(R.color.baseBlue))
        SpaceSizes(context).run {
            val h = getPixelSize(UISpace.SMALL)
            val v = getPixelSize(UISpace.SMALL)
            ViewUtils.setPaddings(this@LCButtonView, h, v, h, v)
        }

        includeFontPadding = false
    }
}
