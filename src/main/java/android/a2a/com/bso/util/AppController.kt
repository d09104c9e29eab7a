/*
 * Keeps the currently shown activity so its progress indicator can be dismissed from outside it;
 * getInstance hands out the one object built in the companion.
 */
package android.a2a.com.bso.util

import android.a2a.com.bso.view.ui.base.BaseActivity
import android.app.Activity
import android.app.Application

class AppController : Application() {

    var currentActivity: Activity? = null

    fun notifyCurrentActivity() {
        currentActivity?.let {
            (it as BaseActivity).dismissProgress()
        }

    }

    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        private val INSTANCE = AppController()

        fun getInstance(): AppController {
            return INSTANCE
        }
    }
}
