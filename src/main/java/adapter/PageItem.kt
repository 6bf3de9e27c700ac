package adapter

import androidx.fragment.app.Fragment

/**
 * One page of a MatchesPagerAdapter. A page is kept (its fragment reused) while a new list holds
 * a page of the same id; getTypeId, getItemId, matchId and
 * sportId are older names of id, each falling through to the next.
 */
abstract class PageItem {

    open val id: Long
        get() = getTypeId()

    open fun getTypeId(): Long = getItemId()

    open fun getItemId(): Long = matchId

    /** Pages of one match or one sport are told apart by that id. */
    open val matchId: Long
        get() = sportId

    open val sportId: Long
        get() = javaClass.name.hashCode().toLong()

    /** How long the page may show before it is replaced; 0 for no limit. */
    open fun getDelayMillis(): Long = 0L

    abstract fun createFragment(): Fragment

    /** Tag of the page's fragment when a screen adds it itself. */
    open val tag: String
        get() = "PageItem_tag_$id"

    open fun isSamePage(other: PageItem): Boolean = id == other.id
}
