package com.welteza.app.model

/**
 * Status mark of the account menu item: none, a problem to solve, or done.
 */
enum class AccountMenuItemStatus {
    EMPTY,
    ERROR,
    SUCCESS,
}
