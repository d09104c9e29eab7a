/*
 * Lets the user pick a theme from a horizontal carousel, preview it as a background, and save it.
 * onCreateView fetches the SecurePref instance, and onViewCreated then reads the stored theme from
 * it and scrolls the carousel to that position. The carousel's item-changed listener copies the
 * centred position into selectedTheme, which both the save icon and the preview button read.
 * Saving writes that index to the preference store and shows a dialog whose callback restarts
 * HomeDrawerActivity and finishes the current activity.
 */
package android.a2a.com.bso.view.ui.fragments.login.preferences

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import unnamed.SecurePref
import unnamed.ThemeAdapter
import androidx.core.content.ContextCompat
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class MyThemeFragment : BaseFragment() {
    private lateinit var ivIcon: ImageView
    private lateinit var myThemeAdapter: ThemeAdapter
    /**
     * -1 means the carousel has not reported a centred item yet: saving then skips the write, and
     * the preview leaves the background unchanged.
     */
    private var selectedTheme = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupAdapter()
        // The save icon belongs to the host activity's layout, not to this fragment's view, so it
        // is looked up through the activity.
        ivIcon = activity!!.findViewById(R.id.iv_end_home)

        // Get theme stored in shared pref
        val themeSaved = securePref!!.theme

        // Scroll to the saved theme
        requireView().findViewById<DiscreteScrollView>(R.id.rv_my_theme)!!.apply {
            // The stored theme value is used directly as an adapter position, so theme indices
            // must match the carousel's item order.
            scrollToPosition(themeSaved)
        }

        ivIcon.setOnClickListener {
            // Store current theme at shared preference
            if (selectedTheme != -1)
                // Only a position reported by the carousel is written; with -1 the stored theme is
                // kept, but the success dialog is still shown.
                securePref!!.setTheme(selectedTheme)

            // Success message & return to home
            val title = getString(R.string.success)
            val confirm = getString(R.string.done)
            val message = getString(R.string.theme_updated)

            showOkCancelDialog(title, confirm, message, {
                val intent = Intent(this.activity, HomeDrawerActivity::class.java)
                startActivity(intent)
                // Finishing the current activity removes it from the back stack once the new
                // HomeDrawerActivity has been started.
                activity!!.finish()
            })
        }

        requireView().findViewById<Button>(R.id.theme_btn).apply {
            setOnClickListener {
                // Maps the centred position to a background: 0 gives theme_1, 1 gives the gradient
                // drawable, and 2 gives theme_2. Any other value, including -1, returns early and
                // leaves the background as it was.
                requireView().findViewById<LinearLayout>(R.id.theme_ll).background =
                    when (selectedTheme) {
                        0 -> ContextCompat.getDrawable(activity!!, R.color.theme_1)
                        1 -> ContextCompat.getDrawable(activity!!, R.drawable.bg_gradient)
                        2 -> ContextCompat.getDrawable(activity!!, R.color.theme_2)

                        else -> return@setOnClickListener
                    }
            }
        }

        // Until this listener reports an item, selectedTheme stays -1.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Looks up the same carousel three times to set a horizontal orientation, attach a fresh
     * ThemeAdapter and add a scale transformer. The transformer draws the centred item at 1.05x
     * and shrinks items further from the centre down to 0.8x, scaling around the bottom centre.
     */
    fun setupAdapter() {
        myThemeAdapter = ThemeAdapter()
        requireView().findViewById<DiscreteScrollView>(R.id.rv_my_theme)!!.apply {
            orientation = DSVOrientation.HORIZONTAL
        }
        requireView().findViewById<DiscreteScrollView>(R.id.rv_my_theme)!!.apply {
            setAdapter(myThemeAdapter)
        }


        requireView().findViewById<DiscreteScrollView>(R.id.rv_my_theme)!!.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }


    fun setupScrollListener() {
        requireView().findViewById<DiscreteScrollView>(R.id.rv_my_theme)!!.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(v: RecyclerView.ViewHolder?, s: Int) {
                selectedTheme = s
            }
        })
    }

    /**
     * securePref must be assigned here, because onViewCreated dereferences it with !! when it
     * reads the saved theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get storage
        securePref = SecurePref.getInstance(activity)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_theme, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
