// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_atm.xml (import kotlinx.android.synthetic.main.fragment_atm.*):
// one property per view id that AtmFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.fragment_atm

import android.a2a.com.bso.R
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.pa: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.pa)!!
val Fragment.searchView_atms: EditText get() = requireView().findViewById<EditText>(R.id.searchView_atms)!!
val Fragment.cv_nearest: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.cv_nearest)!!
val Fragment.textView: TextView get() = requireView().findViewById<TextView>(R.id.textView)!!
val Fragment.rv_near_atm: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_near_atm)!!
val Fragment.cv_all_atm: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.cv_all_atm)!!
val Fragment.textView2: TextView get() = requireView().findViewById<TextView>(R.id.textView2)!!
val Fragment.rv_all_atm: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_all_atm)!!
