package android.a2a.com.bso.model;

import java.io.Serializable;

import unnamed.ApiResponse;
import unnamed.JsonName;

public final class BaseResponse implements Serializable {

   /**
    * This field is bound to the JSON key "A2AResponse".
    */
   @JsonName("A2AResponse")
   public ApiResponse a2AResponse;

}
