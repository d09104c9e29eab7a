package unnamed;

import android.media.browse.MediaBrowser;

public class MediaBrowserBridge {
    /**
     * A platform subscription callback that holds the listener it forwards to.
     */
    public static class SubscriptionProxy<T extends SubscriptionListener>
            extends MediaBrowser.SubscriptionCallback {
        protected final T callback;

        public SubscriptionProxy(T callback) {
            this.callback = callback;
        }
    }

    public interface SubscriptionListener {
    }
}
