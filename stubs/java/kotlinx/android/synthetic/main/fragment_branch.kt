// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_branch.xml (import kotlinx.android.synthetic.main.fragment_branch.*):
// one property per view id that BranchFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.fragment_branch

import android.a2a.com.bso.R
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.pb: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.pb)!!
val Fragment.searchView_branches: EditText get() = requireView().findViewById<EditText>(R.id.searchView_branches)!!
val Fragment.cv_nearest: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.cv_nearest)!!
val Fragment.tv_near_branch: TextView get() = requireView().findViewById<TextView>(R.id.tv_near_branch)!!
val Fragment.rv_near_branch: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_near_branch)!!
val Fragment.cv_all_branch: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.cv_all_branch)!!
val Fragment.tv_al_branch: TextView get() = requireView().findViewById<TextView>(R.id.tv_al_branch)!!
val Fragment.rv_all_branch: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_all_branch)!!
