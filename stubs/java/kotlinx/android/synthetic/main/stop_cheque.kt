// Stands in for the kotlin-android-extensions synthetic views of layout/stop_cheque.xml (import kotlinx.android.synthetic.main.stop_cheque.*):
// one property per view id that StopChequeRequest.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.stop_cheque

import android.a2a.com.bso.R
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Fragment.recycler: DiscreteScrollView get() = requireView().findViewById<DiscreteScrollView>(R.id.recycler)!!
val Fragment.stopDate: TextView get() = requireView().findViewById<TextView>(R.id.stopDate)!!
val Fragment.NumberOfPageSpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.NumberOfPageSpinner)!!
val Fragment.btn_stop_cheque: Button get() = requireView().findViewById<Button>(R.id.btn_stop_cheque)!!
