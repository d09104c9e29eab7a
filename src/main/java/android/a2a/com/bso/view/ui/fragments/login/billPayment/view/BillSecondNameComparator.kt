/*
 * Compares two bills by billerEDesc through compareNullable, passing the second bill first, which
 * reverses the order compareNullable alone would give.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill

import java.util.Comparator

import unnamed.compareNullable

class BillSecondNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareNullable((second as RegBill?)?.billerEDesc, (first as RegBill?)?.billerEDesc)

}
