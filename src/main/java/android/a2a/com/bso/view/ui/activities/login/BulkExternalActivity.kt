/*
 * Shows the beneficiaries passed in under the extra "benef" in a RecyclerView, lets their
 * selection flags be changed by position, and sends the same list back under "beneficiary" with
 * RESULT_OK when the toolbar's done icon is tapped. The list is read from the intent before the
 * adapter is built, and it is the one list that setBeneficiarySelected edits and the result
 * carries.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Beneficiary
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
import unnamed.BulkExternalAdapter
import unnamed.ViewIds

class BulkExternalActivity : BaseActivity() {
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
    private lateinit var bulkExternalAdapter: BulkExternalAdapter

    /**
     * Empty until onCreate replaces it with the intent extra, which is null when the extra is
     * absent.
     */
    private var beneficiaries: ArrayList<Beneficiary>? = arrayListOf()
    fun initAdapter() {
        bulkExternalAdapter = BulkExternalAdapter(this)
        findViewById<RecyclerView>(ViewIds.rv_external).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_external).adapter = bulkExternalAdapter
        bulkExternalAdapter.replaceBeneficiary(beneficiaries)
    }

    fun setBeneficiarySelected(position: Int, isSelected: Boolean) {
        // Marks the element in the list that is returned, so position 0 is the first beneficiary;
        // a position outside the list throws.
        beneficiaries!![position].isSelected = isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external)
        App.getInstance().activity = this

        setTitleActivity(true, R.drawable.ic_done, getString(R.string.external_transfer))
        beneficiaries = intent.getParcelableArrayListExtra("benef")
        initAdapter()

        applyThemeBackground(findViewById<LinearLayout>(ViewIds.bulkexll), findViewById<View>(ViewIds.divider))
        findViewById<View>(ViewIds.external_toolbar).findViewById<ImageView>(ViewIds.iv_activity).setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("beneficiary", beneficiaries)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
