/*
 * Treats a message as read exactly when its type is READ.
 */
package com.welteza.app.model

import app.drive.Message
import app.drive.MessageType

val Message.isRead get() = (type == MessageType.READ)
