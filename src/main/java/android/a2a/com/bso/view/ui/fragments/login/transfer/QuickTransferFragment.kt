/*
 * Lists the user's saved transfer templates and carries out the action a row asks for, either
 * delete or transfer. Templates load from QuickTransferVM into the adapter, and every later action
 * takes an index into that same transTemplates list. A type 1 template goes through
 * ConfirmationVM.fetchAccountStatement and, when accounts come back, opens SummaryActivity. A type
 * 2 template is submitted as a bulk transfer and, on code -2, opens OTPAfterLoginActivity. Both
 * requests carry formattedDate, which initDate sets when the view is created, and each shows
 * progress first and dismisses it in its observer.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.TransTemplate
import android.a2a.com.bso.view.ui.activities.login.SummaryActivity
import android.a2a.com.bso.view.ui.activities.preLogin.OTPAfterLoginActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import unnamed.BilingualText
import unnamed.ConfirmationVM
import unnamed.DialogHelper
import com.google.gson.Gson
import unnamed.ExternalResponse
import androidx.lifecycle.Observer
import unnamed.QuickTransferAdapter
import unnamed.QuickTransferVM
import unnamed.RequestParams2
import unnamed.TransferItem
import androidx.lifecycle.ViewModelProviders

class QuickTransferFragment : BaseFragment() {
    private lateinit var quickTransferAdapter: QuickTransferAdapter
    private lateinit var quickTransferVM: QuickTransferVM
    private lateinit var confirmationVM: ConfirmationVM
    /**
     * Serialized bulk-transfer response, assigned only on the -2 branch of transferBulk right
     * before openOtp reads it; reading it before that assignment throws because it is lateinit.
     */
    private lateinit var json: String
    /**
     * Holds the current year, set in initDate and used as the year part of formattedDate.
     */
    private var selectedPosition = 0
    private var month = 0
    private var day = 0
    /**
     * Templates from the last profile load; positions in this list are the indexes that
     * onTemplateAction and every action method receive.
     */
    private var transTemplates = arrayListOf<TransTemplate>()
    /**
     * Reused request lists, cleared at the start of each fetchStatement or transferBulk call.
     */
    private var transferItems = arrayListOf<TransferItem>()
    private var bulkItems = arrayListOf<TransferItem>()
    private var accountList = arrayListOf<AccountX>()
    private var quickAccountList = arrayListOf<AccountX>()
    private val calendar: Calendar = Calendar.getInstance()
    private var formattedDate = ""

    companion object {
        /**
         * Shared by all instances through the companion object; openOtp serializes it into the
         * "request" extra, and Gson writes the text null while it is unset.
         */
        var inbox: RequestParams2? = null

        fun updateInbox(request: RequestParams2?) {
            inbox = request
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupRecyclerView must run before loadQuickTransfers, because the load's observer calls
        // setItems on the lateinit adapter.
        setupRecyclerView()
        loadQuickTransfers()
        initDate()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sends the template id to loadTransaction. Code 0 shows a success dialog whose confirmation
     * empties the list and removes and detaches this fragment. Any other code except 16 shows a
     * failure dialog with eDesc. Code 16 and a null result only dismiss progress.
     */
    private fun deleteTemplate(index: Int) {
        showProgress()
        quickTransferVM.loadTransaction(transTemplates[index].id.toString()).observe(this, Observer {
            if (it != null) {
                dismissProgress()
                if (it.A2AResponse!!.header.result.errorCode == 0) {
                    dismissProgress()
                    val success = getString(R.string.success)
                    val close = getString(R.string.close)
                    val eDesc = it.A2AResponse!!.header.result.eDesc
                    showOkCancelDialog(success, close, eDesc) {
                        transTemplates = arrayListOf()
                        val ft = fragmentManager!!.beginTransaction()
                        ft.remove(this)
                        ft.detach(this)
                        ft.commit()
                    }
                    return@Observer
                } else if (it.A2AResponse?.header?.result?.errorCode != 16) {
                    dismissProgress()
                    val failed = getString(R.string.failed)
                    val close = getString(R.string.close)
                    val eDesc = it.A2AResponse!!.header.result.eDesc
                    showOkCancelDialog(failed, close, eDesc) {

                    }
                    return@Observer
                }
            }
            dismissProgress()
        })
    }

    /**
     * Builds a one-item bulk list from the template and submits it with the template's
     * recurringType and recurring values. Code 999 only dismisses progress. Code -2 stores the
     * response as json and opens OTP. Any other code except 16 shows a dialog titled success for 0
     * or failed otherwise, with the bilingual description.
     */
    private fun transferBulk(index: Int) {
        // The list always has one element, so the loop runs once at index 0; the template's single
        // currency is used for both sides.
        val amount = arrayListOf(transTemplates[index].amount.toString())
        bulkItems.clear()
        for (i in amount.indices) {
            val item = transTemplates[index].fromAcc?.let {
                transTemplates[index].toAcc?.let { it1 ->
                    amount[i].let { it2 ->
                        transTemplates[index].curr?.let { it3 ->
                            transTemplates[index].curr?.let { it4 ->
                                TransferItem(
                                    fromAcc = it,
                                    toAcc = it1,
                                    amount = it2,
                                    fromCurr = it3,
                                    toCurr = it4,
                                    isTrusted = transTemplates[index].isTrusted
                                )
                            }
                        }
                    }
                }
            }
            // Nothing is added when fromAcc, toAcc or curr is null.
            item?.let { bulkItems.add(i, it) }
        }
        showProgress()

        // The inner let yields null when recurring is null, so the elvis below dismisses progress
        // and nothing is submitted when either recurring value is missing.
        transTemplates[index].recurringType?.let {
            transTemplates[index].recurring?.let { it1 ->
                confirmationVM.submitBulkTransfer(false, it, it1, formattedDate, bulkItems, "")
                    .observe(this, Observer {
                        if (it != null) {
                            if (it.A2AResponse!!.header.result.errorCode == 999) {
                                dismissProgress()
                            } else if (it.A2AResponse!!.header.result.errorCode == -2) {
                                dismissProgress()
                                json = Gson().toJson(it)
                                this.openOtp(index)
                            } else {
                                dismissProgress()
                                val result = it.A2AResponse!!.header.result
                                // 16, the session timeout, is reported by the response checker.
                                if (result.errorCode != 16) {
                                    val title = if (result.errorCode == 0) getString(R.string.success) else getString(R.string.failed)
                                    showOkCancelDialog(title, getString(R.string.close), BilingualText.format(result.aDesc, result.eDesc)) {
                                    }
                                }
                            }
                        } else {
                            dismissProgress()
                        }
                    })
            }
        } ?: dismissProgress()
    }

    private fun setupRecyclerView() {
        // The adapter receives this fragment, and the list uses a vertical LinearLayoutManager.
        quickTransferAdapter = QuickTransferAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_quick_transfer).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_quick_transfer).adapter =
            quickTransferAdapter
    }

    private fun loadQuickTransfers() {
        showProgress()
        quickTransferVM.loadProfile().observe(this, Observer {
            if (it != null) {
                dismissProgress()
                // The cast expects the response list to be an ArrayList; an empty list shows the
                // no_quick_transfer error dialog instead of updating the adapter.
                transTemplates = it.templates as ArrayList<TransTemplate>
                if (transTemplates.size != 0) {
                    quickTransferAdapter.setItems(transTemplates)
                } else {
                    DialogHelper.create(activity)
                        .showErrorDialog(getString(R.string.no_quick_transfer))
                }
            } else {
                dismissProgress()
            }
        })
    }

    /**
     * Builds a one-item list marked not trusted and requests the account statement. Unlike
     * transferBulk, it returns before showing progress when recurringType or recurring is null.
     * Code 999 only dismisses progress; otherwise the body is parsed, and only a non-empty
     * accounts list is kept and opens the summary.
     */
    private fun fetchStatement(index: Int) {
        val amount = arrayListOf<String?>(transTemplates[index].amount.toString())
        transferItems.clear()
        for (i in amount.indices) {
            val item = TransferItem(
                fromAcc = transTemplates[index].fromAcc,
                toAcc = transTemplates[index].toAcc,
                amount = amount[i],
                fromCurr = transTemplates[index].curr,
                toCurr = transTemplates[index].curr,
                isTrusted = false
            )
            transferItems.add(i, item)
        }
        val recurringType = transTemplates[index].recurringType
        val recurring = transTemplates[index].recurring
        if (recurringType == null || recurring == null) {
            return
        }
        showProgress()
        confirmationVM.fetchAccountStatement(
            recurringType,
            recurring,
            formattedDate,
            transferItems
        ).observe(this, Observer {
            if (it != null) {
                if (it.A2AResponse!!.header.result.errorCode == 999) {
                    dismissProgress()
                } else {
                    dismissProgress()
                    val parser = Gson()
                    // The payload is the response body, parsed into
                    // ExternalResponse.
                    val base = parser.fromJson(it.A2AResponse?.body, ExternalResponse::class.java)
                    // A null body, null accounts or an empty list ends here with no dialog.
                    if (base == null || base.accounts == null || base.accounts!!.isEmpty()) {
                        return@Observer
                    } else {
                        accountList = base.accounts as ArrayList<AccountX>
                        this.openSummary(index)
                    }
                }
            } else {
                dismissProgress()
            }
        })
    }

    //Interface Listener Actions
    fun onTemplateAction(index: Int, type: String) {
        // Only "delete" and "transfer" do anything; for "transfer", template types other than 1
        // and 2 are ignored.
        Log.d("QuickTransferFragment", type)
        if (type == "delete") {
            deleteTemplate(index)
        } else if (type == "transfer") {
            when {
                (transTemplates[index].type == 1) -> {
                    fetchStatement(index)
                }
                (transTemplates[index].type == 2) -> {
                    transferBulk(index)
                }
            }
        }
    }

    //Open OTP Activity
    private fun openOtp(index: Int) {
        // Sends the template, the stored json response, the serialized inbox and the recurring
        // values; json must already be set by transferBulk.
        val intent = Intent(activity, OTPAfterLoginActivity::class.java)
        intent.putParcelableArrayListExtra("srvMsgQuick", quickAccountList)
        intent.putExtra("toAccQuick", transTemplates[index])
        intent.putExtra("BaseResponce", json)
        intent.putExtra("request", Gson().toJson(inbox))
        intent.putExtra("countEx", transTemplates[index].recurring)
        intent.putExtra("Period", transTemplates[index].recurringType)
        startActivity(intent)
    }

    //Open Summary Activity
    private fun openSummary(index: Int) {
        val intent = Intent(activity, SummaryActivity::class.java)
        // accountList is the list fetchStatement has just stored from the statement response.
        intent.putParcelableArrayListExtra("srvMsgQuick", accountList)
        intent.putExtra("toAccQuick", transTemplates[index])
        intent.putExtra("countEx", transTemplates[index].recurring)
        intent.putExtra("Period", transTemplates[index].recurringType)
        startActivity(intent)
    }

    //Init Date Paras
    private fun initDate() {
        // Year, month and day are read before the 30 days are added, so formattedDate holds
        // today's date while calendar is left 30 days ahead.
        calendar.timeInMillis = System.currentTimeMillis()
        selectedPosition = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.add(Calendar.DAY_OF_MONTH, 30)

        // MONTH is zero-based, so month < 9 means a one-digit month after adding 1. For example,
        // month 2 and day 5 give "03" and "05", and formattedDate reads 05/03/ followed by the
        // year.
        val formattedMonth = if (month < 9) "0${month + 1}" else "${month + 1}"
        val formattedDay = if (day < 10) "0$day" else "$day"
        formattedDate = "$formattedDay/$formattedMonth/$selectedPosition"
    }

    //View Model
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView runs before onViewCreated, so both fragment-scoped view models exist before
        // loadQuickTransfers uses them.
        quickTransferVM = ViewModelProviders.of(this).get(QuickTransferVM::class.java)
        confirmationVM = ViewModelProviders.of(this).get(ConfirmationVM::class.java)
        return inflater.inflate(R.layout.fragment_quick_transfer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
