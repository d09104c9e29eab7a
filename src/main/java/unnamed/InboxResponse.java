/*
 * Gson maps the reply's Inbox, Outbox and Trash members onto three lists, one per mailbox. A
 * member missing from the reply leaves its list null, and the getters return the stored lists
 * themselves.
 */
package unnamed;

import android.a2a.com.bso.model.responses.Inbox;
import android.a2a.com.bso.model.responses.Outbox;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "Mail": the customer's received, sent and deleted mails.
 */
public final class InboxResponse {
    @SerializedName("Inbox")
    private ArrayList<Inbox> inbox;
    @SerializedName("Outbox")
    private ArrayList<Outbox> outboxes;
    /**
     * Deleted mails are read as TrashItem, which MailViewHolder.bind can show.
     */
    @SerializedName("Trash")
    private ArrayList<TrashItem> items;

    public ArrayList<Inbox> getInbox() {
        return inbox;
    }

    public ArrayList<Outbox> getOutboxes() {
        return outboxes;
    }

    public ArrayList<TrashItem> getItems() {
        return items;
    }
}
