/*
 * Converts timestamp strings of the form yyyy-MM-dd'T'HH:mm:ss. formatTime re-renders the time as
 * a 12-hour clock with seconds and an AM/PM marker, and extractDatePart returns the text before
 * the first T. Both methods reject a null argument through the Kotlin checks.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateUtils {
   public static final String formatTime(String date) {
      Intrinsics.checkNotNullParameter(date, "date");
      // New formatters are built on every call, so no formatter state is shared between callers. A
      // time part of 14:05:09 comes out as 02:05:09 PM.
      SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      SimpleDateFormat targetFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
      Date originalDate;
      try {
         originalDate = originalFormat.parse(date);
      } catch (ParseException e) {
         // the parse error is passed on unchanged, without being declared
         throw DateUtils.<RuntimeException>rethrowUnchecked(e);
      }
      String formattedDate = targetFormat.format(originalDate);
      Intrinsics.checkNotNullExpressionValue(formattedDate, "formattedDate");
      return formattedDate;
   }

   public static final String extractDatePart(String date) {
      Intrinsics.checkNotNullParameter(date, "date");
      // Without a T, indexOf returns -1 and substring throws StringIndexOutOfBoundsException; a
      // leading T yields an empty string.
      int endIndex = StringsKt.indexOf(date, "T", 0, false);
      String datePart = date.substring(0, endIndex);
      Intrinsics.checkNotNullExpressionValue(datePart, "(this as java.lang.Strin…ing(startIndex, endIndex)");
      return datePart;
   }

   /**
    * The cast to T is erased, so the original checked exception is thrown unchanged; the
    * RuntimeException return type lets callers write throw so the compiler treats the branch as
    * ending.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
