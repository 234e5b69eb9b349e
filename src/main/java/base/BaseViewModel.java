package base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models. Hilt's view model factory creates them, and each lives in the
 * view model store of the fragment that asks for it.
 */
public abstract class BaseViewModel extends ViewModel {
}
