/*
 * Hosts the pre-login screens (login, ATM and branch locator, rates, products, about, terms) in a
 * drawer activity, swapping each one into contentLayout through a fragment transaction. onCreate
 * inflates the layout, starts location listening if fine location is granted, builds the toolbar
 * and drawer, then shows LoginFragment and fills the drawer list, whose tapped position picks the
 * fragment and the toolbar styling. The location listener writes each fix and a geocoded address
 * line into the shared UtilityCacheData singleton. The SecurePref theme value (0, 1 or 2) picks
 * the background colors for the drawer and menu. On every resume an app-version LiveData is
 * observed, and any nonzero error code sends the user to the store listing.
 */
package android.a2a.com.bso.view.ui.activities.preLogin

import android.Manifest
import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.AboutBankFragment
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.LocationFragment
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.LoginFragment
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.ProductFragment
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.RatesFragment
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.TermsFragment
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import java.io.IOException
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import unnamed.AppInitializer
import unnamed.AppVersionViewModel
import androidx.core.content.ContextCompat
import unnamed.DrawerAdapter
import unnamed.DrawerLockHelper
import unnamed.SecurePref
import unnamed.UtilityCacheData
import androidx.lifecycle.ViewModelProviders

class LoginDrawerActivity : BaseActivity() {


    private lateinit var toolbarTextView: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var drawer: DrawerLayout
    /**
     * Tracks which screen is showing; only its type is checked, by showLoginFragment, to decide
     * whether back closes the activity or returns to login.
     */
    private var currentFragment: Fragment? = null
    private lateinit var navigationView: NavigationView
    private lateinit var appVersionViewModel: AppVersionViewModel
    lateinit var drawerAdapter: DrawerAdapter
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Parallel to menuTexts by index; a list position is both an index into these arrays and the
     * case chosen in setupDrawerList, so all three must keep the same order.
     */
    lateinit var icons: Array<Int>
    lateinit var menuTexts: Array<String>
    private lateinit var toolbarTitleTextView: TextView
    /**
     * Assigned in onCreate after initViews; the theme helpers read it, so calling them before that
     * assignment throws for an uninitialized lateinit.
     */
    private lateinit var securePref3: SecurePref

    /**
     * Passed with the permission request and matched in onRequestPermissionsResult to recognise
     * its reply.
     */
    private val permissionRequestCode = 34

    /**
     * Nullable because the system service is cast with as?-style nullability, so every call goes
     * through ?. and is skipped if no manager was returned.
     */
    private var locationManager: LocationManager? = null
    private var currentLocation: Location? = null
    /**
     * Created lazily, on the first location fix that needs an address.
     */
    val geocoder by lazy { Geocoder(this) }

    /**
     * Each fix overwrites the cached latitude, longitude, location and address, so readers of
     * UtilityCacheData always see the most recent fix from either provider.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            currentLocation = loc
            UtilityCacheData.getInstance().latitude = loc.latitude
            UtilityCacheData.getInstance().longitude = loc.longitude
            UtilityCacheData.getInstance().lastLocation = loc
            // No address (no geocoder service or network) leaves it null, which hides the nearest cards.
            UtilityCacheData.getInstance().lastAddress = try {
                // Asks for at most one result; firstOrNull turns an empty list into null, and
                // getAddressLine(0) takes the first line of that address.
                geocoder.getFromLocation(loc.latitude, loc.longitude, 1)?.firstOrNull()?.getAddressLine(0)
            } catch (e: IOException) {
                null
            }
        }

        // Provider and status changes are ignored; only new fixes matter here.
        override fun onProviderDisabled(provider: String?) {}

        override fun onProviderEnabled(provider: String?) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Checks fine location only; a user who granted just coarse location counts as not granted.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests only ACCESS_FINE_LOCATION, under permissionRequestCode.
     */
    private fun requestLocationPermission() {
        requestFinePermission()
    }

    /**
     * Used for the non-login screens: themes 0 and 2 paint drawer, navigation view and menu a flat
     * color and hide the divider, theme 1 uses the gradient drawer background with light blue
     * menus and leaves the divider as the caller set it, and any other value changes nothing.
     */
    private fun applyThemeColors() {

        if (securePref3.theme == 0) {
            drawer.setBackgroundResource(R.color.theme_1)
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.theme_1)
            val colorId = R.color.theme_1
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
            val divider = findViewById<View>(R.id.divider)
            divider.visibility = View.GONE
        } else if (securePref3.theme == 1) {
            drawer.setBackgroundResource(R.drawable.bg_gradient)
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.light_blue)
            val colorId = R.color.light_blue
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
        } else if (securePref3.theme == 2) {
            drawer.setBackgroundResource(R.color.theme_2)
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.theme_2)
            val colorId = R.color.theme_2
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
            val divider = findViewById<View>(R.id.divider)
            divider.visibility = View.GONE
        }
    }

    /**
     * Same colors as applyThemeColors for the navigation view and menu only; it leaves the drawer
     * background and divider alone, which suits the login screen.
     */
    private fun applyNavigationBackground() {
        if (securePref3.theme == 0) {
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.theme_1)
            val colorId = R.color.theme_1
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
        } else if (securePref3.theme == 1) {
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.light_blue)
            val colorId = R.color.light_blue
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
        } else if (securePref3.theme == 2) {
            navigationView.background =
                ContextCompat.getDrawable(this, R.color.theme_2)
            val colorId = R.color.theme_2
            val menuLayout = findViewById<LinearLayout>(R.id.menuLayout)
            menuLayout.setBackgroundColor(resources.getColor(colorId))
        }
    }

    /**
     * The progress indicator is dismissed in both branches. Error code 0 means the version is
     * accepted; any other code also opens the store listing. data!! throws if the response has no
     * data.
     */
    private fun observeAppVersion() {
        showProgress()
        appVersionViewModel.appVersion.observe(this, { baseResponse ->
            when (baseResponse.data!!.header.result.errorCode) {
                0 -> {
                    dismissProgress()
                }
                else -> {
                    dismissProgress()
                    openStoreListing()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity in the App singleton before anything else runs.
        App.getInstance().activity = this
        setContentView(R.layout.login_drawer_activity)
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        appVersionViewModel = ViewModelProviders.of(this).get(AppVersionViewModel::class.java)
        AppInitializer.init(this)
        locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (!hasLocationPermission()) {
            requestLocationPermission()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission()
                return
            }
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0f,
                locationListener
            )
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
            // Registers the same listener with both providers through the shared helper as well.
            startLocationUpdates()
        }
        // initViews must run before setSupportActionBar and setupToggle, which use the toolbar and
        // drawer it looks up.
        initViews()
        setSupportActionBar(toolbar)
        setupToggle()

        // Must precede the else branch below, where applyNavigationBackground reads the theme.
        securePref3 = SecurePref.getInstance(this)

        // A changePWD extra is handed to LoginFragment as an argument under the same key.
        if (intent.hasExtra("changePWD")) {
            val fragment = LoginFragment()
            currentFragment = fragment
            val bundle = Bundle()
            bundle.putString("changePWD", intent.getStringExtra("changePWD"))
            fragment.arguments = bundle
            replaceFragment(fragment)
        } else {
            currentFragment = LoginFragment()
            replaceFragment(LoginFragment())
            // The login screen hides the divider; drawer items 1 to 5 show it again.
            val divider = findViewById<View>(R.id.divider)
            divider.visibility = View.GONE
            applyNavigationBackground()
        }
        // The menu arrays must exist before setupDrawerList builds the adapter from them.
        initMenuItems()
        setupDrawerList()
        noOpInit()
    }

    private fun noOpInit() {

    }

    /**
     * Every menu item goes to the drawer toggle, and super is never called, so other items are
     * reported as handled only if the toggle says so.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return toggle.onOptionsItemSelected(item)
    }

    /**
     * An empty grantResults means the dialog was dismissed; a denial does nothing, and only index
     * 0 is checked because a single permission is requested.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isEmpty()) {
                Log.i("LoginDrawerActivity", "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            }
        }
    }

    /**
     * Restarts the updates that onPause removed, but only if fine location is granted.
     */
    override fun onResume() {
        super.onResume()
        if (hasLocationPermission()) {
            startLocationUpdates()
        }
        // Runs on every resume, so the version check repeats each time the screen returns.
        observeAppVersion()
    }

    override fun onPause() {
        // Stops both providers while the activity is not in the foreground.
        locationManager?.removeUpdates(locationListener)
        super.onPause()
    }

    /**
     * Every caller checks or has just been granted fine location before reaching this method.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            0,
            0f,
            locationListener
        )
        // A minimum time of 0 and distance of 0 ask for every fix the provider produces.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener)
    }

    /**
     * An open drawer is closed first; otherwise back goes to login, or leaves the activity if
     * login is already showing.
     */
    override fun onBackPressed() {
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> {
                closeDrawer()
            }
            else -> {
                showLoginFragment()
            }
        }
    }

    /**
     * Resets the toolbar to the login look: subtitle hidden, login title, white drawer background,
     * gray drawer icon and no divider.
     */
    private fun showLoginFragment() {
        if (currentFragment is LoginFragment) {
            finish()
        } else {
            currentFragment = LoginFragment()
            replaceFragment(currentFragment as LoginFragment)
            toolbarTextView.visibility = View.GONE
            toolbarTitleTextView.text = getString(R.string.login)
            val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
            drawer.setBackgroundResource(R.drawable.white_background)
            toolbar.setNavigationIcon(R.drawable.drawer_toggle_gray)
            findViewById<View>(R.id.divider).visibility = View.GONE
        }
        findViewById<ListView>(R.id.lv_drawer).setItemChecked(-1, true)
        // Mirrors the navigation icon in right-to-left layouts.
        toolbar.navigationIcon?.isAutoMirrored = true
    }

    private fun closeDrawer() {
        drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * The order here fixes the positions 0 to 5 that the drawer click handler switches on.
     */
    private fun initMenuItems() {
        menuTexts = arrayOf(
            resources.getString(R.string.login),
            getString(R.string.atm_branch),
            getString(R.string.rates),
            getString(R.string.general_product),
            getString(R.string.about_bank),
            getString(R.string.terms_and_cnodition)
        )

        icons = arrayOf(
            R.drawable.ic_login,
            R.drawable.menu_atm_branch,
            R.drawable.menu_rates,
            R.drawable.menu_general_products,
            R.drawable.menu_branch,
            R.drawable.menu_terms
        )
    }

    /**
     * Position 0 repeats the login reset from showLoginFragment; positions 1 to 5 show the
     * subtitle, a white drawer icon and the divider, then call applyThemeColors. A position
     * outside 0 to 5 matches no case and does nothing.
     */
    private fun setupDrawerList() {
        drawerAdapter = DrawerAdapter(this, menuTexts, icons)
        val listView = findViewById<ListView>(R.id.lv_drawer)
        listView.adapter = drawerAdapter
        findViewById<ListView>(R.id.lv_drawer).onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                when (position) {
                    0 -> {
                        currentFragment = LoginFragment()
                        drawer.closeDrawers()
                        replaceFragment(currentFragment as LoginFragment)
                        toolbarTextView.visibility = View.GONE
                        toolbarTitleTextView.text = getString(R.string.login)
                        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
                        drawer.setBackgroundResource(R.drawable.white_background)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_gray)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.GONE
                    }
                    1 -> {
                        currentFragment = LocationFragment()
                        drawer.closeDrawers()
                        replaceFragment(LocationFragment())
                        toolbarTextView.visibility = View.VISIBLE
                        toolbarTitleTextView.text = getString(R.string.atm_branch)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_white)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.VISIBLE
                        applyThemeColors()
                    }
                    2 -> {
                        currentFragment = RatesFragment()
                        drawer.closeDrawers()
                        replaceFragment(RatesFragment())
                        toolbarTextView.visibility = View.VISIBLE
                        toolbarTitleTextView.text = getString(R.string.currency_rate)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_white)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.VISIBLE
                        applyThemeColors()
                    }
                    3 -> {
                        currentFragment = ProductFragment()
                        drawer.closeDrawers()
                        replaceFragment(ProductFragment())
                        toolbarTextView.visibility = View.VISIBLE
                        toolbarTitleTextView.text = getString(R.string.products)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_white)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.VISIBLE
                        applyThemeColors()
                    }
                    4 -> {

                        currentFragment = AboutBankFragment()
                        drawer.closeDrawers()
                        replaceFragment(AboutBankFragment())
                        toolbarTextView.visibility = View.VISIBLE
                        toolbarTitleTextView.text = getString(R.string.about_bank)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_white)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.VISIBLE
                        applyThemeColors()

                    }
                    5 -> {
                        currentFragment = TermsFragment()
                        drawer.closeDrawers()
                        replaceFragment(TermsFragment())
                        toolbarTextView.visibility = View.VISIBLE
                        toolbarTitleTextView.text = getString(R.string.terms_and_cnodition)
                        toolbar.setNavigationIcon(R.drawable.drawer_toggle_white)
                        val divider = findViewById<View>(R.id.divider)
                        divider.visibility = View.VISIBLE
                        applyThemeColors()
                    }
                }
            }

        // The close image inside the drawer closes it without changing the screen.
        val imgClose = findViewById<ImageView>(R.id.img_close)
        imgClose.setOnClickListener { drawer.closeDrawers() }
        toolbar.navigationIcon?.isAutoMirrored = true
    }

    /**
     * The subtitle view starts hidden and the title reads login, matching the LoginFragment that
     * onCreate shows first.
     */
    private fun initViews() {

        toolbar = findViewById(R.id.toolbarTo)
        toolbarTitleTextView = findViewById(R.id.toolbarTextView344)
        toolbarTitleTextView.text = getString(R.string.login)
        toolbarTextView = findViewById(R.id.toolbarTextView34)
        toolbarTextView.visibility = View.GONE
        drawer = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        // Raises the navigation view above the content so it draws on top and receives touches.
        navigationView.bringToFront()
    }

    /**
     * Tries the store app through a market URI first; if no activity handles it, falls back to the
     * web listing URL for the same package name.
     */
    private fun openStoreListing() {
        val packageName = packageName
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$packageName"
                )
            )
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // This fallback start is not guarded, so if no browser can handle it the exception
            // propagates.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + packageName
                    )
                )
            )
        }
    }

    /**
     * supportActionBar!! requires setSupportActionBar to have run. The toggle's own indicator is
     * turned off, so the custom navigation icon is shown and its click opens the drawer directly.
     */
    private fun setupToggle() {
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.login, R.string.login)
        toggle.isDrawerIndicatorEnabled = false
        drawer.addDrawerListener(toggle)
        toolbar.setNavigationIcon(R.drawable.drawer_toggle_gray)
        toolbar.setNavigationOnClickListener { drawer.openDrawer(GravityCompat.START) }
        toggle.syncState()
        DrawerLockHelper.lock(drawer)
    }

    /**
     * Replaces whatever is in contentLayout without adding to the back stack, so back navigation
     * is handled only by onBackPressed; commit schedules the change rather than applying it at
     * once.
     */
    private fun replaceFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.contentLayout, fragment)
        ft.commit()
    }

    /**
     * The answer arrives in onRequestPermissionsResult under permissionRequestCode.
     */
    private fun requestFinePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            permissionRequestCode
        )
    }
}
