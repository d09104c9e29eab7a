package unnamed

import android.view.View

/**
 * Runs a view's click action only when its ClickGate lets the click through.
 */
object ClickBinder {
    fun bind(view: View, gate: ClickGate, action: () -> Unit) {
        view.setOnClickListener {
            if (gate.tryPass()) {
                action()
            }
        }
    }
}
