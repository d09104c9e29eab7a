/*
 * Runs the bulk postpaid payment screen. It takes an inquiry result from the intent, plus either
 * registered-bill data or the chosen category, provider, biller and denomination. It loads the
 * user's accounts through BillPaymentViewModel2 and shows them in a horizontal carousel above the
 * list of bills. Bills the user ticks collect in selectedBills, and the carousel position sets
 * selectedAccountIndex. After the confirmation dialog, submitPayment sends both to the view model,
 * and an errorCode of -2 hands everything to OTPPaymentActivity. The bills adapter is only built
 * after the accounts arrive.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.billPayment.dialog.PostPaidConfermDialog
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Accounts
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillParent
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillerSrvType
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Denominations
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.OTPResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.ServiceProviderResponse
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import kotlinx.android.synthetic.main.fragment_post_paid_bill_payment.*
import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.BillPaymentViewModel2
import unnamed.BillSelectionListener
import unnamed.BillsAdapter
import unnamed.DialogHelper
import unnamed.PayButtonListener
import unnamed.BillPaymentViewModel3
import unnamed.ScrollHelper

/**
 * Acts as the listener for the bills adapter (pay-button state and bill toggles), for the
 * confirmation dialog, and for clicks on the back icon.
 */
class PostpoidBulkInquierActivity : BaseActivity(), PayButtonListener, View.OnClickListener,
    BillSelectionListener, PostPaidConfermDialog.PayListener {
    private lateinit var accountsAdapter: AccountAdapter
    var inquireResponse: InquireResponse? = null
    lateinit var selectedCategory: CategoryEnumResponse
    private lateinit var serviceProvider: ServiceProviderResponse
    private var biller: BillerSrvType? = null
    private var denomination: Denominations? = null
    private lateinit var registerBillInfo: BillParent
    /**
     * Replaced by the list the view model returns, and indexed by selectedAccountIndex whenever a
     * payment is built.
     */
    private var accounts: ArrayList<Account>? = ArrayList()
    /**
     * Holds the bills ticked in the list, in tick order, and is passed unchanged to the dialog,
     * the payment call and the OTP screen.
     */
    private var selectedBills: ArrayList<Bill> = ArrayList()
    lateinit var billPaymentHomeVM: BillPaymentViewModel2
    /**
     * Chooses which extras are read and, later, which bill list and biller code are used. Only one
     * of registerBillInfo and selectedCategory is ever set, and reading the other throws
     * UninitializedPropertyAccessException.
     */
    var isFromRegBills:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_post_paid_bill_payment)
        App.getInstance().setActivity(this)
        ViewModelProviders.of(this).get(BillPaymentViewModel3::class.java)
        billPaymentHomeVM = ViewModelProviders.of(this).get(BillPaymentViewModel2::class.java)
        inquireResponse = intent.getParcelableExtra("DATA_PAYLOAD")

         // A missing extra counts as false, which takes the category flow.
         isFromRegBills = intent.extras?.getBoolean("isFromRegBills")?:false
        if (isFromRegBills){
            registerBillInfo=intent.getParcelableExtra("registerBill")
            billerCode=intent.getStringExtra("billercode_data")
        }else{
            serviceProvider = intent.getParcelableExtra("service")
            biller = intent.getParcelableExtra("biller")
            selectedCategory = intent.getParcelableExtra("cat")
            denomination = intent.getParcelableExtra("deno")
        }
        intent.extras?.getBoolean("prepaid")!!
        intent.extras?.getString("refNo")!!
        // The SEP_Desc extra is required: if it is absent, the !! throws NullPointerException
        // during onCreate.
        sepDesc = intent.extras?.getString("SEP_Desc")!!

        App.getInstance().setActivity(this)
        setTitleActivity(true, R.drawable.arrow_back, getString(R.string.pay_bill))

        iv_activity.setOnClickListener(this)
        // The accounts adapter must exist before observing starts, because the observer calls
        // accountsAdapter.setAccounts.
        setupAccountsRecycler()
        observeBillPaymentHome()
        // Builds the dialog from the account at selectedAccountIndex, so accounts must already be
        // loaded. While the index is still -1 or the list is null, this throws.
        btn_pay.setOnClickListener {
            val dialog = PostPaidConfermDialog(
                selectedBills,
                accounts?.get(selectedAccountIndex)?.accountNumber!!,
                inquireResponse?.bill?.billingNo.toString(),
                this
            );
            dialog.show(supportFragmentManager, "LeagueDialog")
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning false leaves the touch unconsumed, so the bill list still scrolls as usual.
        postpaidDataRV.setOnTouchListener { v, event ->
            ScrollHelper.refresh(accRV)
            false
        }
    }

    private fun observeBillPaymentHome() {
        showProgress()
        // A null result only dismisses the progress indicator. A list is shown, and an empty list
        // hides the pay button, since no account could be charged.
        billPaymentHomeVM.fetchIntFund().observe(this, Observer { result ->
            result?.let { dismissProgress()
                this.accounts = it.accounts
                if (accounts?.size == 0) {
                    btn_pay.visibility = View.GONE
                } else {
                    btn_pay.visibility = View.VISIBLE
                }
                accountsAdapter.setAccounts(accounts)
                // Resets the selection to the carousel's first item so the index matches what is
                // on screen.
                selectedAccountIndex = 0
                addScrollListener()
                // Bills are set up only here, once accounts exist, so a bill's pay action never
                // runs without an account list.
                setupBillsAdapter()
            }?:dismissProgress()
        })
    }

    private fun setupAccountsRecycler() {
        accountsAdapter = AccountAdapter()

        accRV.setOrientation(DSVOrientation.HORIZONTAL)
        accRV.adapter = accountsAdapter

        // The centred account shows at full size while its neighbours shrink toward 90%, scaled
        // from their bottom centre.
        accRV.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }


    /**
     * Both branches set isEnabled to the given value. Only disabling shows the message, in an
     * error dialog on the app's current activity.
     */
    override fun onPayButtonStateChanged(enable: Boolean, message: String) {
        if (enable) {
            btn_pay.isEnabled = enable
            BilingualText.styleButton(btn_pay, this.applicationContext, true, R.drawable.shape_button_rounded_blue, R.color.bso_white)
        } else {
            btn_pay.isEnabled = enable
            BilingualText.styleButton(btn_pay, this.applicationContext, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
            DialogHelper.create(AppController.getInstance().currentActivity)
                .showErrorDialog(message)
        }
    }


    /**
     * The bill's own isSelected flag decides whether it is added or removed. Removal matches by
     * equals, so toggling the same bill twice leaves the list as it was.
     */
    override fun onBillToggled(inquiredRsponse: Bill) {
        if (inquiredRsponse.isSelected)
            selectedBills!!.add(inquiredRsponse)
        else
            selectedBills!!.remove(inquiredRsponse)

        // The button is restyled as active whenever at least one bill is ticked. Once the list is
        // empty it is disabled and greyed out.
        if(selectedBills.size != 0){
            BilingualText.styleButton(btn_pay, this.applicationContext, true, R.drawable.shape_button_rounded_blue, R.color.bso_white)
        }else{
            btn_pay.isEnabled = selectedBills.size != 0
            BilingualText.styleButton(btn_pay, this.applicationContext, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
        }
    }


    private fun addScrollListener() {
        accRV.addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

            // The carousel position becomes the paying account for the dialog and for
            // submitPayment.
            override fun onCurrentItemChanged(holder: RecyclerView.ViewHolder?, position: Int) {
                selectedAccountIndex = position
                ScrollHelper.refresh(accRV)
            }
        })
    }

    /**
     * Stays -1 until the first accounts result arrives.
     */
    private var selectedAccountIndex: Int = -1
    /**
     * Set from the intent only in the registered-bill flow. The category flow uses
     * selectedCategory.code instead.
     */
    var billerCode: String = ""
    /**
     * Empty until the first submission, which then caches the first bill's number here.
     */
    var billNumber: String = ""
    var sepDesc:String=""
    /**
     * Labels the inquired bill with a display name and binds the matching bill list to the
     * adapter.
     */
    private fun setupBillsAdapter() {
        var bill = inquireResponse?.bill

        // The bill's billerCode field is overwritten with display text. Registered bills take
        // the biller names of their first bulk bill.
        if(isFromRegBills) bill?.billerCode=BilingualText.format(registerBillInfo.bulkBills?.get(0)?.BillerADesc,registerBillInfo.bulkBills?.get(0)?.BillerEDesc)
        else{
            bill?.billerCode=BilingualText.format(selectedCategory.aDesc,selectedCategory.eDesc)
        }
        Log.d("listbulksize_2",inquireResponse?.bill?.bulkBills?.size.toString())

        // Registered bills list their entries in bulkBills, and category inquiries list them in
        // bills. For example, isFromRegBills=true with bulkBills of size 3 shows three rows.
        var bills=if(isFromRegBills)inquireResponse?.bill?.bulkBills else inquireResponse?.bill?.bills


        // If either the list or the bill is missing, the adapter is null and the list stays empty.
        val adapter =
            if (bills != null && bill != null)
                BillsAdapter(this, bills, bill,this,this)
            else null

        postpaidDataRV.adapter = adapter
    }

    /**
     * The first call takes the first bill's billingNo and caches it in billNumber, and later calls
     * reuse it. Results other than -2 show an error dialog.
     */
    fun submitPayment() {
        // Uses the carousel's current account. A null account number or currency code throws
        // NullPointerException.
        val fromAcc = accounts?.get(selectedAccountIndex)
        val accInfo = Accounts(fromAcc?.accountNumber!!, fromAcc?.currencyISOCode!!, "", "", "",
            "", "", "", "")
            if (billNumber.isEmpty()) {
                // Throws if the chosen list is null or empty, since the first element is read
                // directly.
                var billNum=if (isFromRegBills) inquireResponse?.bill?.bulkBills!!.get(0).BillingNo!! else inquireResponse?.bill?.bills!!.get(0).BillingNo!!
                billNumber=billNum
                // The biller code follows the same flow choice as the bill list.
                var bilcode=if (isFromRegBills) billerCode else selectedCategory.code
                billPaymentHomeVM.submitBulkPayment(
                    inquireResponse!!,billNum,accInfo,selectedBills,bilcode).observe(this, Observer {
                    // -2 means a one-time password is required. The body is parsed as OTPResponse
                    // and passed on with the account, the inquiry and the ticked bills.
                    if(it.apiResponse?.header?.result?.errorCode==-2){
                        var  otpResponse= Gson().fromJson(it.apiResponse?.body!!, OTPResponse::class.java)

                        var intent =  Intent(this, OTPPaymentActivity::class.java)
                        intent.putExtra("account",accInfo)
                        intent.putExtra("inquierData",inquireResponse)
                        // The extra named paidamt carries the bill number, not an amount.
                        intent.putExtra("paidamt",billNumber)
                        intent.putExtra("auth",otpResponse)
                        intent.putExtra("billeList",selectedBills)
                        intent.putExtra("billerCode",if (isFromRegBills) billerCode else selectedCategory.code)
                        intent.putExtra("SEP_Desc",sepDesc.toString())
                        startActivity(intent)
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }else{
                        DialogHelper.create(this)
                            .showErrorDialog(
                                BilingualText.format(
                                    it.apiResponse?.header?.result?.aDesc,
                                    it.apiResponse?.header?.result?.eDesc
                                )
                            )
                    }
                })
            } else {

                // Sends the same request as the first branch but reuses the cached billNumber, and
                // handles the result the same way.
                billPaymentHomeVM.submitBulkPayment(inquireResponse!!,billNumber,accInfo,selectedBills,if (isFromRegBills) billerCode else selectedCategory.code).observe(this, Observer {
                    if(it.apiResponse?.header?.result?.errorCode==-2){
                        var  otpResponse= Gson().fromJson(it.apiResponse?.body!!, OTPResponse::class.java)

                        var intent =  Intent(this, OTPPaymentActivity::class.java)
                        intent.putExtra("account",accInfo)
                        intent.putExtra("inquierData",inquireResponse)
                        intent.putExtra("paidamt",billNumber)
                        intent.putExtra("auth",otpResponse)
                        intent.putExtra("billeList",selectedBills)
                        intent.putExtra("billerCode",if (isFromRegBills) billerCode else selectedCategory.code)
                        intent.putExtra("SEP_Desc",sepDesc.toString())
                        startActivity(intent)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }else{
                        DialogHelper.create(this)
                            .showErrorDialog(
                                BilingualText.format(
                                    it.apiResponse?.header?.result?.aDesc,
                                    it.apiResponse?.header?.result?.eDesc
                                )
                            )
                    }
                })
            }
    }

    /**
     * A false payNow does nothing, and the screen stays open for another try.
     */
    override fun onPayConfirmed(payNow: Boolean) {
        if(payNow){
            submitPayment()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Only the back icon is handled, and a null view throws because of the !!.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_activity -> {
                finish()
            }
        }
    }

}
