package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A deleted mail in the "Mail" reply: its ID, text and subject. TrashFragment reads the subject
 * as email (its search, like the inbox's, is by subject) and the text as subject.
 */
public final class TrashItem {
    @SerializedName("ID")
    private int id;
    @SerializedName("Text")
    private String subject;
    @SerializedName("Subject")
    private String email;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getEmail() {
        return email;
    }
}
