/*
 * Hosts the signed-in screen: a drawer whose expandable menu opens feature fragments into one
 * content area, with a toolbar title set for each. Menu group order is a list of ids.
 * loadMenuItems reads it from SecurePref as a JSON array, builds the labels and icons, and
 * installs an ExpandableAdapter. buildMenuIconsAndSave stores a reordered list and refreshes that
 * adapter. The companion holds the ids, icons and adapter, and the click listeners map a list
 * position to a group id through menuIds. currentPageId records the open page, and back navigation
 * compares it with the stored home page to choose between returning home and asking to log out.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.CalenderFragment
import android.a2a.com.bso.view.ui.fragments.login.MainDashboard
import android.a2a.com.bso.view.ui.fragments.login.ProfileFragment
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.OneTimePaymentFragment
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.RegisteredBillsFragment
import android.a2a.com.bso.view.ui.fragments.login.mail.InboxFragment
import android.a2a.com.bso.view.ui.fragments.login.mail.OutboxFragment
import android.a2a.com.bso.view.ui.fragments.login.mail.TrashFragment
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageAccountsFragment
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageHomeFragment
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageMenuFragment
import android.a2a.com.bso.view.ui.fragments.login.preferences.MyThemeFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.ChangeCardLimitFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.ChequebookRequest
import android.a2a.com.bso.view.ui.fragments.login.requests.DepositInterestFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.EStatementFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.RequestATMFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.RequestAccountStatmentFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.RequestCreditCardFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.StopATMFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.StopCreditFragment
import android.a2a.com.bso.view.ui.fragments.login.requests.TrackDepositedFragment
import android.a2a.com.bso.view.ui.fragments.login.transfer.ExternalFragment
import android.a2a.com.bso.view.ui.fragments.login.transfer.InternalFragment
import android.a2a.com.bso.view.ui.fragments.login.transfer.ManageBeneficiariesFragment
import android.a2a.com.bso.view.ui.fragments.login.transfer.PurchaseFragment
import android.a2a.com.bso.view.ui.fragments.login.transfer.QuickTransferFragment
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.navigation.NavigationView

import org.json.JSONArray

import android.a2a.com.bso.model.BaseResponse
import unnamed.DialogHelper
import unnamed.DrawerLockHelper
import unnamed.ExpandableAdapter
import unnamed.LogOutViewModel
import unnamed.SecurePref
import unnamed.UtilityCacheData

/**
 * Depends on BaseActivity for securePref, setHomeTitle, setToolbarTitle, showProgress and
 * dismissProgress. securePref must be assigned in onCreate before any method here reads it.
 */
class HomeDrawerActivity : BaseActivity() {

    /**
     * Reads the theme from securePref on every call, so calling it again after the preference
     * changes repaints the drawer. Values other than 0, 1 and 2 match no branch and leave the
     * current colours unchanged. The drawer root, navigation view, menu layout and list all get
     * the same colour, so no edge of the menu shows a different shade. ContextCompat.getDrawable
     * on a colour resource returns a plain colour drawable.
     */
    private fun applyDrawerTheme() {
        val theme = securePref.theme
        when {
            theme == 0 -> {
                // Set theme_1 colors
                findViewById<DrawerLayout>(R.id.drawer_layout_home).setBackgroundResource(R.color.theme_1)
                findViewById<NavigationView>(R.id.nav_view_home)
                    .background = ContextCompat.getDrawable(this, R.color.theme_1)

                findViewById<LinearLayout>(R.id.menuLayout_home).setBackgroundColor(
                    resources.getColor(R.color.theme_1)
                )
                findViewById<ExpandableListView>(R.id.expandableListView).setBackgroundColor(
                    resources.getColor(R.color.theme_1)
                )

                findViewById<View>(R.id.divider_home).visibility = View.GONE
            }

            // Unlike themes 0 and 2, this branch leaves divider_home's visibility unchanged. If an
            // earlier call hid the divider, it stays hidden.
            theme == 1 -> {
                // Gradient background with light blue menu
                findViewById<DrawerLayout>(R.id.drawer_layout_home).setBackgroundResource(R.drawable.bg_gradient)
                findViewById<NavigationView>(R.id.nav_view_home)
                    .background = ContextCompat.getDrawable(this, R.color.light_blue)
                findViewById<LinearLayout>(R.id.menuLayout_home).setBackgroundColor(
                    resources.getColor(R.color.light_blue)
                )
                findViewById<ExpandableListView>(R.id.expandableListView).setBackgroundColor(
                    resources.getColor(R.color.light_blue)
                )
            }

            theme == 2 -> {
                // Set theme_2 colors
                findViewById<DrawerLayout>(R.id.drawer_layout_home).setBackgroundResource(R.color.theme_2)
                findViewById<NavigationView>(R.id.nav_view_home)
                    .background = ContextCompat.getDrawable(this, R.color.theme_2)
                findViewById<LinearLayout>(R.id.menuLayout_home).setBackgroundColor(
                    resources.getColor(R.color.theme_2)
                )
                findViewById<ExpandableListView>(R.id.expandableListView).setBackgroundColor(
                    resources.getColor(R.color.theme_2)
                )

                findViewById<View>(R.id.divider_home).visibility = View.GONE
            }
        }
    }


    /**
     * State kept here is shared by every instance of this activity and can be reached without one.
     * This lets buildMenuIconsAndSave refresh the live menu from any code that holds an Activity.
     */
    companion object {
        /**
         * Group ids in display order. Position i in the expandable list is group menuIds[i]. The
         * child and expand listeners use this to turn a list position into a group id. Known ids:
         * 0 dashboard, 1 transfer, 2 request, 3 bill, 4 mail, 5 preferences, 6 logout, 29
         * calendar.
         */
        var menuIds = ArrayList<Int>()
        /**
         * A val that is cleared and refilled in place, never replaced. Any holder of this list
         * sees the current icons.
         */
        val menuIcons = ArrayList<Drawable>()
        /**
         * Set only by loadMenuItems and cleared by onDestroy. buildMenuIconsAndSave skips the
         * adapter refresh while it is null.
         */
        private var expandableAdapter: ExpandableAdapter? = null

        /**
         * Rebuilds the shared icon list from menuIds, refreshes the adapter if one exists, and
         * stores the order. Each id gets the icon loadMenuItems gives it, so icon positions match
         * menuIds positions.
         */
        fun buildMenuIconsAndSave(context: Activity) {
            menuIcons.clear()
            for (menuPos in menuIds) {
                when (menuPos) {
                    0 -> menuIcons.add(context.getDrawable(R.drawable.ic_dashboard_1)!!)
                    1 -> menuIcons.add(context.getDrawable(R.drawable.ic_transfere)!!)
                    2 -> menuIcons.add(context.getDrawable(R.drawable.menu_request)!!)
                    3 -> menuIcons.add(context.getDrawable(R.drawable.ic_bill)!!)
                    5 -> menuIcons.add(context.getDrawable(R.drawable.menu_preferences)!!)
                    4 -> menuIcons.add(context.getDrawable(R.drawable.ic_mail)!!)
                    6 -> menuIcons.add(context.getDrawable(R.drawable.ic_log_out)!!)
                    29 -> menuIcons.add(context.getDrawable(R.drawable.ic_calender)!!)
                }
            }
            // Copies the ids in order into a JSON array. For example, ids [4, 0, 1, 2, 3, 5, 6]
            // are stored as the string "[4,0,1,2,3,5,6]", which loadMenuItems parses back into the
            // same order on its next run.
            val savedMenuOrderArray = JSONArray()
            for (i in 0 until menuIds.size) {
                savedMenuOrderArray.put(menuIds[i])
            }
            // With no live adapter, only the stored order changes, and the menu shows it the next
            // time loadMenuItems runs.
            if (expandableAdapter != null) {
                expandableAdapter!!.updateItems(menuIds)
            }
            SecurePref.getInstance(context).menuOrder =
                savedMenuOrderArray.toString()
        }
    }

    /**
     * Assigned in onCreate. It is used only when the user confirms logout.
     */
    private lateinit var logOutVM: LogOutViewModel
    /**
     * Page id of the fragment now shown, such as 0 dashboard, 7 to 10 transfers, 11 to 13 mail, 14
     * to 23 requests, 24 to 28 preferences, 29 calendar, 30 bills and 31 purchase.
     * handleBackNavigation compares it with securePref.homePage.
     */
    private var currentPageId: Int = 0
    /**
     * The fragment most recently passed to showFragment by this class. It is overwritten on every
     * navigation.
     */
    private var currentFragment: Fragment? = null

    /**
     * Runs when back is pressed with the drawer closed. If the fragment back stack has entries and
     * the current page is the home page, it pops one entry and stops. If the back stack has
     * entries and the current page is not home, it removes whatever sits in dashboard_container
     * and goes on. After that, a non-home page returns to the home page, and the home page brings
     * up the logout confirmation. Example: homePage 0 with currentPageId 8 shows the dashboard,
     * and a second back press on page 0 asks to log out.
     */
    fun handleBackNavigation() {


        // Removal targets dashboard_container, not contentLayout_home, where showFragment places
        // pages. Only a fragment added to that container elsewhere is affected.
        if (supportFragmentManager.backStackEntryCount != 0) {
            val currentId = currentPageId
            val homePage = securePref.homePage
            if (homePage==null || currentId != homePage ) {
                val fr = supportFragmentManager.findFragmentById(R.id.dashboard_container)
                fr?.let {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.remove(it)
                    fragmentTransaction.commit()
                }
            } else {
                val currentId = currentPageId
                val homePage = securePref.homePage
                if (homePage!=null && currentId == homePage ){
                    supportFragmentManager.popBackStack()
                    return
                }
            }
        }
        // A null home page counts as "not on home", so back always leads to showInitialFragment
        // and never to the logout prompt.
        val homePage = securePref.homePage
        if (homePage == null || currentPageId != homePage) {
            findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
            showInitialFragment()
            // The theme is reapplied after the home fragment is swapped in, so the drawer colours
            // match the current preference.
            applyDrawerTheme()

        } else {
            // Reached only when the user is already on the home page. Back from home does not
            // leave the screen directly; it asks for confirmation through DialogHelper.
            DialogHelper.create(this).showLogoutConfirm()
        }


    }

    /**
     * Closes only the start-edge drawer, unlike closeDrawers, which closes every drawer in the
     * layout.
     */
    fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawer(GravityCompat.START)
    }


    /**
     * Used by child items that open a page, so the drawer is recoloured and then closed in one
     * step.
     */
    private fun applyThemeAndClose() {
        applyDrawerTheme()
        findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
    }

    /**
     * The first back press with the drawer open only closes it. The page logic runs only when the
     * drawer is already closed.
     */
    override fun onBackPressed() {
        findViewById<DrawerLayout>(R.id.drawer_layout_home).let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            } else {
                handleBackNavigation()
            }
        }
    }

    /**
     * The order of setup matters. securePref must be set before showInitialFragment reads
     * homePage. setupListeners only attaches handlers, which read menuIds when a click happens, so
     * loadMenuItems may fill the ids afterwards. applyDrawerTheme runs last, once the views it
     * colours are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_drawer_activity)
        // Records this instance in the app-wide App object. onResume repeats this so the reference
        // points here again after another activity has been in front.
        App.getInstance().activity = this
        securePref = SecurePref.getInstance(this)
        logOutVM = ViewModelProviders.of(this).get(LogOutViewModel::class.java)
        showInitialFragment()
        setupListeners()
        loadMenuItems()

        // The drawer layout is handed to DrawerLockHelper.lock. The toggle and close images below
        // open and close the drawer by code.
        findViewById<DrawerLayout>(R.id.drawer_layout_home).let { DrawerLockHelper.lock(it) }

        findViewById<ImageView>(R.id.iv_toggle_home).setOnClickListener {
            openDrawer()
        }

        findViewById<ImageView>(R.id.img_close_home).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
        }

        // Raises the navigation view above its siblings in z-order, so it draws over the content
        // and receives touches while open.
        findViewById<NavigationView>(R.id.nav_view_home).bringToFront()
        applyDrawerTheme()
    }

    override fun onResume() {
        super.onResume()
        App.getInstance().activity = this
    }

    override fun onDestroy() {
        // The shared adapter is cleared only if it is the one attached to this activity's list. A
        // newer instance that has already installed its own adapter keeps it when an older
        // instance is destroyed.
        if (findViewById<ExpandableListView>(R.id.expandableListView)?.expandableListAdapter === expandableAdapter) {
            expandableAdapter = null
        }
        super.onDestroy()
    }

    /**
     * Builds the drawer menu. It clears menuIds, fills them from the stored order or the default 0
     * to 6, and maps each id to its label array from resources and its icon. It then creates a new
     * ExpandableAdapter from the ids, labels and icons. Unknown ids get neither labels nor an
     * icon. Each call replaces groupItems and the shared icon list.
     */
    fun loadMenuItems() {
        menuIds.clear()
        val dashboard = resources.getStringArray(R.array.dashboard_items).toCollection(ArrayList<String>())
        val bill = resources.getStringArray(R.array.bill_items).toCollection(ArrayList<String>())
        val transfer = resources.getStringArray(R.array.transfer_items).toCollection(ArrayList<String>())
        val preferences = resources.getStringArray(R.array.preferences_items).toCollection(ArrayList<String>())
        val mail = resources.getStringArray(R.array.mail_items).toCollection(ArrayList<String>())
        val request = resources.getStringArray(R.array.request_items).toCollection(ArrayList<String>())
        val logout = resources.getStringArray(R.array.logout_items).toCollection(ArrayList<String>())
        // A new map on every call, so labels from an earlier order do not carry over.
        groupItems = HashMap<Int, List<String>>()

        // Setup specified order based menu
        val savedMenuOrderArray: JSONArray
        // When the stored order is empty, the seven groups 0 to 6 are used in id order, and that
        // order is saved. Later runs and buildMenuIconsAndSave then start from a stored list. The
        // calendar group 29 is not in this default.
        if (securePref.menuOrder == "") {
            menuIds.add(0)
            menuIds.add(1)
            menuIds.add(2)
            menuIds.add(3)
            menuIds.add(4)
            menuIds.add(5)
            menuIds.add(6)

            savedMenuOrderArray = JSONArray()
            savedMenuOrderArray.put(0)
            savedMenuOrderArray.put(1)
            savedMenuOrderArray.put(2)
            savedMenuOrderArray.put(3)
            savedMenuOrderArray.put(4)
            savedMenuOrderArray.put(5)
            savedMenuOrderArray.put(6)

            securePref.menuOrder = savedMenuOrderArray.toString()

        } else {
            // Parses the stored JSON array. optInt gives 0 for an entry that is not a number, so a
            // bad entry shows up as the dashboard group.
            savedMenuOrderArray = JSONArray(securePref.menuOrder)
            if (menuIds.isEmpty()) {
                for (i in 0 until savedMenuOrderArray.length()) {
                    menuIds.add(savedMenuOrderArray.optInt(i))
                }
                if (savedMenuOrderArray.getString(3) == null) {
                    menuIds.add(3)
                }
                savedMenuOrderArray.put(3)
            }
        }

        // Labels and icons are added in menuIds order, so for known ids the icon index matches the
        // group position the adapter shows.
        menuIcons.clear()
        for (pos in menuIds) {
            when (pos) {
                0 -> {
                    groupItems?.put(0, dashboard)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_dashboard_1)!!)
                }

                3 -> {
                    groupItems?.put(3, bill)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_bill)!!)
                }

                1 -> {
                    groupItems?.put(1, transfer)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_transfere)!!)
                }

                2 -> {
                    groupItems?.put(2, request)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.menu_request)!!)
                }

                5 -> {
                    groupItems?.put(5, preferences)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.menu_preferences)!!)
                }

                4 -> {
                    groupItems?.put(4, mail)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_mail)!!)
                }

                6 -> {
                    groupItems?.put(6, logout)
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_log_out)!!)
                }

                // The calendar group has no children. Expanding it opens its page directly through
                // onGroupExpand.
                29 -> {
                    groupItems?.put(29, emptyList())
                    menuIcons.add(ContextCompat.getDrawable(this, R.drawable.ic_calender)!!)
                }
            }
        }
        // With no ids, no adapter is created and the list keeps whatever adapter it had before.
        if (menuIds.size == 0) {
            return
        }
        // If none of the stored ids is known, menuIcons stays empty and no adapter is installed.
        // expandableAdapter then keeps its earlier value.
        if (menuIcons.isNotEmpty()) {
            expandableAdapter = ExpandableAdapter(
                this,
                menuIds,
                groupItems, menuIcons
            )
            findViewById<ExpandableListView>(R.id.expandableListView).setAdapter(expandableAdapter)
            // A null group indicator removes the default expand arrow from each group row.
            findViewById<ExpandableListView>(R.id.expandableListView).setGroupIndicator(null)
        }

    }

    /**
     * Child label lists keyed by group id, not by list position. The adapter receives it together
     * with menuIds, which gives the display order.
     */
    private var groupItems: HashMap<Int, List<String>>? = null

    /**
     * Attaches all drawer list handlers. Child clicks open pages under the transfer, request,
     * bill, preferences and mail groups. Expanding the dashboard, logout or calendar group acts at
     * once, because those groups open a page or dialog instead of showing sub-items. The collapse
     * handler does nothing.
     */
    fun setupListeners() {
        findViewById<ExpandableListView>(R.id.expandableListView)
            ?.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
                override fun onChildClick(
                    view: ExpandableListView?,
                    view1: View?,
                    i: Int,
                    i1: Int,
                    l: Long
                ): Boolean {
                    var title = ""

                    // i is the group position and i1 the child position within that group.
                    // menuIds.get(i) turns the position into a group id, so reordering the menu
                    // does not change which page a child opens.
                    when (menuIds.get(i)) {
                        // The bill group handles only its first child. It uses the two-line
                        // toolbar title with a subtitle and returns early, skipping the shared
                        // setHomeTitle call at the end.
                        3 -> {
                            when (i1) {
                                0 -> {
                                    findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
                                    currentFragment = OneTimePaymentFragment()
                                    currentPageId = 30
                                    showFragment(currentFragment as OneTimePaymentFragment)

                                    title = getString(R.string.onetimepayment)
                                    val subTitle = getString(R.string.my_bills)
                                    setToolbarTitle(true, false, title, subTitle, R.drawable.ic_bill)
                                    // The handler returns false on every path, so the click is not
                                    // marked as consumed.
                                    return false
                                }
                            }
                            return false

                        }

                        1 -> {
                            when (i1) {
                                0 -> {
                                    // Transfer children 0 to 4 map to page ids 7, 8, 9, 10 and 31.
                                    // Any other child returns before a title is set.
                                    applyThemeAndClose()
                                    currentFragment = InternalFragment()
                                    currentPageId = 7
                                    showFragment(currentFragment as InternalFragment)
                                    title = getString(R.string.internal_transfer)
                                }

                                1 -> {
                                    applyThemeAndClose()
                                    currentFragment = ExternalFragment()
                                    currentPageId = 8
                                    showFragment(currentFragment as ExternalFragment)
                                    title = getString(R.string.external_transfer)
                                }

                                2 -> {
                                    applyThemeAndClose()
                                    currentFragment = QuickTransferFragment()
                                    currentPageId = 9
                                    showFragment(currentFragment as QuickTransferFragment)
                                    title = getString(R.string.quick_transfer)
                                }

                                3 -> {
                                    applyThemeAndClose()
                                    currentFragment = ManageBeneficiariesFragment()
                                    currentPageId = 10
                                    showFragment(currentFragment as ManageBeneficiariesFragment)
                                    title = getString(R.string.manage_benef)
                                }
                                4 -> {
                                    applyThemeAndClose()
                                    currentFragment = PurchaseFragment()
                                    currentPageId = 31
                                    showFragment(currentFragment as PurchaseFragment)
                                    title = getString(R.string.purchase_transfer)
                                }

                                else -> return false
                            }

                        }

                        // Request children 0 to 6 map to page ids 15, 17, 23, 20, 19, 21 and 14.
                        2 -> {
                            when (i1) {
                                0 -> {
                                    applyThemeAndClose()
                                    currentFragment = RequestATMFragment()
                                    currentPageId = 15
                                    showFragment(currentFragment as RequestATMFragment)
                                    title = getString(R.string.request_atm)
                                }

                                1 -> {
                                    applyThemeAndClose()
                                    currentFragment = StopATMFragment()
                                    currentPageId = 17
                                    showFragment(currentFragment as StopATMFragment)
                                    title = getString(R.string.stop_atm)
                                }

                                2 -> {
                                    applyThemeAndClose()
                                    currentFragment = ChequebookRequest()
                                    currentPageId = 23
                                    showFragment(currentFragment as ChequebookRequest)
                                    title = getString(R.string.reques_cheque)
                                }

                                3 -> {
                                    applyThemeAndClose()
                                    currentFragment = RequestAccountStatmentFragment()
                                    currentPageId = 20
                                    showFragment(currentFragment as RequestAccountStatmentFragment)
                                    title = getString(R.string.reques_account_statement)
                                }

                                4 -> {
                                    applyThemeAndClose()
                                    currentFragment = ChangeCardLimitFragment()
                                    currentPageId = 19
                                    showFragment(currentFragment as ChangeCardLimitFragment)
                                    title = getString(R.string.change_card_limit)
                                }

                                5 -> {
                                    applyThemeAndClose()
                                    currentFragment = DepositInterestFragment()
                                    currentPageId = 21
                                    showFragment(currentFragment as DepositInterestFragment)
                                    title = getString(R.string.deposit_interest_rate)
                                }

                                6 -> {
                                    applyThemeAndClose()
                                    currentFragment = EStatementFragment()
                                    currentPageId = 14
                                    showFragment(currentFragment as EStatementFragment)
                                    title = getString(R.string.e_statement)
                                }

                                else -> return false
                            }

                        }

                        5 -> {
                            when (i1) {
                                0 -> {
                                    applyThemeAndClose()
                                    currentFragment = ManageAccountsFragment()
                                    currentPageId = 24
                                    showFragment(currentFragment as ManageAccountsFragment)
                                    title = getString(R.string.manage_account)

                                    // Preference pages 0 to 3 show a done icon in the toolbar and
                                    // return early, so the plain title at the end of the handler
                                    // does not overwrite it.
                                    setHomeTitle(title, true, R.drawable.ic_done)
                                    return false
                                }

                                1 -> {
                                    applyThemeAndClose()
                                    currentFragment = ManageHomeFragment()
                                    currentPageId = 25
                                    showFragment(currentFragment as ManageHomeFragment)
                                    title = getString(R.string.Mmanage_my_home_page)

                                    setHomeTitle(title, true, R.drawable.ic_done)
                                    return false
                                }

                                2 -> {
                                    applyThemeAndClose()
                                    currentFragment = ManageMenuFragment()
                                    currentPageId = 26
                                    showFragment(currentFragment as ManageMenuFragment)
                                    title = getString(R.string.manage_menu)

                                    setHomeTitle(title, true, R.drawable.ic_done)
                                    return false
                                }

                                3 -> {
                                    applyThemeAndClose()
                                    currentFragment = MyThemeFragment()
                                    currentPageId = 27
                                    showFragment(currentFragment as MyThemeFragment)
                                    title = getString(R.string.my_theme)
                                    setHomeTitle(title, true, R.drawable.ic_done)
                                    return false
                                }

                                // Profile, unlike the other preference pages, falls through to the
                                // shared setHomeTitle with no toolbar icon.
                                4 -> {
                                    applyThemeAndClose()
                                    currentFragment = ProfileFragment()
                                    currentPageId = 28
                                    showFragment(currentFragment as ProfileFragment)
                                    title = getString(R.string.profile)
                                }

                                else -> return false
                            }

                        }

                        4 -> {
                            when (i1) {
                                0 -> {
                                    applyThemeAndClose()
                                    currentFragment = InboxFragment()
                                    currentPageId = 11
                                    showFragment(currentFragment as InboxFragment)
                                    title = getString(R.string.mail)

                                    // Only the inbox shows the notification icon and returns
                                    // early. Outbox and trash fall through to the plain title.
                                    setHomeTitle(title, false, R.drawable.ic_notification)
                                    return false
                                }

                                1 -> {
                                    applyThemeAndClose()
                                    currentFragment = OutboxFragment()
                                    currentPageId = 12
                                    showFragment(currentFragment as OutboxFragment)
                                    title = getString(R.string.outbox)
                                }

                                2 -> {
                                    applyThemeAndClose()
                                    currentFragment = TrashFragment()
                                    currentPageId = 13
                                    showFragment(currentFragment as TrashFragment)
                                    title = getString(R.string.trash)
                                }

                                else -> return false
                            }

                        }

                        else -> {
                            return false
                        }
                    }
                    // Reached by the transfer, request, profile, outbox and trash items. It sets
                    // their title with no extra toolbar icon.
                    setHomeTitle(title, false, 0)
                    return false
                }
            })

        findViewById<ExpandableListView>(R.id.expandableListView)
            ?.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                // Expanding a group is the only signal for the dashboard, logout and calendar
                // groups, whose pages open without a child click. Expanding any other group only
                // reveals its children.
                override fun onGroupExpand(i: Int) {

                    when (menuIds.get(i)) {
                        0 -> {
                            findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
                            currentFragment = MainDashboard()
                            currentPageId = 0
                             showFragment(currentFragment as MainDashboard)
                            val title = getString(R.string.dashboard)
                            setHomeTitle(title, true, R.drawable.ic_chart_dashboard)

                            applyDrawerTheme()
                        }

                        // The confirmation dialog cannot be dismissed by tapping outside, so the
                        // user must pick cancel or confirm.
                        6 -> {
                            findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
                            val builder1: AlertDialog.Builder = AlertDialog.Builder(this@HomeDrawerActivity)
                            builder1.setMessage(getString(R.string.logout_confirmation))
                            builder1.setTitle(getString(R.string.sign_out))
                            builder1.setCancelable(false)
                            builder1.setNegativeButton(
                                R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                            builder1.setPositiveButton(
                                R.string.confirm) { dialog, _ ->
                             dialog.dismiss()
                           this@HomeDrawerActivity.showProgress()
                                // Progress is shown before the logout call, and the observer hides
                                // it when a result arrives. A null result returns early, leaving
                                // the user on this screen.
                                logOutVM.logout()
                                    .observe(this@HomeDrawerActivity,
                                        androidx.lifecycle.Observer { result: BaseResponse? ->
                                            dismissProgress()
                                            if (result == null) {
                                                return@Observer
                                            }
                                            val response = result.response!!
                                            // Error code 0 clears the cached user info and session
                                            // id. Any other code skips that clearing. Both paths
                                            // open the login screen and finish this activity.
                                            if (response.header.result.errorCode == 0) {
                                                startActivity(
                                                    Intent(
                                                        this@HomeDrawerActivity,
                                                        LoginDrawerActivity::class.java
                                                    )
                                                )
                                                finish()
                                                dismissProgress()
                                                // clear session
                                                UtilityCacheData.userInfo = null
                                                UtilityCacheData.getInstance().setSessionID(null)
                                            } else {
                                                startActivity(
                                                    Intent(
                                                        this@HomeDrawerActivity,
                                                        LoginDrawerActivity::class.java
                                                    )
                                                )
                                                finish()
                                                dismissProgress()
                                            }
                                        })

                                }
                            val alert: AlertDialog = builder1.create()
                             alert.show()

                        }

                        // The calendar page sets currentPageId 29. showInitialFragment has no case
                        // for 29, so back from it on a home page of 29 shows no new fragment.
                        29 -> {
                            findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
                            currentFragment = CalenderFragment()
                            currentPageId = 29
                            showFragment(currentFragment as CalenderFragment)
                            val title = getString(R.string.calendar)
                            setHomeTitle(title, false, R.drawable.ic_calender)

                        }
                    }
                }
            })
        findViewById<ExpandableListView>(R.id.expandableListView)
            ?.setOnGroupCollapseListener(object : ExpandableListView.OnGroupCollapseListener {
                override fun onGroupCollapse(i: Int) {}
            })
    }

    private fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout_home).openDrawer(GravityCompat.START)
    }

    /**
     * Shows the page whose id is stored as homePage and makes it current. An id with no case, such
     * as 24 to 29, leaves the previous fragment and title in place while currentPageId still takes
     * the new value.
     */
    fun showInitialFragment() {
        Log.d("checkCurrent_open", securePref.homePage.toString())

        currentPageId = securePref.homePage
        val title: String
        val drawable: Int
        when (securePref.homePage) {
            0 -> {
                currentFragment = MainDashboard()
                showFragment(currentFragment as MainDashboard)
                title = getString(R.string.dashboard)
                setHomeTitle(title, true, R.drawable.ic_chart_dashboard)
                return
            }

            // Home id 30 opens the registered bills list. The bill child click also records 30
            // when it opens the one-time payment page, so back navigation treats that page as home
            // when homePage is 30.
            30 -> {
                findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawers()
                currentFragment = RegisteredBillsFragment()
                currentPageId = 30
                showFragment(currentFragment as RegisteredBillsFragment)
                title = getString(R.string.bill_payment)
                drawable = R.drawable.ic_bill
                setHomeTitle(title, false, drawable)
                return
            }

            31 -> {
                currentFragment = PurchaseFragment()
                showFragment(currentFragment as PurchaseFragment)
                title = getString(R.string.purchase_transfer)
                setHomeTitle(title, false, 0)

            }

            11 -> {
                currentFragment = InboxFragment()
                showFragment(currentFragment as InboxFragment)
                title = getString(R.string.mail)
                setHomeTitle(title, false, R.drawable.ic_notification)

                return
            }

            12 -> {
                currentFragment = OutboxFragment()
                showFragment(currentFragment as OutboxFragment)
                title = getString(R.string.outbox)
                setHomeTitle(title, false, 0)

            }

            13 -> {
                currentFragment = TrashFragment()
                showFragment(currentFragment as TrashFragment)
                title = getString(R.string.trash)
                setHomeTitle(title, false, 0)

            }

            15 -> {
                currentFragment = RequestATMFragment()
                showFragment(currentFragment as RequestATMFragment)
                title = getString(R.string.request_atm)
                setHomeTitle(title, false, 0)

            }

            16 -> {
                currentFragment = RequestCreditCardFragment()
                showFragment(currentFragment as RequestCreditCardFragment)
                title = getString(R.string.request_credit)
                setHomeTitle(title, false, 0)
            }

            17 -> {
                currentFragment = StopATMFragment()
                showFragment(currentFragment as StopATMFragment)
                title = getString(R.string.stop_atm)
                setHomeTitle(title, false, 0)

            }

            18 -> {
                currentFragment = StopCreditFragment()
                showFragment(currentFragment as StopCreditFragment)
                title = getString(R.string.stop_credit)
                setHomeTitle(title, false, 0)
            }

            19 -> {
                currentFragment = ChangeCardLimitFragment()
                showFragment(currentFragment as ChangeCardLimitFragment)
                title = getString(R.string.change_card_limit)
                setHomeTitle(title, false, 0)
            }

            20 -> {
                currentFragment = RequestAccountStatmentFragment()
                showFragment(currentFragment as RequestAccountStatmentFragment)
                title = getString(R.string.reques_account_statement)
                setHomeTitle(title, false, 0)
            }

            21 -> {
                currentFragment = DepositInterestFragment()
                showFragment(currentFragment as DepositInterestFragment)
                title = getString(R.string.deposit_interest_rate)
                setHomeTitle(title, false, 0)
            }

            14 -> {
                currentFragment = EStatementFragment()
                showFragment(currentFragment as EStatementFragment)
                title = getString(R.string.e_statement)
                setHomeTitle(title, false, 0)

                return
            }

            22 -> {
                currentFragment = TrackDepositedFragment()
                showFragment(currentFragment as TrackDepositedFragment)
                title = getString(R.string.tracking_deposited_cheque)
                setHomeTitle(title, true, R.drawable.ic_filter_1)

                return
            }

            23 -> {
                currentFragment = ChequebookRequest()
                showFragment(currentFragment as ChequebookRequest)
                title = getString(R.string.reques_cheque)
                setHomeTitle(title, false, 0)

                return
            }

            7 -> {
                currentFragment = InternalFragment()
                showFragment(currentFragment as InternalFragment)
                title = getString(R.string.internal_transfer)
                setHomeTitle(title, false, 0)

            }

            8 -> {
                currentFragment = ExternalFragment()
                showFragment(currentFragment as ExternalFragment)
                title = getString(R.string.external_transfer)
                setHomeTitle(title, false, 0)

            }

            9 -> {
                currentFragment = QuickTransferFragment()
                showFragment(currentFragment as QuickTransferFragment)
                title = getString(R.string.quick_transfer)
                setHomeTitle(title, false, 0)

            }

            10 -> {
                currentFragment = ManageBeneficiariesFragment()
                showFragment(currentFragment as ManageBeneficiariesFragment)
                title = getString(R.string.manage_benef)
                setHomeTitle(title, false, 0)
            }


        }
    }

    /**
     * Swaps the content area to the given fragment. replace removes any fragment already in
     * contentLayout_home, and no back-stack entry is added here, so back does not return to the
     * earlier page through this call.
     */
    private fun showFragment(fragment: Fragment) {

        Log.d("fragment_name", fragment.javaClass.name)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.contentLayout_home, fragment)
        fragmentTransaction.commit()
    }


}
