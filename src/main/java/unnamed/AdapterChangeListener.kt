package unnamed

/**
 * Told by the transfer amount adapters whenever an amount row changes: the number of rows and the
 * amounts typed so far, index-aligned with the rows.
 */
interface AdapterChangeListener {
    fun onAmountsChanged(position: Int, transferAmounts: ArrayList<String>)
}
