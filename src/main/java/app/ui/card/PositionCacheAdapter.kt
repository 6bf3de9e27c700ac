/*
 * An adapter that also exposes a mutable map from Long ids to Int positions.
 */
package app.ui.card

import adapter.BaseListAdapter
class PositionCacheAdapter(
    arg: Any
) : BaseListAdapter(arg) {

    val positionsById: HashMap<Long, Int> = hashMapOf()
}
