/*
 * Lists a message's delivery states; synthetic queue and score messages use DELIVERED_READ.
 */
package com.welteza.app.model.livechat

enum class LCMessageState {WAITING_FOR_DELIVERING, DELIVERING, DELIVERED_READ, DELIVERED_NOT_READ, ERROR }
