/*
 * Draws a tinted bitmap icon beside an AppCompatTextView's centered text, configured from layout
 * attributes. When the view is inflated, the iconSrc, iconSize, iconTint, iconGravity and
 * iconOffset attributes are read into an Icon. Icon loads and scales the bitmap and builds Paints
 * for the enabled and disabled states. Each onDraw draws the text first, then places the icon from
 * the width of the widest line and the view size. setIcon can swap or remove the icon afterwards,
 * and each change triggers a redraw.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.R
import com.welteza.app.util.scaleTo

class AppCompatIconTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class IconGravity {
        LEFT, RIGHT
    }

    /**
     * resourceId is public so setIcon can compare against it. Changing it through copy re-runs the
     * constructor, which reloads the bitmap and rebuilds the Paints.
     */
    data class Icon(
            private val context: Context,
            @DrawableRes
            val resourceId: Int,
            val sizePx: Int,
            private val tint: ColorStateList?,
            val iconGravity: IconGravity,
            /** extra space between icon and text */
            val iconOffsetPx: Int
    ) {
        /**
         * Null when iconSize is 0, when iconSrc was absent (-1), or when the drawable cannot be
         * resolved. onDraw then draws nothing.
         */
        val bitmap = if (sizePx == 0) {
            null
        } else {
            resourceId
                    .takeIf { it != -1 }
                    ?.let { AppCompatResources.getDrawable(context, it) }
                    ?.let { drawableToBitmap(it) }
                    ?.scaleTo(sizePx, sizePx)
        }

        private val enabledPaint: Paint
        private val disabledPaint: Paint

        init {
            val enabledColor: Int
            val disabledColor: Int
            if (tint != null) {
                // The enabled and disabled colors come from the tint list. Color.WHITE is used
                // when the list has no match or there is no tint.
                enabledColor = tint.getColorForState(intArrayOf(android.R.attr.state_enabled), Color.WHITE)
                disabledColor = tint.getColorForState(intArrayOf(-android.R.attr.state_enabled), Color.WHITE)
            } else {
                enabledColor = Color.WHITE
                disabledColor = Color.WHITE
            }
            // SRC_IN keeps the bitmap's shape and alpha but paints it in one tint color.
            val enabledFilter = PorterDuffColorFilter(enabledColor, PorterDuff.Mode.SRC_IN)
            val disabledFilter = PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN)
            enabledPaint = Paint().apply {
                colorFilter = enabledFilter
            }
            disabledPaint = Paint().apply {
                colorFilter = disabledFilter
            }
        }

        fun getPaint(enabled: Boolean) = if (enabled) enabledPaint else disabledPaint

    }

    /**
     * A var because setIcon replaces or clears it. It stays null when the view was built without
     * attrs.
     */
    private var icon: Icon? = attrs?.let {
        val array = context.obtainStyledAttributes(it, R.styleable.AppCompatIconTextView)
        val iconResourceId = array.getResourceId(R.styleable.AppCompatIconTextView_iconSrc, -1)
        val iconSize = array.getDimensionPixelSize(R.styleable.AppCompatIconTextView_iconSize, 0)
        val tint = array.getColorStateList(R.styleable.AppCompatIconTextView_iconTint)
        // Any stored value other than 1 falls back to LEFT.
        val iconGravity = when (array.getInt(R.styleable.AppCompatIconTextView_iconGravity, 0)) {
            0 -> IconGravity.LEFT
            1 -> IconGravity.RIGHT
            else -> IconGravity.LEFT
        }
        val iconOffset = array.getDimensionPixelSize(R.styleable.AppCompatIconTextView_iconOffset, 0)
        val result = Icon(context, iconResourceId, iconSize, tint, iconGravity, iconOffset)
        // Recycled after the last read, because the array may not be used once recycled.
        array.recycle()
        result
    }

    override fun onDraw(canvas: Canvas) {
        // Draws the text first so the icon lands on top of it.
        super.onDraw(canvas)
        icon?.let { icon ->
            icon.bitmap?.let { bitmap ->
                canvas.run {
                    // Width of the widest line
                    val textWidth = text?.toString()
                            ?.split("\n")
                            ?.fold(0f) { bestWidth, sub ->
                                paint.measureText(sub).takeIf { it > bestWidth } ?: bestWidth
                            }
                            ?: 0f
                    // Margin on each side of the widest line. For example, lines of widths 80 and
                    // 120 in a 200-wide view give (200 - 120) / 2 = 40.
                    val availableSpace = (this@AppCompatIconTextView.width - textWidth) / 2.0f
                    val availableVerticalSpace = this@AppCompatIconTextView.height.toFloat()
                    // No margin means no room beside the text, so the icon is skipped.
                    if (availableSpace <= 0) {
                        return@run
                    }

                    // Icon sits next to the centered text, or at the left edge when there is no room
                    val x: Float = if (availableSpace < icon.sizePx || availableSpace < icon.sizePx + icon.iconOffsetPx) {
                        0f
                    } else {
                        when (icon.iconGravity) {
                            // With margin 40, size 24 and offset 8: LEFT gives x = 40 - 24 - 8 =
                            // 8, and RIGHT gives x = 40 + 120 + 8 = 168.
                            IconGravity.LEFT -> availableSpace - icon.sizePx - icon.iconOffsetPx
                            IconGravity.RIGHT -> availableSpace + textWidth + icon.iconOffsetPx
                        }
                    }

                    // Centres the icon vertically. A height of 48 with size 24 gives y = 12. A
                    // view shorter than the icon pins it to the top.
                    val y: Float = if (availableVerticalSpace < icon.sizePx) {
                        0f
                    } else {
                        (availableVerticalSpace - icon.sizePx) / 2.0f
                    }

                    save()
                    translate(0f, 0f)
                    // The Paint follows isEnabled, so the tint tracks the enabled state on each
                    // redraw.
                    drawBitmap(bitmap, x, y, icon.getPaint(isEnabled))
                    restore()
                }
            }
        }
    }

    /**
     * Acts only when an icon already exists, because size, tint, gravity and offset come from the
     * existing Icon. Passing 0 removes the icon.
     */
    fun setIcon(@DrawableRes resourceId: Int) {
        icon?.let {
            if (resourceId == 0) {
                icon = null
                invalidate()
                return
            }

            // The same id returns early, which avoids reloading the bitmap and redrawing.
            if (it.resourceId == resourceId) return

            // The copy keeps the size, tint, gravity and offset and loads the new drawable.
            icon = it.copy(resourceId = resourceId)
            invalidate()
        }
    }

    companion object {
        /** Returns the drawable's own bitmap, or renders the drawable into a new one at its intrinsic size */
        private fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            // Non-bitmap drawables, such as vectors, are rendered into a new bitmap at their
            // intrinsic size before scaling.
            val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds must cover the bitmap, or the drawable would not fill it.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

    }

}
