package app.messages;

import app.serialization.ApiField;

public final class NewMessageModel {

    @ApiField("messageType")
    private String messageType;
    @ApiField("text")
    private String text;
    @ApiField("id")
    private String id;
    @ApiField("timestamp")
    private String timestamp;
    @ApiField("author")
    private Author author;

    @Override
    public String toString() {
        // Null strings print as 'null' in quotes; author is unquoted and nests as Author{...}, or
        // prints null.
        return "NewMessageModel{" +
                "messageType='" + messageType + '\'' +
                ", text='" + text + '\'' +
                ", id='" + id + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", author=" + author +
                '}';
    }
}
