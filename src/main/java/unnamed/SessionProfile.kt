package unnamed

/**
 * The logged-in customer's CustProfile block (the eight session fields) that most requests carry.
 * Needs UtilityCacheData.userInfo, set at login; the !! throws without one.
 */
internal fun sessionProfile(): RequestParams2 {
    val profile = UtilityCacheData.userInfo!!.custProfile
    val params = RequestParams2()
    params.addProperty("CustID", profile.custID)
    params.addProperty("CID", profile.cid)
    params.addProperty("CustMnemonic", profile.custMnemonic)
    params.addProperty("SrvID", profile.srvID)
    params.addProperty("RID", profile.rid)
    params.addProperty("CustType", profile.custType)
    params.addProperty("CustStatus", profile.custStatus)
    params.addProperty("RepID", profile.repID)
    return params
}
