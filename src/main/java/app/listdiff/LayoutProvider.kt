package app.listdiff

import androidx.recyclerview.widget.ItemTouchHelper

interface LayoutProvider {
    /**
     * Single-method contract through which an implementer hands out a ItemTouchHelper.
     */
    fun provideLayoutManager(): ItemTouchHelper?
}
