/*
 * Tells a real host apart from a fake one.
 */
package com.welteza.app.model

enum class HostType {
    REAL_HOST,
    FAKE_HOST,
}
