package app.drive

/**
 * State of a user's message from the server: read, not read yet, or waiting.
 */
enum class MessageType {
    READ,
    NOT_READ,
    WAITING,
}
