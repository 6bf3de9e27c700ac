/*
 * Runnable that scrolls a banner list holder's recycler horizontally to a fixed offset, posted
 * from bindGroup.
 */
package app.topmatches

internal class ScrollToPositionTask(
    private val holder: BannerListHolder<*, *>,
    private val scrollX: Int
) : Runnable {
    override fun run() {
        holder.recycler.scrollTo(scrollX, 0)
    }
}
