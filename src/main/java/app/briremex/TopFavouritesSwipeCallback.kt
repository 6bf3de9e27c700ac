/*
 * Draws a yellow strip with a white star behind a top-match row as it is swiped right, and reports
 * that row's match to the listener once the swipe goes far enough. On each frame, onChildDraw sets
 * the holder's animating flag from the drag distance and paints the strip. When ItemTouchHelper
 * next asks getMovementFlags, that method sees the flag, passes the match to onSwiped and returns
 * 0 so the row cannot move further. The fling and distance thresholds keep ItemTouchHelper from
 * finishing a swipe on its own, so the framework onSwiped does nothing.
 */
package app.briremex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.common.util.getScreenSize
import app.topmatches.TopMatchOutrightViewHolder
import app.topmatches.TopMatchViewHolder2
import com.welteza.app.kz.R

class TopFavouritesSwipeCallback(context: Context, private val onSwiped: MatchSwipeListener) : ItemTouchHelper.Callback() {

    /**
     * Reused on every frame, so drawing does not allocate a new rectangle each time.
     */
    private val backgroundRect = RectF()
    private val backgroundPaint = Paint()
    private val smallSpace = context.resources.getDimensionPixelSize(R.dimen.smallSpace).toFloat()
    private val favouritesWidth = context.resources.getDimensionPixelSize(R.dimen.top_favourites_width).toFloat()
    private val actionWidth = context.resources.getDimensionPixelSize(R.dimen.top_favourites_action_width).toFloat()
    /**
     * Tinted white via DrawableCompat.wrap. This stays null when the drawable cannot be loaded,
     * and then only the strip is drawn.
     */
    private val starIcon = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)?.let { drawable ->
        val tint = ContextCompat.getColor(context, R.color.baseWhite)
        DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, tint) }
    }

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.baseYellow)
        context.getScreenSize()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        when (viewHolder) {
            is TopMatchViewHolder2 -> {
                // No swipe may start while the row's own animator set is playing.
                if (viewHolder.animatorSet.isRunning) {
                    return 0
                }
                // The animating flag is set in onChildDraw once the drag passes actionWidth. From then on
                // the match is reported and 0 is returned.
                if (viewHolder.animating) {
                    viewHolder.topMatch?.match?.also { match ->
                        onSwiped(match)
                    }
                    return 0
                }
                // swipe to the right only, no drag
                return 2056
            }
            is TopMatchOutrightViewHolder -> {
                if (viewHolder.animating) {
                    viewHolder.match?.also { match ->
                        onSwiped(match)
                    }
                    return 0
                }
                // swipe to the right only, no drag
                return 2056
            }
        }
        // Any other holder type can be neither swiped nor dragged.
        return 0
    }

    /**
     * No fling speed can reach Float.MAX_VALUE, so a fling never finishes a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    /**
     * A swipe only counts once the row has moved its full width, so a released row normally
     * springs back.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 1f

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = Float.MAX_VALUE

    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        when (viewHolder) {
            is TopMatchViewHolder2 -> {
                // This is recomputed on every frame, so dragging back below actionWidth clears the
                // flag again.
                viewHolder.animating = dX >= actionWidth
            }
            is TopMatchOutrightViewHolder -> {
                viewHolder.animating = dX >= actionWidth
            }
        }
        // The strip is painted before super applies dX as the row's translation.
        drawBackground(c, recyclerView, viewHolder, dX)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // noop
    }

    private fun drawBackground(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        // Only a rightward drag reveals the strip; at rest or when dragged left, nothing is drawn.
        if (dX <= 0) {
            return
        }

        val left = 0f
        // Past smallSpace the strip reaches half a smallSpace further under the row. For example,
        // smallSpace 8 and dX 100 give a right edge of 104, while dX 5 gives 5.
        val rightBase = if (dX > smallSpace) dX + smallSpace / 2f else dX
        val top = viewHolder.itemView.top.toFloat()
        val bottom = viewHolder.itemView.bottom.toFloat()

        backgroundRect.set(left, top, rightBase, bottom)

        c.drawRect(backgroundRect, backgroundPaint)

        starIcon?.also { drawable ->
            val width = drawable.intrinsicWidth.toFloat()

            val height = drawable.intrinsicHeight.toFloat()

            // Centres the star in the last favouritesWidth of the strip. For example,
            // favouritesWidth 80, icon width 24 and dX 100 give x = 100 - 40 - 12 = 48.
            val x = dX - favouritesWidth / 2 - width / 2
            // Nothing is drawn while the whole icon still lies left of the canvas origin.
            if (x + width < 0) {
                return
            }
            // Centres the icon vertically within the row's height.
            val y = bottom - viewHolder.itemView.height / 2f - height / 2

            // Translating back afterwards restores the canvas for the rest of the frame.
            c.translate(x, y)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(c)
            c.translate(-x, -y)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false
}
