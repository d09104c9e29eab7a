/*
 * Fragment base that passes progress handling to its host BaseActivity, which is stored in
 * onCreate and cleared in onDetach. SecurePref is loaded in onCreate for theming. The dialog and
 * keyboard-on-click helpers use activity!!, so they throw when run while the fragment is detached.
 */
package android.a2a.com.bso.view.ui.base

import android.a2a.com.bso.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import unnamed.ConfirmDialog
import unnamed.MessageDialog
import unnamed.SecurePref

open class BaseFragment : Fragment() {

    /**
     * Cast from activity in onCreate, so a host that is not a BaseActivity throws there.
     */
    var hostActivity: BaseActivity? = null
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A safe call, so this does nothing while the cache is null; subclasses can override it.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Stays null if onCreate has no context. Each theme comparison is then false, and
     * applyThemeButton leaves the button unchanged.
     */
    var securePref: SecurePref? = null
    /**
     * Theme 0, 1 and 2 pick the same button shapes as BaseActivity.applyThemeButton, resolved with
     * the given context.
     */
    fun applyThemeButton(btn: Button, context: Context) {
        if (securePref?.getTheme() == 0) {
            btn.background = ContextCompat.getDrawable(context, R.drawable.shape_button_rounded_theme1)
        } else if (securePref?.getTheme() == 1) {
            btn.background = ContextCompat.getDrawable(context, R.drawable.shape_button_rounded_blue)
        } else if (securePref?.getTheme() == 2) {
            btn.background = ContextCompat.getDrawable(context, R.drawable.shape_button_rounded_theme2)

        }
    }

    fun hideSoftKeyboard(mContext: Activity) {
        val inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View's token is used in place of the focused view's token.
        inputMethodManager.hideSoftInputFromWindow(mContext.currentFocus?.windowToken ?: View(mContext).windowToken, 0)
    }

    fun setHideKeyboardOnClick(parentV: View) {

        // activity!! is read when the tap happens, not when the listener is set, so a tap after
        // detach throws.
        parentV.setOnClickListener {

            val inputMethodManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (activity!!.currentFocus
                    ?: View(activity)).windowToken,
                0
            )
        }

    }


    /**
     * Both progress helpers do nothing while hostActivity is null, that is, before onCreate and after
     * onDetach.
     */
    fun dismissProgress() {
        hostActivity?.dismissProgress()
    }

    fun showOkCancelDialog(
        title: String, btnText: String, msg: String,
        posFun: () -> Unit
    ) {
        val oKCancelDialog =
            ConfirmDialog(activity!!, title, btnText, msg) {
                posFun()
            }
        oKCancelDialog.show()
        // Non-cancelable like BaseActivity.showConfirmDialog; posFun runs only through the
        // dialog's callback.
        oKCancelDialog.setCancelable(false)
    }

    fun showMessageDialog(title: String, msg: String, posFun: () -> Unit) {
        val oKDialog =
            MessageDialog(activity!!, title, msg) { posFun() }
        oKDialog.show()
        oKDialog.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun showProgress() {
        hostActivity?.showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // context is checked first because SecurePref.getInstance takes a non-null context.
        if (context != null)
            securePref = SecurePref.getInstance(context!!)
        hostActivity = activity as BaseActivity? // set the host activity
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared with the view so that views from a destroyed hierarchy are not reused when the
        // fragment creates a new view.
        clearViewCache()
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the progress helpers turn into no-ops once the fragment
        // leaves its host.
        hostActivity = null
        super.onDetach()
    }


}
