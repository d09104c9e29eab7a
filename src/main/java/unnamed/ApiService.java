package unnamed;

import android.a2a.com.bso.model.BaseResponse;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The one server call: a POST of a request envelope (RequestClient) to the base URL, answered by
 * an A2AResponse envelope.
 */
public interface ApiService {
    @POST(".")
    Call<BaseResponse> postRequest(@Body RequestParams2 request);

    @POST(".")
    Observable<BaseResponse> request(@Body RequestParams2 request);
}
