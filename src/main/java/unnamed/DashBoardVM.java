/*
 * Supplies the dashboard screen's data and timestamp helpers: loadProfile copies the session's
 * customer profile fields into a nested request, hands it to ApiRepository and keeps the returned
 * LiveData in profileData, while formatDate and formatTime cut a timestamp of the form
 * yyyy-MM-dd'T'HH:mm:ss into its date part and its 12-hour time.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DashBoardVM extends BaseViewModel {
	public ApiRepository repository = new ApiRepository();
	public LiveData<Dashboard> profileData;

	public final String formatDate(String date) {
		// Keeps everything before the first T; input without a T makes indexOf return -1, and
		// substring then throws StringIndexOutOfBoundsException.
		String datePart = date.substring(0, StringsKt.indexOf(date, "T", 0, false));
		return datePart;
	}


	public final String formatTime(String date) {

		try {

			SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
			String formattedDate = "";
			try {

				// The pattern with milliseconds is tried first; any failure falls back to the
				// pattern without them, and a failure there leaves the method as the
				// ParseException itself.
				formattedDate = new SimpleDateFormat("hh:mm:ss a", Locale.US).format(sdf.parse(date));
			} catch (Exception e) {
				sdf =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
				formattedDate = new SimpleDateFormat("hh:mm:ss a", Locale.US).format(sdf.parse(date));
			}
			return formattedDate;

		} catch (ParseException e) {
			throw rethrow(e);
		}
	}

	public final LiveData<Dashboard> loadProfile() {
		RequestParams2 request = new RequestParams2();
		// params becomes the CustProfile object nested inside request.
		RequestParams2 params = new RequestParams2();

		UserInfo.CustomerProfile profile = SessionHolder.getCustProfile();

		params.addString("CustID", profile.getCustID() );


		profile = SessionHolder.getCustProfile();

		params.addNumber("CID", profile.getCID());

		profile = SessionHolder.getCustProfile();

		params.addString("CustMnemonic", profile.getCustMnemonic());

		profile = SessionHolder.getCustProfile();
		params.addNumber("SrvID", profile.getSrvID());

		profile = SessionHolder.getCustProfile();
		params.addNumber("RID", profile.getRID());
		profile = SessionHolder.getCustProfile();
		params.addNumber("CustType", profile.getCustType());

		profile = SessionHolder.getCustProfile();
		params.addString("CustStatus", profile.getCustStatus());

		profile = SessionHolder.getCustProfile();
		params.addString("RepID", profile.getRepID());

		request.addObject("CustProfile", params);

		profileData = repository.getDashboard(request);
		return profileData;
	}

	// Throws a checked exception without the method having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
