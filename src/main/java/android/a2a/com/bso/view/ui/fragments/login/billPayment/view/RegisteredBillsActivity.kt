/*
 * Shows the user's registered bills in a searchable list where bills can be ticked for a bulk
 * inquiry or deleted one at a time from a row menu. loadBills observes the registered bills, sorts
 * them by Arabic or English biller description according to the device language, and builds a
 * fresh adapter. The adapter's callbacks keep selectedBills and the enabled state of
 * button_AllBills in step. That button hands selectedBills to startBillInquiry, which listens on
 * the view model's error and inquiry subjects and opens PostpoidBulkInquierActivity with the
 * result. Deletion runs from showPopup to showDeleteConfirmation, deleteSelectedBill and
 * showMessageDialog, whose close button reloads the list.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

import unnamed.BilingualText
import androidx.appcompat.widget.PopupMenu
import android.a2a.com.bso.model.BaseResponse
import unnamed.BillPaymentViewModel3
import unnamed.AllBillsAdaptor
import unnamed.DeleteBillViewModel
import unnamed.DialogHelper
import unnamed.KeyboardHelper
import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import androidx.lifecycle.ViewModelProviders

class RegisteredBillsActivity : BaseActivity(), View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private lateinit var registerBillsVM: BillPaymentViewModel3
    private lateinit var deleteBillVM: DeleteBillViewModel
    private lateinit var allBillsAdapter: AllBillsAdaptor
    /**
     * After a load, bills and filteredBills point to the same list object, so sorting
     * filteredBills also reorders bills, and deleteSelectedBill can index bills with a row
     * position.
     */
    private var bills: ArrayList<RegBill>? = ArrayList()
    private var filteredBills: ArrayList<RegBill>? = ArrayList()
    /**
     * Set by onBillMenuClicked and used by deleteSelectedBill as the index into bills.
     */
    var selectedPosition = 0
    /**
     * Holds the ticked bills; the button is enabled only while this list is non-empty. It is
     * cleared on each reload and after an inquiry succeeds.
     */
    var selectedBills: ArrayList<RegBill>? = ArrayList()
    /**
     * Taken from the first bill of an inquiry and forwarded as billercode_data.
     */
    var billerCode=""
    /**
     * Holds the error and inquiry subscriptions; it is cleared before each new inquiry and
     * disposed in onDestroy.
     */
    private val inquiryDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.all_bills_fragment)
        App.getInstance().activity = this
        registerBillsVM = ViewModelProviders.of(this).get(BillPaymentViewModel3::class.java)
        deleteBillVM = ViewModelProviders.of(this).get(DeleteBillViewModel::class.java)
        setTitleActivity(true, R.drawable.arrow_back, getString(R.string.my_bills))
        findViewById<ImageView>(R.id.iv_activity).setOnClickListener(this)
        // Needs registerBillsVM, so it must run after the view models are obtained; onResume then
        // calls it again once the activity starts.
        loadBills()
        setupFab()

        findViewById<Button>(R.id.button_AllBills).setOnClickListener(this)
        findViewById<SearchView>(R.id.searchView_AllBills).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter exists only after the first bill list arrives, so text typed before
                // then is ignored instead of reading an uninitialized property.
                if (::allBillsAdapter.isInitialized) allBillsAdapter.filter?.filter(newText)
                return true;
            }
        })

        // Hides the keyboard on press-down, then passes the event to the view's own onTouchEvent
        // so normal touch handling continues; returns true when there is no view.
        findViewById<ConstraintLayout>(R.id.pmbene).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        KeyboardHelper.hideKeyboard(findViewById(R.id.pmbene))
                    }

                }
                return view?.onTouchEvent(event) ?: true
            }
        })

        // Same keyboard-hiding touch handling for the bill list.
        findViewById<RecyclerView>(R.id.rv_AllBills).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        KeyboardHelper.hideKeyboard(findViewById(R.id.rv_AllBills))
                    }

                }
                return view?.onTouchEvent(event) ?: true
            }
        })

        // Same keyboard-hiding touch handling for the add button; its clicks are still handled
        // through setupFab.
        findViewById<FloatingActionButton>(R.id.fab_add_ALLbills).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        KeyboardHelper.hideKeyboard(findViewById(R.id.fab_add_ALLbills))
                    }

                }
                return view?.onTouchEvent(event) ?: true
            }
        })
    }


    fun setRootView(view: View) { }

    /**
     * A FAB click falls into onClick's else branch, which opens AddNewBillActivity.
     */
    fun setupFab() {
        hideSoftKeyboard()
        findViewById<FloatingActionButton>(R.id.fab_add_ALLbills).setOnClickListener(this)
    }

    private fun loadBills() {
        showProgress()
        // The inquiry button stays disabled and gray until at least one bill is ticked.
        findViewById<Button>(R.id.button_AllBills).isEnabled =false

        BilingualText.styleButton(findViewById(R.id.button_AllBills), this,
                false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
        val registerBillRespon =    registerBillsVM.inquireResponse
        // Used only for logging; this is null, and logs as "null", when no earlier inquiry
        // response or bulk list exists.
        val listbulksize=registerBillRespon?.bill?.bulkBills?.size
        Log.d("listbulksize_respon",listbulksize.toString())


        // Each emission rebuilds the sorted list, the selection and the adapter from scratch.
        registerBillsVM.getRegisteredBills().observe(this@RegisteredBillsActivity, Observer { responseBill ->
            if(responseBill != null) {
                bills = responseBill.bill
                filteredBills = responseBill.bill

                val language = Locale.getDefault().language

                // With an "ar" locale, bills are sorted by billerADesc; otherwise they are sorted
                // by billerEDesc. Lists of 0 or 1 bills are left as they are.
                if(language.toLowerCase()== "ar"){
                    if (filteredBills!!.size > 1)
                        Collections.sort(filteredBills!!, BillNameComparator())
                } else {
                    if (filteredBills!!.size > 1)
                        Collections.sort(filteredBills!!, BillSecondNameComparator())
                }

                // A new adapter starts with nothing ticked, so earlier selections are dropped to
                // match it.
                selectedBills!!.clear()
                findViewById<Button>(R.id.button_AllBills).isEnabled = false
                BilingualText.styleButton(findViewById(R.id.button_AllBills), this@RegisteredBillsActivity,
                        false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                allBillsAdapter = object : AllBillsAdaptor(applicationContext, filteredBills!!) {
                    override fun onBillSelected(pos: Int, bill: RegBill, isSelected: Boolean) {
                        // List membership follows bill.isSelected; the isSelected argument is not
                        // read.
                        if (bill.isSelected)
                            selectedBills!!.add(bill)
                        else
                            selectedBills!!.remove(bill)


                        // For example, ticking two bills and then unticking both brings the size
                        // back to 0, so the button is disabled and grayed again.
                        if (selectedBills!!.size == 0) {
                            findViewById<Button>(R.id.button_AllBills).isEnabled = false

                            BilingualText.styleButton(findViewById(R.id.button_AllBills), this@RegisteredBillsActivity,
                                    false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                        } else {
                            findViewById<Button>(R.id.button_AllBills).isEnabled = true

                            BilingualText.styleButton(findViewById(R.id.button_AllBills), this@RegisteredBillsActivity,
                                    true, R.drawable.shape_button_rounded_blue, R.color.white)
                        }
                    }

                    // When the adapter reports a selection across different billers, an error
                    // dialog is shown on the activity that AppController holds as current.
                    override fun onSelectionModeChanged(isSameBiller: Boolean) {
                        if (!isSameBiller) {
                            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.msg_same_Biller))

                        }
                    }

                    override fun onBillClicked(pos: Int) {
                    }

                    // The position is stored before the popup opens, because the Delete item acts
                    // on bills[selectedPosition].
                    override fun onBillMenuClicked(pos: Int, item: View) {
                        selectedPosition = pos
                        showPopup(item)
                    }

                }
                findViewById<RecyclerView>(R.id.rv_AllBills).apply {
                    layoutManager = LinearLayoutManager(applicationContext)
                    adapter = allBillsAdapter
                }
            }
            // Runs even for a null response, so the progress indicator never stays visible.
            dismissProgress()
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_activity -> finish()
            R.id.toolbar_subtitle -> {
                val intent = Intent(applicationContext, OneTimePaymentActivity::class.java)
                startActivity(intent)

            }
            R.id.button_AllBills -> {
                showProgress()
                // This is set again from the first selected bill in startBillInquiry.
                billerCode=""
                // The shared bill selection and the previous inquiry's bulk bills are cleared
                // before a new inquiry starts.
                AllBillsAdaptor.getSelectedBills().clear()
                val registerBillRespon =    registerBillsVM.inquireResponse
                val listbulksize=registerBillRespon?.bill?.bulkBills?.clear()
                // startBillInquiry reads element 0, so this relies on the button being enabled
                // only while selectedBills has at least one bill.
                startBillInquiry(selectedBills)
            }
            else ->  startActivity(
                    Intent(applicationContext, AddNewBillActivity::class.java)
            )

        }
    }

    /**
     * Bulk Inquiry inside the payment.
     */
    @SuppressLint("CheckResult")
    fun startBillInquiry(billList: ArrayList<RegBill>?) {
         // The biller code comes from the first bill in the list only.
         billerCode = billList!![0].billerCode
        showProgress()

        registerBillsVM.inquireRegisteredBills(billList)
        // Earlier result observers are released before both are registered again.
        inquiryDisposables.clear()
        // An error closes the progress indicator and shows the same error text as both the Arabic
        // and English message.
        inquiryDisposables.add(registerBillsVM.errorSubject.subscribe(Consumer { error ->
            dismissProgress()
            DialogHelper.create(this@RegisteredBillsActivity).showCloseDialog(BilingualText.format(error,error)
                    ,this@RegisteredBillsActivity)
        }))

        inquiryDisposables.add(registerBillsVM.inquirySubject.subscribe(Consumer { response ->
            if (response != null) {
                dismissProgress()
                     // When called from onClick, billList is selectedBills itself, so both clears
                     // empty the same list.
                     selectedBills!!.clear()
                     billList.clear()
                     val intent = Intent(this@RegisteredBillsActivity.applicationContext, PostpoidBulkInquierActivity::class.java)
                     // If PostpoidBulkInquierActivity is already in the task, the activities above
                     // it are removed and that instance receives this intent.
                     intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                     intent.putExtra("DATA_PAYLOAD", response)
                     intent.putExtra("registerBill",response.bill)

                     intent.putExtra("isFromRegBills", true)
                     intent.putExtra("prepaid", false)
                     intent.putExtra("refNo", response.bill.billingNo)
                     intent.putExtra("SEP_Desc", "")

                     intent.putExtra("billercode_data",billerCode)

                     startActivity(intent)

            }
            // Runs for every emission, including a null response that opens nothing.
            dismissProgress()
        }))
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Only menu_delete is consumed; any other item returns false and is left unhandled here.
        when (item!!.itemId) {
            R.id.menu_delete -> {
                hideSoftKeyboard()
                showDeleteConfirmation()
                return true;
            }
            else -> return false;
        }
    }

    fun showPopup(v: View) {
        // The popup is anchored to the row's menu view, and its item clicks come back to
        // onMenuItemClick.
        PopupMenu(this, v).apply {
            menuInflater.inflate(R.menu.actions, menu)
            setOnMenuItemClickListener(this@RegisteredBillsActivity)
            this.show()

        }
    }

    fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(this)
        // The dialog is not cancelable, so the user must choose: Cancel only dismisses it, and
        // Confirm deletes the bill at selectedPosition.
        builder.setMessage(getString(R.string.msg_deleteBill)).setTitle(getString(R.string.alert)).setCancelable(false)
                .setNegativeButton(R.string.cancel, DismissDialogListener)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    deleteSelectedBill()
                }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun showMessageDialog(arMsg: String, enMsg: String) {
        val builder = AlertDialog.Builder(this)
        // The server's Arabic or English result text is shown, and Close calls loadBills so the
        // list reflects the deletion.
        builder.setMessage(BilingualText.format(arMsg, enMsg)).setTitle(getString(R.string.alert)).setCancelable(false)
                .setPositiveButton(R.string.close) { dialog, which ->

                    loadBills()
                }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun deleteSelectedBill() {
        showProgress()
        // The biller code, service type and billing number of bills[selectedPosition] are sent as
        // strings; bills is the same sorted list the adapter was built with.
        deleteBillVM.deleteBill(
                bills!![selectedPosition].billerCode.toString(),
                bills!![selectedPosition].serviceType.toString(),
                bills!![selectedPosition].billingNo.toString()
        ).observe(this@RegisteredBillsActivity, Observer<BaseResponse> { response ->
            if(response == null) {
                // A null response only closes the progress indicator; no message is shown.
                dismissProgress()
                return@Observer
            }

            showMessageDialog(response.apiResponse?.header?.result?.aDesc.toString(), response.apiResponse?.header?.result?.eDesc.toString())
            // This checks the list from before any reload, so it is zero only when the loaded list
            // was already empty.
            if (bills!!.size == 0) {
                DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.no_data_availabel))

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the activity returns to the foreground, which also
        // rebuilds the adapter and clears the selection.
        loadBills()
    }

    override fun onDestroy() {
        // Drops the inquiry subscriptions so their callbacks stop once the activity is gone.
        inquiryDisposables.dispose()
        super.onDestroy()
    }


}
