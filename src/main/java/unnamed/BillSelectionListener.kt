package unnamed

import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill

/**
 * Told by BillsAdapter when a bill is checked or unchecked; the bill's isSelected flag already
 * holds the new state.
 */
interface BillSelectionListener {
    fun onBillToggled(inquiredRsponse: Bill)
}
