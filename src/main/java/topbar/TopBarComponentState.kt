/*
 * Top bar snapshot, where a null screenName makes the title show specialScreenName.
 */
package topbar

data class TopBarComponentState(
    val screenName: Int?,
    val specialScreenName: String,
    val isBackNavigationAvailable: Boolean,
)
