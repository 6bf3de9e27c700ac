/*
 * Keeps a fixed set of flakes, recreated at random places whenever the size changes. Each draw
 * paints every flake, moves it down by its speed and wraps it to the top, then posts the next
 * frame while the view is shown; becoming shown again restarts the loop.
 */
package com.welteza.app.uiCore.widget.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Snowflakes falling over the burger menu in the new-year season; it redraws itself only while
 * shown.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Position and radius are in pixels; speed is pixels per frame.
     */
    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val density = resources.displayMetrics.density
    private var flakes = emptyList<Flake>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Radius is 1..4 dp and speed 1..3 dp per frame; at density 2 that is 2..8 px and 2..6 px.
        flakes = List(FLAKES_COUNT) {
            Flake(
                x = Random.nextFloat() * w,
                y = Random.nextFloat() * h,
                radius = (1 + Random.nextFloat() * 3) * density,
                speed = (1 + Random.nextFloat() * 2) * density
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        flakes.forEach { flake ->
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.y += flake.speed
            // A flake that left the bottom starts again above the top at a new place.
            if (flake.y - flake.radius > height) {
                flake.y = -flake.radius
                flake.x = Random.nextFloat() * width
            }
        }
        // Once the view is hidden no further frame is posted, so the loop stops by itself.
        if (isShown) postInvalidateOnAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKES_COUNT = 60
    }
}
