package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Common superclass of the app's view models; screens hold any of them under this type.
 */
public class BaseViewModel extends ViewModel {
}
