package app.listdiff

import androidx.recyclerview.widget.ItemTouchHelper as t_2

interface LayoutProvider {
    /**
     * Single-method contract through which an implementer hands out a t_2.
     */
    fun provideLayoutManager(): t_2?
}
