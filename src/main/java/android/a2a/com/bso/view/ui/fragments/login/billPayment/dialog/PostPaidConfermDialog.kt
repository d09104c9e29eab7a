/*
 * Shows a list of postpaid bills in a dialog, adds up their due amounts and fees, and reports the
 * user's pay confirmation to the caller through PayListener without paying anything itself.
 * onCreate closes the dialog again if it is being restored from saved state. onCreateDialog and
 * onCreateView remove the title bar and clear the window background. onViewCreated then fills the
 * list, the account number and the three totals and wires the pay and close buttons, and
 * onActivityCreated widens the window to the full screen width.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.dialog

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import unnamed.ClickGate
import unnamed.ConfermDialogAdapter
import unnamed.BilingualText
import unnamed.ClickBinder

/**
 * Confirmation dialog for paying a list of postpaid bills; the payment itself is left to the
 * listener. The defaults give the no-argument constructor that the system recreates it with.
 */
class PostPaidConfermDialog(var billsList: ArrayList<Bill> = ArrayList(), var accNo: String = "", var BillingNo: String = "", val listener: PayListener? = null) : DialogFragment(){


    /**
     * Running sums in the bills' own amounts; onViewCreated fills them and shows each one followed
     * by the currency string.
     */
    var totalDue = 0.0
    var totalFees = 0.0
    var grandTotal = 0.0
    /**
     * Passed to ClickBinder.bind together with the pay button.
     */
    private val debouncer = ClickGate()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before any content is set, so this happens while
        // the dialog is being built.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  confermDoalogAdapter: ConfermDialogAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is no longer attached to an activity.
        confermDoalogAdapter = ConfermDialogAdapter(billsList, activity!!, BillingNo)
        val recycler = view.findViewById<RecyclerView>(R.id.confarm_recycler)
        recycler.adapter = confermDoalogAdapter
        val btnPay = view.findViewById<Button>(R.id.btn_pay)

        BilingualText.styleButton(
            btnPay,
            activity!!,
            true,
            R.drawable.shape_button_rounded_blue, R.color.bso_white
        )
        // The click shows the progress bar and passes true to the listener. With no listener
        // nothing else happens and the bar stays visible.
        ClickBinder.bind(btnPay, debouncer) {
            val progressPar = view.findViewById<ProgressBar>(R.id.progressPar)
            progressPar.visibility = View.VISIBLE
            listener?.onPayConfirmed(true)
        }
        val accNoText = view.findViewById<TextView>(R.id.accountNo)
        accNoText.text = accNo
        // A null amount counts as 0.0. For example, dues of 100 and 50 with fees of 5 and null
        // give totalDue 150.0, totalFees 5.0 and grandTotal 155.0.
        for (it in billsList) { //formula to calc total bill
            totalDue = totalDue + (it.dueAmount?.toDouble() ?: 0.0)
            totalFees = totalFees +  (it.feesAmt?.toDouble() ?: 0.0)
        }
        grandTotal = totalDue  + totalFees

        val totalDueAmt = view.findViewById<TextView>(R.id.txv_total_dueAmt)
        // Double.toString always keeps a decimal part, so this shows text such as "150.0" followed
        // by the currency.
        totalDueAmt.text = totalDue.toString() + " " + getString(R.string.syp_currancy)

        val totalFeesAmt = view.findViewById<TextView>(R.id.total_feesAmt)
        totalFeesAmt.text = totalFees.toString() + " " + getString(R.string.syp_currancy)

        val totalAmt = view.findViewById<TextView>(R.id.txv_total_Amt)
        totalAmt.text = grandTotal.toString() + " " + getString(R.string.syp_currancy)
        // Closing hides the progress bar that the pay button may have shown.
        view.findViewById<ImageView>(R.id.close).setOnClickListener{
            dialog!!.dismiss()
            val progressPar = view.findViewById<ProgressBar>(R.id.progressPar)
            progressPar.visibility = View.GONE
        }
    }

    /**
     * Implemented by the caller, which does the payment; this dialog only ever passes true.
     */
    interface PayListener {
        fun onPayConfirmed(confirmPaied:Boolean)
    }
     override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copying the current attributes first means only the width and height change.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog!!.window!!.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        dialog!!.setCancelable(true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated without its bills and listener: closed, so the user confirms again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.post_paid_builk_inquier_dialog, container, false)
        val dialog: Dialog? = dialog
        // The fragment may have no dialog or window yet, so both are checked before the window is
        // styled.
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
