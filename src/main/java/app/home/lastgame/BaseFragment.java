package app.home.lastgame;

import androidx.databinding.ViewDataBinding;

import app.game.ui.HiltBaseFragment;
import app.home.ui.HomeFragmentInjector;

import base.BaseViewModel;

import com.talberen.game2048.presentation.ui.home.HomeFragment;

/**
 * Hilt base for HomeFragment: the same context wrapping, component and view model factory as
 * HiltBaseFragment, but the component injects a HomeFragment.
 */
public abstract class BaseFragment<V extends BaseViewModel, B extends ViewDataBinding> extends HiltBaseFragment<V, B> {

    @Override
    public void injectOnce() {
        // Both onAttach overloads call this, so the flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }
}
