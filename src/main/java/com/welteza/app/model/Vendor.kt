/*
 * Three device vendor values: two named vendors and OTHER.
 */
package com.welteza.app.model

enum class Vendor {
    SAMSUNG, HUAWEI, OTHER
}
