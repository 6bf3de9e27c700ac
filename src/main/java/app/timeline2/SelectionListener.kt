/*
 * Listener told which VisibilityFormatProvider was selected, possibly none.
 */
package app.timeline2

interface SelectionListener {

    fun onSelected(provider: VisibilityFormatProvider?)
}
