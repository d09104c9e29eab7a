package unnamed

import androidx.drawerlayout.widget.DrawerLayout

/**
 * Keeps a drawer from being opened by a swipe; it then opens only from the toolbar button.
 */
object DrawerLockHelper {
    fun lock(drawer: DrawerLayout) {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
