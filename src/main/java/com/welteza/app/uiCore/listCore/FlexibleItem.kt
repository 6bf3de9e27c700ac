/*
 * Base for rows in FlexibleAdapter. A concrete item names its layout and builds its holder. The
 * diff hooks decide identity and equality, and the payload hooks describe what changed. By
 * default, two items of the same class count as the same item with the same content.
 */
package com.welteza.app.uiCore.listCore

import android.view.View

abstract class FlexibleItem {

    // View type is derived from the concrete class name
    val itemType: Int = getDefaultItemViewType(this::class)

    abstract fun createViewHolder(view: View): FlexibleViewHolder<*>

    abstract val layoutResId: Int

    open fun isTheSame(otherItem: FlexibleItem): Boolean {
        // Default identity is the class, so any two items of one subclass match.
        return itemType == otherItem.itemType
    }

    open fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        // With this default, same-class items never count as changed, so no payload is produced
        // unless a subclass overrides it.
        return itemType == otherItem.itemType
    }

    open fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        return null
    }

    fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any> {
        val payload = HashMap<Any, Any>()

        // The default entry lets a holder fetch the new item with getItemFromPayloadsOrDefault
        // under this class's name.
        payload[getDefaultPayloadKey(this::class)] = otherItem

        // Extras are added after the default entry, so a subclass may overwrite it.
        getPayload(otherItem)?.let { payload.putAll(it) }

        return payload
    }

    fun asList(): List<FlexibleItem> {
        return listOf(this)
    }
}
