package unnamed

/**
 * Told by BillsAdapter whether the typed paid amounts allow paying; message says why not.
 */
interface PayButtonListener {
    fun onPayButtonStateChanged(enable: Boolean, message: String)
}
