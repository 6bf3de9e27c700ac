/*
 * For any kind other than 0, scrolls a stakes row's scroll view horizontally to scrollX, keeping y
 * at 0.
 */
package androidx.media3.session

import app.match.adapter.MatchStakesViewHolder

class ScrollTask(
    private val scrollX: Int,
    private val kind: Int,
    private val owner: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as SessionCommandTarget
                throw NullPointerException()
            }

            else -> {
                val self = owner as MatchStakesViewHolder
                self.matchStakesView.scrollView.scrollTo(scrollX, 0)
            }
        }
    }
}
