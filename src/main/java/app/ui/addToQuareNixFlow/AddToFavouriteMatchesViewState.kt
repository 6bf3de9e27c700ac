package app.ui.addToQuareNixFlow

import java.io.Serializable

/**
 * At most one type flag is true, since all three compare the same entry type.
 */
data class AddToFavouriteMatchesViewState(
    val isLocked: Boolean,
    val isSelectedTypeLiteButton: Boolean,
    val isSelectedTypeFullButton: Boolean,
    val isVisibleUnsubscribeButton: Boolean,
    val isSelectedTypeFavouriteButton: Boolean,
) : Serializable
