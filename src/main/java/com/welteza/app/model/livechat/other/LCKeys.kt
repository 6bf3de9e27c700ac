/*
 * Holds the JSON field names used when reading and building live chat socket messages, so every
 * parser and payload builder shares one spelling.
 */
package com.welteza.app.model.livechat.other

object LCKeys {

    /**
     * PAYLOAD_KEY and ACTION_KEY match the top-level fields that LCActivateChatPayload writes by
     * hand.
     */
    const val PAYLOAD_KEY = "payload"
    const val ACTION_KEY = "action"
    const val REQUEST_ID_KEY = "request_id"
    const val SUCCESS_KEY = "success"
    const val EVENT_KEY = "event"
    const val TYPING_INDICATOR_KEY = "typing_indicator"
    const val IS_TYPING_KEY = "is_typing"
    const val CHAT_ID_KEY = "chat_id"
    const val ACTIVE_KEY = "active"
    const val CHATS_KEY = "chats"
    const val AUTHOR_ID_KEY = "author_id"
    const val CREATED_AT_KEY = "created_at"
    const val CUSTOMER_ID_KEY = "customer_id"
    const val ID_KEY = "id"
    const val NAME_KEY = "name"
    const val TEXT_KEY = "text"
    const val TYPE_KEY = "type"
    const val EVENTS_KEY = "events"
    const val QUEUE_KEY = "queue"
    const val POSITION_KEY = "position"
    const val WAIT_TIME_KEY = "wait_time"
    const val THREAD_ID_KEY = "thread_id"
    const val URL_KEY = "url"
    const val CONTENT_TYPE_KEY = "content_type"
    const val USER_ID_KEY = "user_id"
    const val USERS_KEY = "users"
    const val THREADS_KEY = "threads"
    const val CUSTOMER_KEY = "customer"
}
