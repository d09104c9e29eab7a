package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands a successful HTTP reply's body to onSuccess and any other HTTP
 * status to onError, then calls onComplete. A call that fails outright goes to onFailure.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(int code, String message);

    public abstract void onComplete();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(response.code(), response.message());
        }
        onComplete();
    }
}
