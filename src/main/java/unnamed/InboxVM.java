/*
 * Three request builders for mail: two email requests that differ only in the Enabled value and
 * the field that keeps their result, and a mail-list load. Each builds a tree of RequestParams2
 * objects from the session's customer profile, passes it to the repository, stores the returned
 * LiveData in a public field and returns it. The calls need no particular order; each call
 * replaces only its own field.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

/**
 * Builds request parameter trees from the session's customer profile and exposes the repository's
 * LiveData.
 */
public final class InboxVM extends BaseViewModel {

  /**
   * Latest result of sendNotificationEmailEnabled.
   */
  public LiveData<BaseResponse> notificationData;
  /**
   * Latest result of loadCustomerProfile.
   */
  public LiveData<InboxResponse> profileData;
  /**
   * Latest result of sendNotificationEmail.
   */
  public LiveData<BaseResponse> reminderData;
  public ApiRepository repository = new ApiRepository();

  /**
   * The request body is {CustProfile: {CustID, CID, RID}, StepNumber: 3, Email: {ID, Text,
   * Subject, Enabled: 2}}.
   */
  public final LiveData<BaseResponse> sendNotificationEmail(
      int inBxId,
      String text,
      String subject) {
     // A null text or subject throws here, before any request is built.
     Intrinsics.checkNotNullParameter(text, "text");
     Intrinsics.checkNotNullParameter(subject, "subject");
     // requestParams is the outer body; requestProfile and email become its CustProfile and Email
     // members.
     RequestParams2 requestParams = new RequestParams2();
     RequestParams2 requestProfile = new RequestParams2();
     RequestParams2 email = new RequestParams2();
    // Enabled is 2 here and 1 in sendNotificationEmailEnabled; otherwise the two requests are
    // built the same way.
    email.putInt("ID", inBxId);
    email.putString("Text", text);
    email.putString("Subject", subject);
    email.putInt("Enabled", 2);

    // The profile is read from the session again before each field, and a null at any read throws
    // NullPointerException.
    UserInfo.CustomerProfile customerProfile2 = SessionHolder.getCustProfile();
    if (customerProfile2 == null) {
      Intrinsics.throwNpe();
    }
    // CustID is sent as a string, while CID and RID below are sent as ints.
    requestProfile.putString("CustID", customerProfile2.getCustID());

    UserInfo.CustomerProfile customerProfile3 = SessionHolder.getCustProfile();
    if (customerProfile3 == null) {
      Intrinsics.throwNpe();
    }
    requestProfile.putInt("CID", customerProfile3.getCID());

    UserInfo.CustomerProfile customerProfile4 = SessionHolder.getCustProfile();
    if (customerProfile4 == null) {
      Intrinsics.throwNpe();
    }
    requestProfile.putInt("RID", customerProfile4.getRID());

    requestParams.putObject("CustProfile", requestProfile);
    // Both email requests send StepNumber 3 along with CustProfile and Email.
    requestParams.putInt("StepNumber", 3);
    requestParams.putObject("Email", email);
    // The result is kept in reminderData as well as returned, and a null from the repository
    // throws.
    reminderData = this.repository.resendMail(requestParams);
    LiveData<BaseResponse> data = reminderData;
    if (data == null) {
      Intrinsics.throwNpe();
    }
    return data;
  }

  /**
   * Same body as sendNotificationEmail except that Email.Enabled is 1.
   */
  public final LiveData<BaseResponse> sendNotificationEmailEnabled(
      int inBxId,
      String text,
      String subject) {
     Intrinsics.checkNotNullParameter(text, "text");
     Intrinsics.checkNotNullParameter(subject, "subject");
     RequestParams2 params = new RequestParams2();
     RequestParams2 CustomerProfile = new RequestParams2();
     RequestParams2 Email = new RequestParams2();
    Email.putInt("ID", inBxId);
    Email.putString("Text", text);
    Email.putString("Subject", subject);
    Email.putInt("Enabled", 1);

    UserInfo.CustomerProfile customerProfile2 = SessionHolder.getCustProfile();
    if (customerProfile2 == null) {
      Intrinsics.throwNpe();
    }
    CustomerProfile.putString("CustID", customerProfile2.getCustID());

    UserInfo.CustomerProfile customerProfile3 = SessionHolder.getCustProfile();
    if (customerProfile3 == null) {
      Intrinsics.throwNpe();
    }
    CustomerProfile.putInt("CID", customerProfile3.getCID());

    UserInfo.CustomerProfile customerProfile4 = SessionHolder.getCustProfile();
    if (customerProfile4 == null) {
      Intrinsics.throwNpe();
    }
    CustomerProfile.putInt("RID", customerProfile4.getRID());

    params.putObject("CustProfile", CustomerProfile);
    params.putInt("StepNumber", 3);
    params.putObject("Email", Email);
    // This result goes to notificationData, not reminderData, through the same resendMail call.
    notificationData = this.repository.resendMail(params);
    LiveData<BaseResponse> data = notificationData;
    if (data == null) {
      Intrinsics.throwNpe();
    }
    return data;
  }

  /**
   * The CustProfile here carries eight fields (CustID, CID, CustMnemonic, SrvID, RID, CustType,
   * CustStatus, RepID), against three in the email requests.
   */
  public final LiveData<InboxResponse> loadCustomerProfile() {
    // Sends only CustProfile, with no StepNumber, to getMailItems, and keeps the result in
    // profileData.
    RequestParams2 params = new RequestParams2();
    RequestParams2 Profile = new RequestParams2();

    UserInfo.CustomerProfile customerProfile2 = SessionHolder.getCustProfile();
    if (customerProfile2 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putString("CustID", customerProfile2.getCustID());

    UserInfo.CustomerProfile customerProfile3 = SessionHolder.getCustProfile();
    if (customerProfile3 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putInt("CID", customerProfile3.getCID());

    UserInfo.CustomerProfile customerProfile4 = SessionHolder.getCustProfile();
    if (customerProfile4 == null) {
      Intrinsics.throwNpe();
    }
    // CustMnemonic, CustStatus and RepID go as strings; SrvID and CustType go as ints.
    Profile.putString("CustMnemonic", customerProfile4.getCustMnemonic());

    UserInfo.CustomerProfile customerProfile5 = SessionHolder.getCustProfile();
    if (customerProfile5 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putInt("SrvID", customerProfile5.getSrvID());

    UserInfo.CustomerProfile customerProfile6 = SessionHolder.getCustProfile();
    if (customerProfile6 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putInt("RID", customerProfile6.getRID());

    UserInfo.CustomerProfile customerProfile7 = SessionHolder.getCustProfile();
    if (customerProfile7 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putInt("CustType", customerProfile7.getCustType());

    UserInfo.CustomerProfile customerProfile8 = SessionHolder.getCustProfile();
    if (customerProfile8 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putString("CustStatus", customerProfile8.getCustStatus());

    UserInfo.CustomerProfile customerProfile9 = SessionHolder.getCustProfile();
    if (customerProfile9 == null) {
      Intrinsics.throwNpe();
    }
    Profile.putString("RepID", customerProfile9.getRepID());

    params.putObject("CustProfile", Profile);
    // The reply is parsed as an InboxResponse, whose lists back the inbox, sent and trash views.
    profileData = this.repository.getMailItems(params);
    LiveData<InboxResponse> data = profileData;
    if (data == null) {
      Intrinsics.throwNpe();
    }
    return data;
  }
}
