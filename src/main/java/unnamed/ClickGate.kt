package unnamed

import android.os.SystemClock

/**
 * Lets one click through and ignores further clicks for a short time, so a double tap on the
 * buttons sharing this gate does not run their action twice.
 */
class ClickGate {
    private var lastClick: Long? = null

    fun tryPass(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last != null && now - last < INTERVAL_MS) {
            return false
        }
        lastClick = now
        return true
    }

    private companion object {
        const val INTERVAL_MS = 1000L
    }
}
