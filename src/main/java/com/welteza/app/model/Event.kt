package com.welteza.app.model

/**
 * Payload-free signal posted through LiveData and event holders.
 */
object Event
