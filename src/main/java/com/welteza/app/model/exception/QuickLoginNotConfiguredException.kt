/*
 * Throwable with a fixed message and no cause, reporting that quick login is not configured.
 */
package com.welteza.app.model.exception

class QuickLoginNotConfiguredException : Throwable("Quick login not configured yet")
