/*
 * Read-only search bar state: visibility, close button and query text.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets

interface SearchBarViewState {
    val searchBarIsVisible: Boolean
    val buttonCloseIsVisible: Boolean
    val query: String
}
