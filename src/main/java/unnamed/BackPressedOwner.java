package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to the back-press dispatcher on top of LifecycleHolder.
 */
public interface BackPressedOwner extends LifecycleHolder {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
