/*
 * Drives the logged-in preference pages and logout with Robolectric. Each test logs in as demo,
 * opens a Preferences child from the home drawer's ExpandableListView, edits rows or fields,
 * presses the top-bar save icon and checks the confirmation dialog along with what SecurePref,
 * UtilityCacheData or the next screen then holds. Pages are fragments in contentLayout_home, so
 * lookups go through page() and the fragment's view. Drawer groups are found by the id their
 * adapter returns rather than by position. awaitDialog notes the latest dialog before running an
 * action and then waits for a different one, so every dialog check wraps the action that shows it.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity;
import android.a2a.com.bso.view.ui.fragments.login.mail.InboxFragment;
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageMenuFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import android.a2a.com.bso.model.responses.Account;
import unnamed.AccountsAdapter;
import unnamed.ItemTouchCallback;
import unnamed.SecurePref;
import unnamed.UtilityCacheData;

/** Preference jobs and logging out, from the start against the stand-in bank server (seed: demo's accounts Salary, Savings, Dollars). */
public class PreferenceJobsTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void renamedAndHiddenAccountsShowSoOnTheDashboard() {
        HomeDrawerActivity home = loginAsDemo();
        // Preferences child 0 is the accounts list, with the seed's 3 accounts; the save icon is
        // hidden until something changes.
        RecyclerView list = openPrefs(home, 0, R.id.accounts_lst, 3);
        View icon = home.findViewById(R.id.iv_end_home);
        assertEquals(View.INVISIBLE, icon.getVisibility());

        // Row 0 (Salary) is renamed to Daily and row 1 (Savings) has its toggle switched off;
        // idling the main looper lets the page show the save icon.
        AlertDialog edit = editAccount(list, 0);
        ((EditText) edit.findViewById(R.id.edit_nicname_etxt)).setText("Daily");
        edit.findViewById(R.id.save).performClick();
        edit = editAccount(list, 1);
        ((CompoundButton) edit.findViewById(R.id.update_account_toggle)).setChecked(false);
        edit.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, icon.getVisibility());

        AlertDialog saved = awaitDialog(icon::performClick);
        assertEquals("Your preferences have been saved", message(saved));
        press(saved);
        // After saving, the reloaded list keeps all 3 rows and marks the disabled account with its
        // not-enabled label.
        RecyclerView again = awaitList(home, R.id.accounts_lst, 3);
        assertEquals("Daily", text(again, 0, R.id.account_nickname));
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.tv_not_enabled).getVisibility());

        // The dashboard carousel must then list only the enabled accounts, in order, under their
        // new names.
        awaitDashboardNames(home, List.of("Daily", "Dollars"));
    }

    @Test
    public void chosenHomePageOpensAfterTheNextLogin() {
        HomeDrawerActivity home = loginAsDemo();
        // Child 1 lists 17 possible home pages; scrolling to row 5 and idling makes sure its view
        // holder is bound before it is read and clicked.
        RecyclerView list = openPrefs(home, 1, R.id.activity_lst, 17);
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.inbox), text(list, 5, R.id.tv_menu_name));
        row(list, 5).findViewById(R.id.radio).performClick();
        AlertDialog saved = awaitDialog(home.findViewById(R.id.iv_end_home)::performClick);
        assertEquals(home.getString(R.string.home_update_success), message(saved));
        press(saved);
        // The stored home page is 11, not the row position 5, so the value saved is the page's own
        // number.
        assertEquals(11, (int) SecurePref.getInstance(home).getHomePage());

        LoginDrawerActivity login = logOut(home);
        HomeDrawerActivity again = logInAgain(login);
        // After logging out and in again, the fragment first placed in the content area must be
        // the inbox.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home) instanceof InboxFragment);
    }

    @Test
    public void reorderedSideMenuIsStoredAndShownInTheDrawer() {
        HomeDrawerActivity home = loginAsDemo();
        // Child 2 lists the 7 side-menu entries in their current order, with the dashboard first.
        RecyclerView list = openPrefs(home, 2, R.id.rv_menu_manage, 7);
        assertEquals(home.getString(R.string.dashboard), text(list, 0, R.id.tv_menu_name));
        ManageMenuFragment page = (ManageMenuFragment) page(home);
        // the drag of the first row onto the second, as ItemTouchHelper reports it to the callback
        new ItemTouchCallback(page.manageMenuAdapter).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog saved = awaitDialog(home.findViewById(R.id.iv_end_home)::performClick);
        assertEquals(home.getString(R.string.side_menu_updated), message(saved));
        press(saved);

        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // After saving, the drawer's first two groups return ids 1 and 0, and SecurePref holds the
        // full order as the text "[1,0,2,3,4,5,6]".
        assertEquals(1, menu.getExpandableListAdapter().getGroup(0));
        assertEquals(0, menu.getExpandableListAdapter().getGroup(1));
        assertEquals("[1,0,2,3,4,5,6]", SecurePref.getInstance(home).getMenuOrder());
    }

    @Test
    public void chosenThemeIsStoredAndTheHomeScreenUsesIt() {
        HomeDrawerActivity home = loginAsDemo();
        // With list id 0, openPrefs returns without waiting for rows, so the theme list is looked
        // up afterwards.
        openPrefs(home, 3, 0, 0);
        RecyclerView themes = home.findViewById(R.id.rv_my_theme);
        // The theme is chosen by scrolling to item 2; the wait for an idle scroll state lets the
        // scroll finish before the save is pressed.
        themes.smoothScrollToPosition(2);
        waitUntil(() -> themes.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        AlertDialog saved = awaitDialog(home.findViewById(R.id.iv_end_home)::performClick);
        assertEquals(home.getString(R.string.theme_updated), message(saved));
        press(saved);
        assertEquals(2, SecurePref.getInstance(home).getTheme());
        // Saving a theme stores 2, finishes the home screen and starts a new one, whose drawer
        // background must be theme_2's color.
        assertTrue(home.isFinishing());

        HomeDrawerActivity themed = next(home, HomeDrawerActivity.class);
        assertEquals(ContextCompat.getColor(themed, R.color.theme_2),
                ((ColorDrawable) themed.findViewById(R.id.drawer_layout_home).getBackground()).getColor());
    }

    @Test
    public void profileIsShownAndItsUpdateReachesTheServer() {
        HomeDrawerActivity home = loginAsDemo();
        // The profile is prefilled from the server, spinners included.
        openProfile(home);
        View page = page(home).requireView();
        assertEquals("Samer Al Ahmad", field(page, R.id.et_en_name));
        assertEquals("Engineer", ((Spinner) page.findViewById(R.id.et_occupation)).getSelectedItem());
        assertEquals("Married", ((Spinner) page.findViewById(R.id.et_material_status)).getSelectedItem());

        // The fields become editable only after the edit button is pressed; selection 2 of the
        // occupation spinner is what later reads back as "Teacher".
        page.findViewById(R.id.fab_edit).performClick();
        assertTrue(page.findViewById(R.id.et_email).isEnabled());
        ((EditText) page.findViewById(R.id.et_email)).setText("samer@bank.example");
        ((EditText) page.findViewById(R.id.et_child)).setText("3");
        ((EditText) page.findViewById(R.id.et_post_box)).setText("P.O. Box 7788, Kafr Souseh");
        ((Spinner) page.findViewById(R.id.et_occupation)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog done = awaitDialog(page.findViewById(R.id.btn_request_profile)::performClick);
        assertEquals("Your Request has been Successfully Submitted", message(done));
        press(done);

        // Reopening the profile shows the values returned by the server, which proves the update
        // reached it.
        openProfile(home);
        assertEquals("samer@bank.example", field(page(home).requireView(), R.id.et_email));
        assertEquals("3", field(page(home).requireView(), R.id.et_child));
        assertEquals("P.O. Box 7788, Kafr Souseh", field(page(home).requireView(), R.id.et_post_box));
        assertEquals("Teacher", ((Spinner) page(home).requireView().findViewById(R.id.et_occupation)).getSelectedItem());
    }

    @Test
    public void logoutFromTheMenuReturnsToTheLoginForm() {
        HomeDrawerActivity home = loginAsDemo();
        LoginDrawerActivity login = logOut(home);
        assertTrue(home.isFinishing());
        // Logout must finish the home screen and drop the cached user info.
        assertNull(UtilityCacheData.userInfo);
        waitUntil(() -> login.findViewById(R.id.login_button) != null);
    }

    @Test
    public void backOnTheHomePageAsksToLogOut() {
        HomeDrawerActivity home = loginAsDemo();
        // Pressing back on the home screen must ask for the same logout confirmation as the drawer
        // entry, and confirming it has the same effect.
        AlertDialog confirm = awaitDialog(home::onBackPressed);
        assertEquals(home.getString(R.string.logout_confirmation), message(confirm));
        press(confirm);
        awaitNext(home, LoginDrawerActivity.class);
        assertTrue(home.isFinishing());
        assertNull(UtilityCacheData.userInfo);
    }

    // ---- the rules ----

    @Test
    public void anInvalidEmailIsRefusedByTheProfile() {
        HomeDrawerActivity home = loginAsDemo();
        openProfile(home);
        View page = page(home).requireView();
        page.findViewById(R.id.fab_edit).performClick();
        ((EditText) page.findViewById(R.id.et_email)).setText("samer at bank");
        AlertDialog refused = awaitDialog(page.findViewById(R.id.btn_request_profile)::performClick);
        assertEquals(home.getString(R.string.check_email), message(refused));
    }

    @Test
    public void cancellingTheLogoutKeepsTheSession() {
        HomeDrawerActivity home = loginAsDemo();
        AlertDialog confirm = awaitDialog(() -> tapGroup(home, 6));
        // The negative button dismisses the confirmation; the home screen stays and the cached
        // user info stays set.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertTrue(UtilityCacheData.userInfo != null);
    }

    @Test
    public void aPageOpenedAfterTheDashboardTakesTheTouchesOnIt() {
        HomeDrawerActivity home = loginAsDemo();
        // The dashboard fragment is allowed to appear first, so the preference page must then
        // receive the tap on its edit button instead of the dashboard.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) != null);
        RecyclerView list = openPrefs(home, 0, R.id.accounts_lst, 3);
        AlertDialog dialog = awaitDialog(() -> tap(home, row(list, 0).findViewById(R.id.edit_account)));
        assertTrue(dialog.findViewById(R.id.edit_nicname_etxt) != null);
    }

    // ---- shared steps ----

    private static Fragment page(HomeDrawerActivity home) {
        // The page currently shown in the home screen's content area, or null if none is shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
    }

    /** Opens Preferences > the child as a tap does; with a list id, waits for its rows. */
    private static RecyclerView openPrefs(HomeDrawerActivity home, int child, int listId, int rows) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // Group 5 is Preferences; the child's flat position is only valid after the group is
        // expanded, so expandGroup must run first.
        int group = groupOf(menu, 5);
        menu.expandGroup(group);
        // A null view is passed to the click; the main looper is then idled so the fragment change
        // is applied.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return listId == 0 ? null : awaitList(home, listId, rows);
    }

    private static void openProfile(HomeDrawerActivity home) {
        openPrefs(home, 4, 0, 0);
        // The profile is only ready once its view exists and both spinners have adapters, since
        // the test reads their selected items.
        waitUntil(() -> page(home).getView() != null && ((Spinner) page(home).requireView().findViewById(R.id.et_material_status)).getAdapter() != null
                && ((Spinner) page(home).requireView().findViewById(R.id.et_occupation)).getAdapter() != null);
    }

    private static int groupOf(ExpandableListView menu, int id) {
        int group = 0;
        while (!Integer.valueOf(id).equals(menu.getExpandableListAdapter().getGroup(group))) group++;
        return group;
    }

    /** A tap on a group that acts by itself (dashboard, logout). */
    private static void tapGroup(HomeDrawerActivity home, int id) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        menu.expandGroup(groupOf(menu, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drawer group 6, Confirm: back to the login form. */
    private static LoginDrawerActivity logOut(HomeDrawerActivity home) {
        AlertDialog confirm = awaitDialog(() -> tapGroup(home, 6));
        assertEquals(home.getString(R.string.logout_confirmation), message(confirm));
        press(confirm);
        return awaitNext(home, LoginDrawerActivity.class);
    }

    /**
     * Logs in as demo again through the OTP screen with code 1234, and idles so the new home
     * screen finishes starting.
     */
    private static HomeDrawerActivity logInAgain(LoginDrawerActivity login) {
        waitUntil(() -> login.findViewById(R.id.login_button) != null);
        submitLogin(login, "demo", "demo123");
        OTPActivity otp = awaitNext(login, OTPActivity.class);
        submitOtp(otp, "1234");
        HomeDrawerActivity home = awaitNext(otp, HomeDrawerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Opens the dashboard and waits until its account carousel shows the expected nicknames (it may first show the last ones). */
    private static void awaitDashboardNames(HomeDrawerActivity home, List<String> expected) {
        tapGroup(home, 0);
        // The carousel may first show the previous nicknames, so the wait compares the adapter's
        // accounts, in order, on each check until they match.
        waitUntil(() -> {
            RecyclerView cards = home.findViewById(R.id.recycler);
            if (cards == null || !(cards.getAdapter() instanceof AccountsAdapter)) return false;
            List<String> names = new ArrayList<>();
            for (Account a : ((AccountsAdapter) cards.getAdapter()).accounts) names.add(a.getNickName());
            return names.equals(expected);
        });
    }

    private static AlertDialog editAccount(RecyclerView list, int position) {
        return awaitDialog(() -> row(list, position).findViewById(R.id.edit_account).performClick());
    }

    /**
     * Waits until the current page's list has exactly the expected row count and position 0 has a
     * bound view holder, because row() dereferences that holder directly.
     */
    private static RecyclerView awaitList(HomeDrawerActivity home, int listId, int rows) {
        waitUntil(() -> {
            Fragment page = page(home);
            RecyclerView rv = page == null || page.getView() == null ? null : page.getView().findViewById(listId);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows
                    && rv.findViewHolderForAdapterPosition(0) != null;
        });
        return page(home).requireView().findViewById(listId);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String field(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static AlertDialog awaitDialog(Runnable action) {
        // The dialog shown before the action is remembered so an old dialog still reported as
        // latest is not taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // ProgressDialog is a subclass of AlertDialog, so the loading dialogs shown during server
        // calls are skipped and the wait holds until the real result dialog is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        // The message is read from the dialog's standard android.R.id.message TextView.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
