// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_inbox.xml (import kotlinx.android.synthetic.main.fragment_inbox.*):
// one property per view id that InboxFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.fragment_inbox

import android.a2a.com.bso.R
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Fragment.pinbox: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.pinbox)!!
val Fragment.searchView_inbox: SearchView get() = requireView().findViewById<SearchView>(R.id.searchView_inbox)!!
val Fragment.arrow_mail: ImageView get() = requireView().findViewById<ImageView>(R.id.arrow_mail)!!
val Fragment.invox_custom: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.invox_custom)!!
val Fragment.rv_inbox: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_inbox)!!
val Fragment.fab_new_message: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.fab_new_message)!!
