/*
 * A Gson-mapped wrapper whose one field is filled from the JSON key A2AResponse. getApiResponse,
 * getResponse and getData all return that same ApiResponse object.
 */
package android.a2a.com.bso.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.ApiResponse;

public final class BaseResponse implements Serializable {

   @SerializedName("A2AResponse")
   public ApiResponse A2AResponse;

   public ApiResponse getApiResponse() {
      return A2AResponse;
   }

   public ApiResponse getResponse() {
      return A2AResponse;
   }

   public ApiResponse getData() {
      return A2AResponse;
   }
}
