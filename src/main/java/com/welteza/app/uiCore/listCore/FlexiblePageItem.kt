/*
 * Base for pages in FlexiblePagerAdapter. uniqueId drives identity, the stable item id and the
 * diff. createFragment builds the page, and getChangePayload packs the new item for a fragment
 * that is already shown.
 */
package com.welteza.app.uiCore.listCore

import androidx.fragment.app.Fragment

/**
 * CAUTION: item should have unique id!!! Using its id as a guarantee that it's the same
 */
abstract class FlexiblePageItem {

    abstract val uniqueId: Long

    abstract fun createFragment(): Fragment

    open fun isTheSame(otherItem: FlexiblePageItem): Boolean {
        // Two pages are the same page exactly when their ids match.
        return uniqueId == otherItem.uniqueId
    }

    open fun isContentTheSame(otherItem: FlexiblePageItem): Boolean {
        // Content equals identity by default, so unchanged ids never trigger a payload update.
        return uniqueId == otherItem.uniqueId
    }

    open fun getPayload(otherItem: FlexiblePageItem): Map<Any, Any>? {
        return null
    }

    fun getChangePayload(otherItem: FlexiblePageItem): Map<Any, Any> {
        val payload = HashMap<Any, Any>()

        // The key is the old item's class name and the value is the new item, so
        // getItemFromPayloadsOrDefault can read it back.
        payload[getDefaultPayloadKey(this::class)] = otherItem

        getPayload(otherItem)?.let { payload.putAll(it) }

        return payload
    }

    /**
     * For example, a uniqueId of 42 gives the tag "FlexiblePageItem_tag_42".
     */
    fun tag(): String = "FlexiblePageItem_tag_$uniqueId"
}
