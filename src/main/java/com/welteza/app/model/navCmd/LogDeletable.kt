package com.welteza.app.model.navCmd

/**
 * Marks the service commands (logs, tech info, proxy, sms) that a deep link may run without the
 * login check the auth zone asks of other commands.
 */
interface LogDeletable
