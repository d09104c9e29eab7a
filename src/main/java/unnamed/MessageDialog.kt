package unnamed

import android.content.Context

/**
 * A ConfirmDialog whose one button is the platform's "OK".
 */
class MessageDialog(context: Context, title: String, msg: String, onPositive: () -> Unit) :
    ConfirmDialog(context, title, context.getString(android.R.string.ok), msg, onPositive)
