/*
 * Item lifecycle in the basket: settled, pending removal or pending addition.
 */
package com.welteza.app.model

enum class BasketStakeState {
    NORMAL,
    DELETING,
    ADDING
}
