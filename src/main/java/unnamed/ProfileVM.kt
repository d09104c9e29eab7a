/*
 * Builds nested RequestParams2 maps for the signed-in customer's profile and hands them to
 * ApiRepository for three jobs: reading the profile, looking up option lists by LookUpName, and
 * submitting an edited profile. Each call keeps the LiveData the repository returns in a public
 * field and also returns it, so the caller observes the result. The customer identity (CustID,
 * CID, RID and more) always comes from SessionHolder.getCustProfile(). That profile must be set
 * before fetchProfile or submitProfile runs. isValidEmail and dateOnly are plain string helpers
 * that touch no state.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData

class ProfileVM : BaseViewModel(){

    private var repository = ApiRepository();
    /**
     * Each of these fields stays null until its method first runs, and after that holds the
     * LiveData from the latest call.
     */
    var profile : LiveData<ProfileResponse>? = null;
    /**
     * Both fetchOccupations and fetchMaritalStatuses write this field, so it holds whichever of
     * the two lookups ran last.
     */
    var occupations : LiveDataResult<OptionsResponse2>? =null;
    var baseResponse : LiveData<BaseResponse>? =null;

    fun isValidEmail(target: String): Boolean {
            // TextUtils.isEmpty is true for null or zero length, so an empty string returns false
            // before the pattern is tried; otherwise the whole string must match the platform
            // EMAIL_ADDRESS pattern.
            return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
    }


    // Keeps only the date part, i.e. everything before the "T" separator
    fun dateOnly(date : String):String
    {
        // For "abcTxyz" indexOf gives 3, so the result is "abc"; with no "T" indexOf returns -1
        // and substring(0, -1) throws StringIndexOutOfBoundsException, and a leading "T" gives an
        // empty string.
        val d = date.substring(0,date.indexOf("T"))
        return d;
    }

    /**
     * Sends CustID, CID and RID nested under a CustProfile key; each !! throws
     * NullPointerException if the session holds no customer profile.
     */
    fun fetchProfile() : LiveData<ProfileResponse>
    {
        val request = RequestParams2()
        val requestParams = RequestParams2()
        requestParams.putString("CustID",SessionHolder.getCustProfile()!!.getCustID())
        requestParams.putNumber("CID",SessionHolder.getCustProfile()!!.getCID())
        requestParams.putNumber("RID",SessionHolder.getCustProfile()!!.getRID())
        request.putObject("CustProfile",requestParams)
        profile = repository.getCustomerProfileLookUp(request)
        return profile as LiveData<ProfileResponse>
    }


    /**
     * Same request shape as fetchMaritalStatuses; only the LookUpName value differs, and both go
     * through getBranchLookUp.
     */
    fun fetchOccupations() : LiveDataResult<OptionsResponse2>
    {
        val request = RequestParams2()
        request.putString("LookUpName","Occupation")
        occupations = repository.getBranchLookUp(request)
        return occupations as LiveDataResult<OptionsResponse2>

    }

    fun fetchMaritalStatuses() : LiveDataResult<OptionsResponse2>
    {
        val request = RequestParams2()
        request.putString("LookUpName","MaritalStatus")
        occupations = repository.getBranchLookUp(request)
        return occupations as LiveDataResult<OptionsResponse2>
    }


    /**
     * The parameter named email carries the whole edited profile; only its getCustProfile() fields
     * are read.
     */
    fun submitProfile(email : ProfileResponse) : LiveData<BaseResponse>
    {

        val request = RequestParams2()
        val custRequest = RequestParams2()
        val profileRequest = RequestParams2()
        // The top level ends up with four keys: StepNumber, CustProfile, Request and SrvId.
        request.putNumber("StepNumber",2)

        // Identity fields come from the session profile, not from the edited one, so the caller
        // cannot change them.
        custRequest.putString("CustID",SessionHolder.getCustProfile()!!.getCustID())
        custRequest.putNumber("CID",SessionHolder.getCustProfile()!!.getCID())
        custRequest.putString("CustMnemonic",SessionHolder.getCustProfile()!!.getCustMnemonic())
        custRequest.putNumber("SrvID",SessionHolder.getCustProfile()!!.getSrvID())
        custRequest.putNumber("RID",SessionHolder.getCustProfile()!!.getRID())
        custRequest.putNumber("CustType",SessionHolder.getCustProfile()!!.getCustType())
        custRequest.putString("CustStatus",SessionHolder.getCustProfile()!!.getCustStatus())
        custRequest.putString("RepID",SessionHolder.getCustProfile()!!.getRepID())

        // Request gets only the edited fields, with the same keys and getters that are copied into
        // custRequest below.
        profileRequest.putString("EMail",email.getCustProfile().getEMail())
        profileRequest.putString("Branch",email.getCustProfile().getBranch())
        profileRequest.putString("AName",email.getCustProfile().getAName())
        profileRequest.putString("EName",email.getCustProfile().getEName())
        profileRequest.putString("ANameShort",email.getCustProfile().getANameShort())
        profileRequest.putString("Address1",email.getCustProfile().getAddress1())
        profileRequest.putString("Address2",email.getCustProfile().getAddress2())
        profileRequest.putString("BirthDate",email.getCustProfile().getBirthDate())
        profileRequest.putBoolean("CarOwnerShip",email.getCustProfile().isCarOwnerShip())
        profileRequest.putString("DocNo",email.getCustProfile().getDocNo())
        profileRequest.putString("ENameShort",email.getCustProfile().getENameShort())
        profileRequest.putBoolean("Gender",email.getCustProfile().isGender())
        profileRequest.putString("MaritalStatus",email.getCustProfile().getMaritalStatus())
        profileRequest.putString("MobileNumber",email.getCustProfile().getMobileNumber())
        profileRequest.putString("MobileNumberMasked",email.getCustProfile().getMobileNumberMasked())
        profileRequest.putString("Nationality",email.getCustProfile().getNationality())
        profileRequest.putString("Occupation",email.getCustProfile().getOccupation())
        profileRequest.putNumber("TermsAndCondition",email.getCustProfile().getTermsAndCondition())
        profileRequest.putString("Lang",email.getCustProfile().getLang())
        profileRequest.putString("ISOCode",email.getCustProfile().getISOCode())
        profileRequest.putString("ISOCode2",email.getCustProfile().getISOCode2())
        profileRequest.putString("ChildNo",email.getCustProfile().getChildNo())

        // After the session identity keys, CustProfile gets the same edited fields again, so it
        // carries identity and edits together.
        custRequest.putString("EMail",email.getCustProfile().getEMail())
        custRequest.putString("Branch",email.getCustProfile().getBranch())
        custRequest.putString("AName",email.getCustProfile().getAName())
        custRequest.putString("EName",email.getCustProfile().getEName())
        custRequest.putString("ANameShort",email.getCustProfile().getANameShort())
        custRequest.putString("Address1",email.getCustProfile().getAddress1())
        custRequest.putString("Address2",email.getCustProfile().getAddress2())
        custRequest.putString("BirthDate",email.getCustProfile().getBirthDate())
        custRequest.putBoolean("CarOwnerShip",email.getCustProfile().isCarOwnerShip())
        custRequest.putString("DocNo",email.getCustProfile().getDocNo())
        custRequest.putString("ENameShort",email.getCustProfile().getENameShort())
        custRequest.putBoolean("Gender",email.getCustProfile().isGender())
        custRequest.putString("MaritalStatus",email.getCustProfile().getMaritalStatus())
        custRequest.putString("MobileNumber",email.getCustProfile().getMobileNumber())
        custRequest.putString("MobileNumberMasked",email.getCustProfile().getMobileNumberMasked())
        custRequest.putString("Nationality",email.getCustProfile().getNationality())
        custRequest.putString("Occupation",email.getCustProfile().getOccupation())
        custRequest.putNumber("TermsAndCondition",email.getCustProfile().getTermsAndCondition())
        custRequest.putString("Lang",email.getCustProfile().getLang())
        custRequest.putString("ISOCode",email.getCustProfile().getISOCode())
        custRequest.putString("ISOCode2",email.getCustProfile().getISOCode2())
        custRequest.putString("ChildNo",email.getCustProfile().getChildNo())

        // Both nested maps must be filled before they are attached here, since nothing is added to
        // them afterwards.
        request.putObject("CustProfile",custRequest)
        request.putObject("Request",profileRequest)
        request.putString("SrvId","CustProf")

        baseResponse = repository.updateCustomerProfile(request)
        return baseResponse as LiveData<BaseResponse>
    }

}
