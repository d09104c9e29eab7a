package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The LiveData a repository call returns and later fills with the reply (or null on failure).
 */
public class LiveDataResult<T> extends MutableLiveData<T> {
}
