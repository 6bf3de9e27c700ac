package app.messages;

import app.serialization.ApiField;

public final class Author {

    @ApiField("name")
    private String name;

    @Override
    public String toString() {
        // A null name prints as 'null' inside the quotes.
        return "Author{" +
                "name='" + name + '\'' +
                '}';
    }
}
