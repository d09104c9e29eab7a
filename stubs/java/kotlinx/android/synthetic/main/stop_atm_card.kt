// Stands in for the kotlin-android-extensions synthetic views of layout/stop_atm_card.xml (import kotlinx.android.synthetic.main.stop_atm_card.*):
// one property per view id that StopATMFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.stop_atm_card

import android.a2a.com.bso.R
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Fragment.card_recycler: DiscreteScrollView get() = requireView().findViewById<DiscreteScrollView>(R.id.card_recycler)!!
val Fragment.cardTypeSpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.cardTypeSpinner)!!
val Fragment.btn_stop_atm: Button get() = requireView().findViewById<Button>(R.id.btn_stop_atm)!!
