/*
 * Singleton Throwable, not an Exception, for a missing timeline (404).
 */
package com.welteza.app.model.exception

object NoTimelineException : Throwable("404. Timeline not found.")
