/*
 * Callback receiving a CategoryInfoBundle once category information is available.
 */
package app.timeline2

import com.welteza.app.model.CategoryInfoBundle

interface CategoryInfoCallback {

    fun onCategoryInfo(bundle: CategoryInfoBundle)
}
