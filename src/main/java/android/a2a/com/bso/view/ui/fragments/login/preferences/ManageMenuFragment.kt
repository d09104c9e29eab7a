/*
 * Lets the user reorder the side-menu entries by dragging and then saves the new order. The
 * adapter gets a copy of the shared HomeDrawerActivity.menuIds, and an ItemTouchHelper built on
 * ItemTouchCallback moves its rows. Drags started from a row reach the helper through onStartDrag.
 * Tapping the activity's iv_end_home icon replaces the shared list with the adapter's order and
 * calls buildMenuIconsAndSave. After the dialog, the fragment is detached and reattached so its
 * view is rebuilt.
 */
package android.a2a.com.bso.view.ui.fragments.login.preferences

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DragStartListener
import unnamed.ItemTouchCallback
import unnamed.ManageMenuAdapter
import unnamed.ViewIds
import androidx.recyclerview.widget.ItemTouchHelper

class ManageMenuFragment : BaseFragment(), DragStartListener, View.OnClickListener {

    lateinit var manageMenuAdapter: ManageMenuAdapter
    lateinit var touchHelper: ItemTouchHelper
    lateinit var ivIcon: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivIcon = activity!!.findViewById<View>(R.id.iv_end_home) as ImageView
        ivIcon.setOnClickListener(this)
        setupRecyclerView()
        loadMenuIds()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Copies the shared ids, so dragging changes only the adapter's list until the order is saved.
     */
    fun loadMenuIds(): ArrayList<Int> {
        val menuIds: ArrayList<Int> = ArrayList<Int>()
        for (i in HomeDrawerActivity.menuIds) {
            menuIds.add(i)
        }
        return menuIds
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context!!)
        requireView().findViewById<RecyclerView>(ViewIds.rv_menu_manage).setLayoutManager(layoutManager)
        // The fragment passes itself as the DragStartListener, so the adapter's drag requests come
        // back to onStartDrag.
        manageMenuAdapter = ManageMenuAdapter(this)
        manageMenuAdapter.setItems(loadMenuIds())
        val callback = ItemTouchCallback(manageMenuAdapter)
        touchHelper = ItemTouchHelper(callback)
        // The touch helper is attached to the same RecyclerView that shows the adapter, so swipe
        // and move callbacks act on its items.
        touchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(ViewIds.rv_menu_manage))
        requireView().findViewById<RecyclerView>(ViewIds.rv_menu_manage).setAdapter(manageMenuAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_menu, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_end_home) {
            // The old shared list is emptied, and the static reference then points to the
            // adapter's reordered items.
            HomeDrawerActivity.menuIds.clear()
            HomeDrawerActivity.menuIds = manageMenuAdapter.getItems()
            HomeDrawerActivity.buildMenuIconsAndSave(activity!!)
            showOkCancelDialog(getString(R.string.success), getString(R.string.done), getString(R.string.side_menu_updated)) {
                val fm = fragmentManager!!
                val ft = fm.beginTransaction()
                // Detaching and reattaching recreates the view, so onViewCreated runs again and
                // reloads the list from the updated shared ids.
                ft.detach(this)
                ft.attach(this)
                ft.commit()
            }
        }
    }

}
