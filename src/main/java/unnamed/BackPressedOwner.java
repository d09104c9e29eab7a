package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adds access to the back-press dispatcher on top of LifecycleOwner.
 */
public interface BackPressedOwner extends LifecycleOwner {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
