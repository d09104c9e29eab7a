package unnamed

import android.a2a.com.bso.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * The home drawer menu. Groups are the menu ids in the saved order; a group's children are the
 * entries stored under its id, and its icon is the one at the same position in menuIcons.
 */
class ExpandableAdapter(
    private val activity: Activity,
    private var menuIds: ArrayList<Int>,
    private val groupItems: HashMap<Int, List<String>>?,
    private val menuIcons: ArrayList<Drawable>
) : BaseExpandableListAdapter() {

    fun updateItems(ids: ArrayList<Int>) {
        menuIds = ids
        notifyDataSetChanged()
    }

    companion object {
        /** Title of a drawer group id (also shown by ManageMenuAdapter). */
        fun menuTitle(context: Context, menuId: Int): String = context.getString(
            when (menuId) {
                0 -> R.string.dashboard
                1 -> R.string.transfer
                2 -> R.string.request
                3 -> R.string.bill_payment
                4 -> R.string.mail
                5 -> R.string.preferences
                6 -> R.string.sign_out
                else -> R.string.calendar
            }
        )
    }

    override fun getGroupCount(): Int = menuIds.size

    override fun getChildrenCount(groupPosition: Int): Int = groupItems?.get(menuIds[groupPosition])?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = menuIds[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = groupItems!![menuIds[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_drawer_group, parent, false)
        view.findViewById<TextView>(R.id.tv_text_list).text = menuTitle(activity, menuIds[groupPosition])
        if (groupPosition < menuIcons.size) view.findViewById<ImageView>(R.id.img_icon_list).setImageDrawable(menuIcons[groupPosition])
        // Only groups with children show the arrow; it points up while the group is open.
        val arrow = view.findViewById<ImageView>(R.id.iv_arrow_down)
        arrow.visibility = if (getChildrenCount(groupPosition) > 0) View.VISIBLE else View.INVISIBLE
        arrow.rotation = if (isExpanded) 180f else 0f
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_drawer_child, parent, false)
        view.findViewById<TextView>(R.id.tv_text_child_list).text = getChild(groupPosition, childPosition) as String
        return view
    }
}
