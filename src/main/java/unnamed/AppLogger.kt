package unnamed

import android.util.Log

/**
 * Writes the app's caught-exception messages to the debug log.
 */
object AppLogger {
    fun log(message: String?) {
        Log.d("AppLogger", message.toString())
    }
}
