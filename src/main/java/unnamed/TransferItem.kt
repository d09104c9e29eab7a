package unnamed

/**
 * One transfer of a bulk request: from and to account numbers, amount, both currencies, and
 * whether the beneficiary is trusted.
 */
data class TransferItem(
    val fromAcc: String,
    val toAcc: String,
    val amount: String?,
    val fromCurr: String,
    val toCurr: String,
    val isTrusted: Boolean
)
