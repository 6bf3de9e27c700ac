/*
 * Callback invoked with the CategoryTag of a selected profile item.
 */
package app.timeline2

import adminapi.model.CategoryTag

interface ProfileItemCallback {

    fun onItemSelected(tag: CategoryTag)
}
