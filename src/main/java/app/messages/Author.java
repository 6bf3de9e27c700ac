/*
 * A Gson model holding an author's name from the JSON field "name", readable only through
 * toString.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public final class Author {

    @SerializedName("name")
    private String name;

    @Override
    public String toString() {
        return "Author{" +
                "name='" + name + '\'' +
                '}';
    }
}
