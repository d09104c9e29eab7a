/*
 * Shows the accounts passed in under the extra "accounts" in a RecyclerView, lets their selection
 * flags be set by position, and returns the same list under the same key with RESULT_OK when the
 * toolbar's done icon is tapped. The extra is read before initAdapter so the adapter starts from
 * the incoming list instead of the empty default.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import unnamed.AccountsAdapter2
import unnamed.ViewIds

class BulkInternalActivity : BaseActivity() {
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
    private lateinit var bulkInternalAdapter: AccountsAdapter2

    /**
     * Replaced in onCreate by the intent extra, which is null if the caller sent none.
     */
    private var accounts: ArrayList<Account>? = arrayListOf()

    fun initAdapter() {
        bulkInternalAdapter = AccountsAdapter2(this)
        findViewById<RecyclerView>(ViewIds.rv_internal).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_internal).adapter = bulkInternalAdapter
        bulkInternalAdapter.replaceAccounts(accounts)
    }

    fun setAccountSelected(position: Int, isSelected: Boolean) {
        // Changes the flag on the object that the done handler sends back, so position 1 updates
        // the second account in the result.
        accounts!![position].isSelected = isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal)
        App.getInstance().activity = this

        setTitleActivity(true, R.drawable.ic_done, getString(R.string.internal_transfer))
        accounts = intent.getParcelableArrayListExtra("accounts")
        applyThemeBackground(findViewById<LinearLayout>(ViewIds.bulkinternalll), findViewById<View>(ViewIds.divider))

        initAdapter()

        findViewById<View>(ViewIds.internal_toolbar).findViewById<ImageView>(ViewIds.iv_activity).setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("accounts", accounts)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
