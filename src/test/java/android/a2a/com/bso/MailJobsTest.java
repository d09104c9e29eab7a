/*
 * Exercises the mail section reached from the drawer menu: listing the inbox, outbox and trash,
 * marking a mail read, deleting to the trash and for good, searching, composing, replying and
 * opening a mail in full. Each test acts through the UI, then checks either the views or the
 * server's mail state, read through demo() as JSON with Inbox, Outbox and Trash arrays of mails
 * carrying an ID. The shared steps find the mail group in the expandable menu and wait for the
 * current page's list to reach a row count with its last row bound. They also catch the next alert
 * dialog that is not a progress dialog. A delete is confirmed by tapping the snackbar's text.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.login.MailDetailsActivity;
import android.a2a.com.bso.view.ui.activities.login.NewMessageActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Mail jobs from the start against the stand-in bank server (seed: demo's inbox "Welcome" unread, "Card ready"; outbox "Suggestion"; trash empty). */
public class MailJobsTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void inboxListsTheMailsAndMarkingReadReachesTheServer() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = openMail(home, 0, R.id.rv_inbox, 2);
        assertEquals("Welcome", text(list, 0, R.id.tv_name_inbox));
        assertEquals("Card ready", text(list, 1, R.id.tv_name_inbox));
        // The read marker shows on the unread mail and turns INVISIBLE once marking read succeeds
        // and the list reloads.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_read).getVisibility());

        select(list, 0);
        // The click runs inside awaitDialog so that only a dialog shown after it counts.
        AlertDialog done = awaitDialog(() -> home.findViewById(R.id.ll_read).performClick());
        assertEquals("Success", message(done));
        press(done);
        RecyclerView again = awaitList(home, R.id.rv_inbox, 2);
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.img_read).getVisibility());
        // mail() throws if ID 1 is gone, so this checks both that the mail is still in the inbox
        // and that its ReadFlag is now true on the server.
        assertTrue(mail("Inbox", 1).get("ReadFlag").getAsBoolean());
    }

    @Test
    public void deletingAnInboxMailMovesItToTheTrash() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = openMail(home, 0, R.id.rv_inbox, 2);
        select(list, 0);
        home.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = home.findViewById(R.id.snackbar_text);
        assertEquals(home.getString(R.string.moved_to_trash), snack.getText().toString());
        // Tapping the snackbar's text confirms the move; the inbox then drops to one row.
        snack.performClick();
        RecyclerView left = awaitList(home, R.id.rv_inbox, 1);
        assertEquals("Card ready", text(left, 0, R.id.tv_name_inbox));

        // Child 2 is the trash, which now holds the moved mail.
        RecyclerView trash = openMail(home, 2, R.id.rv_trash, 1);
        assertEquals("Welcome", text(trash, 0, R.id.tv_name_inbox));
    }

    @Test
    public void outboxListsTheSentMailsAndDeletesOne() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = openMail(home, 1, R.id.rv_outbox, 1);
        assertEquals("Suggestion", text(list, 0, R.id.tv_name_inbox));
        select(list, 0);
        home.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) home.findViewById(R.id.snackbar_text)).performClick();
        waitUntil(() -> demo().getAsJsonObject("Mail").getAsJsonArray("Outbox").size() == 0);
        // The sent mail keeps ID 3 in the trash; mail() fails the test if it is absent.
        assertEquals(3, mail("Trash", 3).get("ID").getAsInt());
    }

    @Test
    public void trashRemovesAMailForGood() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView inbox = openMail(home, 0, R.id.rv_inbox, 2);
        select(inbox, 1);
        home.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) home.findViewById(R.id.snackbar_text)).performClick();
        awaitList(home, R.id.rv_inbox, 1);

        RecyclerView trash = openMail(home, 2, R.id.rv_trash, 1);
        assertEquals("Card ready", text(trash, 0, R.id.tv_name_inbox));
        select(trash, 0);
        home.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = home.findViewById(R.id.snackbar_text);
        // In the trash the snackbar says removed rather than moved to trash, and confirming
        // empties the server's Trash array.
        assertEquals(home.getString(R.string.removed), snack.getText().toString());
        snack.performClick();
        waitUntil(() -> demo().getAsJsonObject("Mail").getAsJsonArray("Trash").size() == 0);
    }

    @Test
    public void composedMailIsSentAndShowsInTheOutbox() {
        HomeDrawerActivity home = loginAsDemo();
        openMail(home, 0, R.id.rv_inbox, 2);
        home.findViewById(R.id.fab_new_message).performClick();
        NewMessageActivity compose = composer(home);
        Spinner category = compose.findViewById(R.id.sp_category);
        // Four categories; index 3 is the one that keeps the typed subject.
        assertEquals(4, category.getAdapter().getCount());
        category.setSelection(3);   // Need Help: a subject of one's own
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) compose.findViewById(R.id.et_subject)).setText("Opening hours");
        ((EditText) compose.findViewById(R.id.et_description)).setText("Are you open on Fridays?");
        AlertDialog sent = awaitDialog(() -> compose.findViewById(R.id.tv_send_message).performClick());
        assertEquals("Your message has been sent", message(sent));
        press(sent);
        // Pressing the dialog's button finishes the compose screen.
        assertTrue(compose.isFinishing());

        RecyclerView outbox = openMail(home, 1, R.id.rv_outbox, 2);
        // The new mail comes after the seeded one, shown as subject, slash, category.
        assertEquals("Opening hours/Need Help", text(outbox, 1, R.id.tv_name_inbox));
    }

    @Test
    public void replyCarriesTheMailsSubjectAndIsSent() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = openMail(home, 0, R.id.rv_inbox, 2);
        select(list, 1);
        home.findViewById(R.id.ll_replay).performClick();
        NewMessageActivity reply = composer(home);
        assertEquals(reply.getString(R.string.reply), ((TextView) reply.findViewById(R.id.tv_title_activity)).getText().toString());
        assertEquals("Card ready", ((EditText) reply.findViewById(R.id.et_subject)).getText().toString());
        // A reply carries the original subject and hides the category spinner.
        assertEquals(View.GONE, reply.findViewById(R.id.sp_category).getVisibility());
        ((EditText) reply.findViewById(R.id.et_description)).setText("I will pick it up tomorrow.");
        AlertDialog sent = awaitDialog(() -> reply.findViewById(R.id.tv_send_message).performClick());
        assertEquals("Your message has been sent", message(sent));
        JsonArray outbox = demo().getAsJsonObject("Mail").getAsJsonArray("Outbox");
        // Index 1 because the reply is added after the seeded outbox mail.
        assertEquals("I will pick it up tomorrow.", outbox.get(1).getAsJsonObject().get("Text").getAsString());
        assertEquals("Card ready", outbox.get(1).getAsJsonObject().get("Subject").getAsString());
    }

    @Test
    public void tappingAnInboxMailShowsItInFull() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = openMail(home, 0, R.id.rv_inbox, 2);
        row(list, 0).performClick();
        MailDetailsActivity details = next(home, MailDetailsActivity.class);
        assertEquals("Welcome", ((TextView) details.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("Welcome to mobile banking.", ((TextView) details.findViewById(R.id.tv_msg_body)).getText().toString());
        // The date is seeded four days back; the time uses a 24-hour clock without seconds.
        assertEquals(LocalDate.now().minusDays(4) + " 08:30", ((TextView) details.findViewById(R.id.tv_msg_time)).getText().toString());
    }

    @Test
    public void tappingAnOutboxMailShowsItInFull() {
        HomeDrawerActivity home = loginAsDemo();
        // not yet read by the bank
        demo().getAsJsonObject("Mail").getAsJsonArray("Outbox").get(0).getAsJsonObject().addProperty("ReadFlag", false);
        // The flag is changed before the folder opens, so the list fetched from the server already
        // carries it.
        RecyclerView list = openMail(home, 1, R.id.rv_outbox, 1);
        row(list, 0).performClick();
        MailDetailsActivity details = next(home, MailDetailsActivity.class);
        assertEquals("Please open on Saturdays.", ((TextView) details.findViewById(R.id.tv_msg_body)).getText().toString());
    }

    // ---- the rules ----

    @Test
    public void anEmptyBodyIsRefusedAndNothingIsSent() {
        HomeDrawerActivity home = loginAsDemo();
        openMail(home, 0, R.id.rv_inbox, 2);
        home.findViewById(R.id.fab_new_message).performClick();
        NewMessageActivity compose = composer(home);
        ((EditText) compose.findViewById(R.id.et_subject)).setText("Hello");
        AlertDialog refused = awaitDialog(() -> compose.findViewById(R.id.tv_send_message).performClick());
        assertEquals(compose.getString(R.string.please_fill_msg_body), message(refused));
        // Still only the seeded mail: the refused send wrote nothing to the server.
        assertEquals(1, demo().getAsJsonObject("Mail").getAsJsonArray("Outbox").size());
    }

    @Test
    public void deletingAMailFoundBySearchMovesThatMailAlone() {
        HomeDrawerActivity home = loginAsDemo();
        openMail(home, 0, R.id.rv_inbox, 2);
        // The search "card" leaves one row, so row 0 of the filtered list is the mail with ID 2,
        // not the first mail of the full inbox.
        deleteRow(home, search(home, "card", R.id.rv_inbox, 1), 0);
        waitUntil(() -> demo().getAsJsonObject("Mail").getAsJsonArray("Trash").size() == 1);
        // mail() throws when the ID is missing, so these two calls are the checks: ID 2 moved to
        // the trash and ID 1 stayed in the inbox.
        mail("Trash", 2);
        mail("Inbox", 1);
    }

    @Test
    public void trashIsSearchedBySubjectAndShowsIt() {
        HomeDrawerActivity home = loginAsDemo();
        deleteRow(home, openMail(home, 0, R.id.rv_inbox, 2), 0);
        deleteRow(home, awaitList(home, R.id.rv_inbox, 1), 0);
        waitUntil(() -> demo().getAsJsonObject("Mail").getAsJsonArray("Trash").size() == 2);
        openMail(home, 2, R.id.rv_trash, 2);
        // The lower-case query still finds "Card ready".
        RecyclerView found = search(home, "card ready", R.id.rv_trash, 1);
        assertEquals("Card ready", text(found, 0, R.id.tv_name_inbox));
        deleteRow(home, found, 0);
        waitUntil(() -> demo().getAsJsonObject("Mail").getAsJsonArray("Trash").size() == 1);
        // Deleting the found mail removes it for good and leaves the mail with ID 1 alone in the
        // trash.
        mail("Trash", 1);
    }

    @Test
    public void anEmptyFolderSaysThereIsNoData() {
        HomeDrawerActivity home = loginAsDemo();
        // The trash is opened without waiting for rows, because an empty folder answers with a
        // dialog instead of a list.
        AlertDialog empty = awaitDialog(() -> tapMenu(home, 2));
        assertEquals(home.getString(R.string.no_data_availabel), message(empty));
    }

    // ---- shared steps ----

    /** Opens Mail > the child (0 inbox, 1 outbox, 2 trash) as a tap does, and waits for its rows. */
    private static RecyclerView openMail(HomeDrawerActivity home, int child, int listId, int rows) {
        tapMenu(home, child);
        return awaitList(home, listId, rows);
    }

    private static void tapMenu(HomeDrawerActivity home, int child) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        int group = 0;
        while (!Integer.valueOf(4).equals(menu.getExpandableListAdapter().getGroup(group))) group++;
        menu.expandGroup(group);
        // performItemClick takes a flat list position, which depends on which groups are expanded,
        // so the child's packed position is converted first.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView awaitList(HomeDrawerActivity home, int listId, int rows) {
        waitUntil(() -> {
            // The folder's list lives in the page fragment shown in contentLayout_home, which is
            // replaced on each folder change, so it is looked up again on every poll.
            Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
            RecyclerView rv = page == null || page.getView() == null ? null : page.getView().findViewById(listId);
            // Besides the count, the last row must have a bound view holder, so row() works on
            // every position; with zero rows this check is skipped.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows
                    && (rows == 0 || rv.findViewHolderForAdapterPosition(rows - 1) != null);
        });
        // Reads the list again after the wait, from the same page fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home).getView().findViewById(listId);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A long press on the row selects it and shows the folder's actions. */
    private static void select(RecyclerView list, int position) {
        // Idling lets the selection show the folder's action bar, whose Read, Delete and Reply
        // views the tests click next.
        row(list, position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the query into the folder's search field and waits for the rows it leaves. */
    private static RecyclerView search(HomeDrawerActivity home, String query, int listId, int rows) {
        ((SearchView) home.findViewById(R.id.searchView_inbox)).setQuery(query, false);
        return awaitList(home, listId, rows);
    }

    /** Selects the row, taps Delete, then the snackbar's message, which confirms. */
    private static void deleteRow(HomeDrawerActivity home, RecyclerView list, int position) {
        select(list, position);
        home.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) home.findViewById(R.id.snackbar_text)).performClick();
    }

    private static NewMessageActivity composer(Activity from) {
        NewMessageActivity compose = next(from, NewMessageActivity.class);
        // The compose screen is ready for input once its category spinner has an adapter.
        waitUntil(() -> ((Spinner) compose.findViewById(R.id.sp_category)).getAdapter() != null);
        return compose;
    }

    private static AlertDialog awaitDialog(Runnable action) {
        // The dialog shown before the action is kept so that an older one still showing is not
        // mistaken for the result.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the standard AlertDialog view that holds the message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ---- the server's state ----

    private static JsonObject mail(String folder, int id) {
        // Scans the folder's array for the entry with that ID and returns its JSON object.
        for (JsonElement e : demo().getAsJsonObject("Mail").getAsJsonArray(folder)) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) return e.getAsJsonObject();
        }
        // Throws instead of returning null, so a bare call serves as an assertion that the mail is
        // in that folder.
        throw new AssertionError("no mail " + id + " in " + folder);
    }
}
