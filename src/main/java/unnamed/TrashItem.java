package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A deleted mail in the "Mail" reply: its ID, subject and text.
 */
public final class TrashItem {
    @SerializedName("ID")
    private int id;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("Text")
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
