package ui.vnt

/** What the select-mode toolbar's buttons run; each is a plain action without arguments. */

/** Select all. */
typealias ReloadAction = () -> Unit

/** Share the selection. */
typealias RefreshAction = () -> Unit

/** Clear the selection. */
typealias TryAgainAction = () -> Unit

/** Open the search. */
typealias OpenSearchAction = () -> Unit

/** Leave the select mode. */
typealias CloseSearchAction = () -> Unit
