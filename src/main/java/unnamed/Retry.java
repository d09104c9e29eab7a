/*
 * Runs a throwing function and reruns it while a RetryStrategy supplies a new input, returning the
 * last result; an exception from the function propagates at once.
 */
package unnamed;

import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class Retry {

    public static <TInput, TResult, TException extends Throwable> TResult
        retry(int retryCount, final TInput input, ThrowingFunction<TInput, TResult, TException> reTry, RetryStrategy<TInput, TResult> shouldRetry) throws TException {
        if(retryCount < 1)
            return reTry.invoke(input);
        else {
            TResult result;
            TInput tempInput = input;

            // A retryCount of 3 allows at most three calls; a count below 1 gives exactly one.
            do {
                result = reTry.invoke(tempInput);
                tempInput = shouldRetry.shouldRetry(tempInput, result);
            } while (tempInput != null && --retryCount >= 1);

            return result;
        }
    }
}
