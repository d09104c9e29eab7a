package unnamed

import android.app.Activity

/**
 * Start-up hook of the pre-login screen (LoginDrawerActivity.onCreate). The start needs nothing
 * more here: BaseActivity.onCreate already makes the screen AppController's current activity
 * (through which the network layer reads base_url and shows its dialogs), SecurePref takes the
 * context on each call, and UtilityCacheData builds itself on first use.
 */
object AppInitializer {
    fun init(activity: Activity) {
    }
}
