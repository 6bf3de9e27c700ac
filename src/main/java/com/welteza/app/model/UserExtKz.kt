/*
 * Nullable-receiver extension: basket updates are allowed for any non-null User.
 */
package com.welteza.app.model

fun User?.canUpdateBasket(): Boolean {
    return this != null
}
