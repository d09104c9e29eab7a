// Stands in for the kotlin-android-extensions synthetic views of layout/request_chequebook.xml (import kotlinx.android.synthetic.main.request_chequebook.*):
// one property per view id that ChequebookRequest.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.request_chequebook

import android.a2a.com.bso.R
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Fragment.recycler_cheque_book: DiscreteScrollView get() = requireView().findViewById<DiscreteScrollView>(R.id.recycler_cheque_book)!!
val Fragment.NumberOfBooksSpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.NumberOfBooksSpinner)!!
val Fragment.NumberOfPageSpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.NumberOfPageSpinner)!!
val Fragment.sp_language: Spinner get() = requireView().findViewById<Spinner>(R.id.sp_language)!!
val Fragment.sp_branch: Spinner get() = requireView().findViewById<Spinner>(R.id.sp_branch)!!
val Fragment.btn_request_cheque: Button get() = requireView().findViewById<Button>(R.id.btn_request_cheque)!!
