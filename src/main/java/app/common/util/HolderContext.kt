package app.common.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's row view. */
val RecyclerView.ViewHolder.holderContext: Context
    get() = itemView.context

/** The resources of the holder's row view. */
val RecyclerView.ViewHolder.holderResources: android.content.res.Resources
    get() = itemView.resources
