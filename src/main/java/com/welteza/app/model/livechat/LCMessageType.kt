/*
 * Models the kinds of content a live-chat event can carry as a sealed, Serializable hierarchy, and
 * parses some of them from JSON in createFromString. The parser reads the "type" field ignoring
 * case and maps "message", "file" and "rich_message" to Message, Document and RichMessage. Any
 * other type, or a null object, gives null. createFromString never builds Queue,
 * ChatTransferredMessage, Score or ScoreDone; they are created only through their constructors.
 * The non-data subclasses write equals and hashCode by hand over all their properties, so
 * instances with the same content compare equal.
 */
package com.welteza.app.model.livechat

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

sealed class LCMessageType : Serializable {
    /**
     * Plain text content; equality and hash depend only on the text.
     */
    class Message(val text: String) : LCMessageType() {
        override fun toString(): String {
            return "Message(text=$text)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false
            return text == other.text
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

    }

    /**
     * A file attachment with its preview size. Fields are stored exactly as given, and equals and
     * hashCode cover all six, so two documents that differ only in size are unequal.
     */
    class Document(
        val url: String,
        val name: String,
        val width: Int,
        val height: Int,
        val mimeType: String,
        val fileType: LCFileType,
    ) : LCMessageType() {

        override fun toString(): String {
            return "Document(" +
                "url=$url, " +
                "name=$name, " +
                "width=$width, " +
                "height=$height, " +
                "mimeType=$mimeType, " +
                "fileType=$fileType" +
            ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Document) return false
            if (url != other.url) return false
            if (name != other.name) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (mimeType != other.mimeType) return false
            if (fileType != other.fileType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + mimeType.hashCode()
            result = 31 * result + fileType.hashCode()
            return result
        }

    }

    /**
     * One card of a rich message: its title and the buttons under it.
     */
    data class Element(val title: String, val buttons: List<LCButton>) : Serializable

    /**
     * A set of cards. Equality compares the element lists in order, and Element is a data class,
     * so cards compare by title and buttons.
     */
    class RichMessage(val elements: List<Element>) : LCMessageType() {
        /**
         * Summed once at construction over all cards; for example, cards with 2 and 3 buttons give
         * 5.
         */
        val countButtons: Int = elements.sumOf { it.buttons.count() }

        override fun toString(): String {
            return "RichMessage(elements=$elements)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RichMessage) return false
            return elements == other.elements
        }

        override fun hashCode(): Int {
            return elements.hashCode()
        }

    }

    class Queue(
        val chatId: String,
        val threadId: String,
        val position: Int,
        val waitInSeconds: Int,
    ) : LCMessageType() {

        /**
         * True only when both values are positive; for example, position 3 with a wait of 0
         * seconds gives false.
         */
        fun needShow(): Boolean {
            return position > 0 && waitInSeconds > 0
        }

        /** The wait in whole minutes, e.g. 150 seconds gives 2. */
        fun minCount(): Int = waitInSeconds / 60

        override fun toString(): String {
            return "Queue(" +
                "chatId=$chatId, " +
                "threadId=$threadId, " +
                "position=$position, " +
                "waitInSeconds=$waitInSeconds" +
            ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Queue) return false
            if (chatId != other.chatId) return false
            if (threadId != other.threadId) return false
            if (position != other.position) return false
            if (waitInSeconds != other.waitInSeconds) return false
            return true
        }

        override fun hashCode(): Int {
            var result = chatId.hashCode()
            result = 31 * result + threadId.hashCode()
            result = 31 * result + position
            result = 31 * result + waitInSeconds
            return result
        }

    }

    class ChatTransferredMessage(val user: LCUser) : LCMessageType() {
        override fun toString(): String {
            return "ChatTransferredMessage(user=$user)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatTransferredMessage) return false
            return user == other.user
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

    }

    /**
     * The chat's request to rate the finished thread: the choice made so far and its comment.
     */
    data class Score(
        val chatId: String,
        val threadId: String,
        val type: Type = Type.NOT_SELECTED,
        val comment: String = "",
        val commentVisible: Boolean = false,
    ) : LCMessageType() {
        /**
         * The current choice; a new Score starts as NOT_SELECTED unless a type is passed.
         */
        enum class Type { NOT_SELECTED, LIKED, DISLIKED }
    }

    /**
     * A rating that has been sent; it shows the choice and no longer changes.
     */
    data class ScoreDone(val score: Score) : LCMessageType()

    companion object {
        /**
         * Returns null for a null object and for any type other than the three matched below. A
         * missing type reads as an empty string, so it also gives null.
         */
        fun createFromString(json: JSONObject?): LCMessageType? {
            if (json == null) return null

            return when {
                // Each branch reads "type" again and compares it ignoring case, so "Message" and
                // "MESSAGE" both match; a missing text becomes an empty string.
                json.optString("type").equals("message", ignoreCase = true) -> Message(json.optString("text"))
                json.optString("type").equals("file", ignoreCase = true) -> {
                    val mimeType = json.optString("content_type")
                    val url = json.optString("url")
                    val name = json.optString("name")
                    val fileType = LCFileType.fromMimeType(mimeType)

                    // The height is only taken into account when a valid width is present;
                    // otherwise the default 222x166 preview size is used.
                    val width = json.optInt("width").takeIf { it > 0 }
                    // Missing or non-positive sizes read as 0 and are dropped by takeIf. For
                    // example, width 300 with no height gives 300x166, while height 500 with no
                    // width gives 222x166.
                    val height = if (width != null) json.optInt("height").takeIf { it > 0 } else null
                    Document(url, name, width ?: 222, height ?: 166, mimeType, fileType)
                }
                json.optString("type").equals("rich_message", ignoreCase = true) -> {
                    // A missing elements array is treated as empty, which gives a RichMessage with
                    // no cards.
                    val jsonElements = json.optJSONArray("elements") ?: JSONArray()
                    // Entries that are not JSON objects are skipped, so the card list can be
                    // shorter than the array.
                    val elements = (0 until jsonElements.length()).mapNotNull { index ->
                        val jsonElement = jsonElements.optJSONObject(index) ?: return@mapNotNull null
                        val jsonButtons = jsonElement.optJSONArray("buttons") ?: JSONArray()
                        // Here return@mapNotNull targets this inner button lambda. A button whose
                        // type or postback_id is not recognised by getBy is dropped, and the other
                        // buttons of the card are kept.
                        val buttons = (0 until jsonButtons.length()).mapNotNull { buttonIndex ->
                            jsonButtons.optJSONObject(buttonIndex)?.let { jsonButton ->
                                val type = LCButton.Type.getBy(jsonButton.optString("type")) ?: return@mapNotNull null
                                val action = LCButton.Action.getBy(jsonButton.optString("postback_id")) ?: return@mapNotNull null
                                LCButton(
                                    text = jsonButton.optString("text"),
                                    value = jsonButton.optString("value"),
                                    action = action,
                                    type = type,
                                )
                            }
                        }
                        // A card is kept even when all its buttons were dropped; a missing title
                        // becomes an empty string.
                        Element(
                            jsonElement.optString("title"),
                            buttons,
                        )
                    }

                    RichMessage(elements)
                }
                else -> null
            }
        }
    }
}
