/*
 * Captures one response's URL, status code, exception, body and headers, and when run hands all of
 * them unchanged to the callback's onResponse.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResponseRunnable implements Runnable {
    public final ResponseCallback callback;
    public final Throwable exception;
    public final Map<String, List<String>> headers;
    public final byte[] responseBody;
    public final int statusCode;
    public final String url;

    public ResponseRunnable(String str, ResponseCallback callback, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        // A null callback is rejected at construction, so run never calls through a null callback.
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        this.statusCode = i;
        this.exception = th;
        this.responseBody = bArr;
        this.url = str;
        this.headers = map;
    }

    /**
     * The marker argument is ignored; this overload forwards to the main constructor.
     */
    public ResponseRunnable(String str, ResponseCallback callback, int i, Throwable th, byte[] bArr, Map map, DefaultConstructorMarker marker) {
        this(str, callback, i, th, bArr, map);
    }

    @Override
    public final void run() {
        this.callback.onResponse(this.url, this.statusCode, this.exception, this.responseBody, this.headers);
    }
}
