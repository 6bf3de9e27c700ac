/*
 * A Gson model for one message: type, text, id, a timestamp kept as a raw string, and a nested
 * Author, each mapped from the JSON field of the same name.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public final class NewMessageModel {

    @SerializedName("messageType")
    private String messageType;
    @SerializedName("text")
    private String text;
    @SerializedName("id")
    private String id;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("author")
    private Author author;

    @Override
    public String toString() {
        return "NewMessageModel{" +
                "messageType='" + messageType + '\'' +
                ", text='" + text + '\'' +
                ", id='" + id + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", author=" + author +
                '}';
    }
}
