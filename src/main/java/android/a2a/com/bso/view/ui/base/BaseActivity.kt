/*
 * Shared base for this app's screens. onCreate marks the window secure, puts a LogOutViewModel
 * into DialogHelper, records the activity in AppController (again on every resume) and loads
 * SecurePref, which the theme helpers then read. Toolbar helpers find views through a per-activity
 * id cache, so the layout holding those ids must be set before they run. Progress is a single
 * dialog in progressDialog: any showing one is closed before a new one opens. Theme helpers map
 * stored theme 0, 1 or 2 to a background, and any other value leaves the view as it was.
 */
package android.a2a.com.bso.view.ui.base

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.RegisteredBillsActivity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import unnamed.ConfirmDialog
import unnamed.DialogHelper
import unnamed.LogOutViewModel
import unnamed.ProgressDialogHelper
import unnamed.SecurePref
import unnamed.ViewIds

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the dialog from the last showProgress; dismissProgress only checks this field.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Assigned in onCreate, so calling a theme helper earlier throws because the lateinit is not
     * yet initialized.
     */
    lateinit var securePref: SecurePref

    /**
     * Created on the first lookup and kept for the activity's lifetime.
     */
    private var viewCache: HashMap<Int, View?>? = null
    open fun findCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A cached view is returned without a new search. A stored null falls through the elvis
        // and is searched again, so an id that is missing now can still be found after the layout
        // changes.
        val v = viewCache!![viewId] ?: findViewById<View>(viewId)
        viewCache!![viewId] = v
        return viewCache!![viewId]
    }

    fun applyThemeBackground(view: View, divider: View) {
        // Themes 0 and 2 use a flat colour and hide the divider; theme 1 uses the gradient and
        // leaves the divider's visibility unchanged.
        if (securePref.getTheme() == 0) {
            view.setBackgroundResource(R.color.theme_1)
            divider.visibility = View.GONE
        } else if (securePref.getTheme() == 1) {
            view.setBackgroundResource(R.drawable.bg_gradient)
        } else if (securePref.getTheme() == 2) {
            view.setBackgroundResource(R.color.theme_2)
            divider.visibility = View.GONE
        }
    }

    /**
     * Same theme mapping as applyThemeBackground, applied to a button's rounded shape.
     */
    fun applyThemeButton(btn: Button) {
        if (securePref.getTheme() == 0) {
            btn.background = ContextCompat.getDrawable(this, R.drawable.shape_button_rounded_theme1)
        } else if (securePref.getTheme() == 1) {
            btn.background = ContextCompat.getDrawable(this, R.drawable.shape_button_rounded_blue)
        } else if (securePref.getTheme() == 2) {
            btn.background = ContextCompat.getDrawable(this, R.drawable.shape_button_rounded_theme2)

        }
    }

    fun hideSoftKeyboard() {
        val view = currentFocus

        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun dismissProgress() {
        try {
            // Returns early if the activity is finishing, no dialog exists or it is not showing;
            // errors are printed, not thrown.
            if (this.isFinishing || progressDialog == null || !progressDialog!!.isShowing) {
                return
            }

            // cancel runs any cancel listener on the dialog before dismissing it.
            progressDialog!!.cancel()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The layout must contain tv_title_activity and iv_activity. If either is missing, the cast or
     * the !! throws. When image is false, imageId is ignored.
     */
    fun setTitleActivity(image: Boolean, imageId: Int, title: String) {
        val tvToolbarTitle: TextView = findCachedView(ViewIds.tv_title_activity) as TextView
        tvToolbarTitle.text = title
        if (image) {
            val ivToolbar = findCachedView(ViewIds.iv_activity) as ImageView?
            ivToolbar!!.visibility = View.VISIBLE
            (findCachedView(ViewIds.iv_activity) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    imageId
                )
            )
        } else {
            val ivToolbar = findCachedView(ViewIds.iv_activity) as ImageView?
            ivToolbar!!.visibility = View.GONE
        }
    }

    /**
     * Uses the home toolbar ids. When showSubtitle is true, menuStr becomes the subtitle text, and
     * tapping it opens RegisteredBillsActivity; the listener is set again on every call.
     */
    fun setToolbarTitle(
        showSubtitle: Boolean, image: Boolean, title: String, menuStr: String, imageId: Int
    ) {
        val tvToolbarTitle: TextView = findCachedView(ViewIds.toolbar_title_home) as TextView
        tvToolbarTitle.text = title
        if (showSubtitle) {
            val tvToolbarSubtitle = findCachedView(ViewIds.toolbar_subtitle) as TextView?
            tvToolbarSubtitle!!.visibility = View.VISIBLE
            (findCachedView(ViewIds.toolbar_subtitle) as TextView?)!!.text = menuStr
            (findCachedView(ViewIds.toolbar_subtitle) as TextView?)!!.setOnClickListener {
                startActivity(
                    Intent(
                        applicationContext,
                        RegisteredBillsActivity::class.java
                    )
                )
            }
        } else {
            val tvToolbarSubtitle = findCachedView(ViewIds.toolbar_subtitle) as TextView?
            tvToolbarSubtitle!!.visibility = View.GONE
        }
        if (image) {
            val ivToolbar = findCachedView(ViewIds.iv_end_home) as ImageView?
            ivToolbar!!.visibility = View.VISIBLE
            (findCachedView(ViewIds.iv_end_home) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    imageId
                )
            )
        } else {
            val ivToolbar = findCachedView(ViewIds.iv_end_home) as ImageView?
            ivToolbar!!.visibility = View.GONE
        }
    }

    /**
     * Like setToolbarTitle without a subtitle, which is always hidden here.
     */
    fun setHomeTitle(title: String, image: Boolean, imageId: Int) {
        val tvToolbarTitle: TextView = findCachedView(ViewIds.toolbar_title_home) as TextView
        tvToolbarTitle.text = title
        val tvToolbarSubtitle = findCachedView(ViewIds.toolbar_subtitle) as TextView?
        tvToolbarSubtitle!!.visibility = View.GONE
        if (image) {
            val ivToolbar = findCachedView(ViewIds.iv_end_home) as ImageView?
            ivToolbar!!.visibility = View.VISIBLE
            (findCachedView(ViewIds.iv_end_home) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    imageId
                )
            )
        } else {
            val ivToolbar = findCachedView(ViewIds.iv_end_home) as ImageView?
            ivToolbar!!.visibility = View.GONE
        }
    }


    fun showConfirmDialog(
        title: String, btnText: String, msg: String,
        posFun: () -> Unit
    ) {
        val okOnlyDialog = ConfirmDialog(this, title, btnText, msg) { posFun() }
        okOnlyDialog.show()
        // Set after show; it stops back presses and outside taps from closing the dialog, so only
        // the dialog's own button ends it.
        okOnlyDialog.setCancelable(false)
    }


    fun showProgress() {
        try {
            // Closes any dialog already showing so that progressDialog tracks just one.
            dismissProgress()

            // The dialog is built on App's current activity, which may be a different activity
            // from this one.
            progressDialog = ProgressDialogHelper.showProgressDialog(App.getInstance().activity)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides nothing at once; it installs a click listener on parentV that hides the keyboard when
     * the view is tapped. With no focused view, a new unattached View's token is passed.
     */
    fun hideKeyboard(parentV: View) {

        parentV.setOnClickListener {

            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
            )
        }

    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it applies from the first frame; FLAG_SECURE blocks
        // screenshots and display on non-secure screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)


        (DialogHelper.viewModel) = ViewModelProviders.of(this).get(LogOutViewModel::class.java)
        // Set here and again in onResume so that AppController holds whichever BaseActivity is in
        // the foreground.
        AppController.getInstance().currentActivity = this
        securePref = SecurePref.getInstance(this)
        supportInvalidateOptionsMenu()
    }


    public override fun onResume() {
        super.onResume()
        AppController.getInstance().currentActivity = this
    }



}
