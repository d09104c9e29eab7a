/*
 * Adapts framework MediaBrowser subscription callbacks to a MediaCallback. wrapCallback wraps the
 * callback in a CallbackAdapter. On an error or a children-loaded event, the adapter first runs
 * MediaSessionCompat.ensureClassLoader on the incoming Bundle and then forwards the same arguments
 * to the callback's matching onError2 or onChildrenLoaded2 method.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserUtils {
    public static Object wrapCallback(MediaCallback callback) {
        return new CallbackAdapter<>(callback);
    }

    public static class CallbackAdapter<T extends MediaCallback>
            extends MediaBrowserBridge.SubscriptionProxy<T> {
        public CallbackAdapter(T callback) {
            super(callback);
        }

        @Override
        public void onError(String mediaId, Bundle extras) {
            // The bundle goes to MediaSessionCompat.ensureClassLoader before the callback sees it.
            MediaSessionCompat.ensureClassLoader(extras);
            ((MediaCallback) this.callback).onError2(mediaId, extras);
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children,
                                     Bundle options) {
            // Options gets the same class-loader step as the extras in onError before they reach
            // the callback.
            MediaSessionCompat.ensureClassLoader(options);
            ((MediaCallback) this.callback).onChildrenLoaded2(parentId, children, options);
        }
    }

    public interface MediaCallback extends MediaBrowserBridge.SubscriptionListener {
        void onError2(String mediaId, Bundle extras);

        /**
         * Children is typed List<?> so the framework's List of MediaItem can be passed through
         * unchanged.
         */
        void onChildrenLoaded2(String parentId, List<?> children,
                               Bundle options);
    }
}
