package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import interstitial.InterstitialAdService;

import base.BaseViewModel;

/**
 * Base of the screens: inflates the layout named by getLayoutId through data binding, keeps the
 * binding in {@code binding} and lets the screen bind its view model before the view is handed
 * out.
 */
public abstract class BaseFragment<V extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    /**
     * Set by the component when the fragment is injected.
     */
    public InterstitialAdService adService;

    /**
     * The binding of the current view; set in onCreateView, before initBinding runs.
     */
    public B binding;

    public abstract int getLayoutId();

    /**
     * Hands the view model and the lifecycle owner to the new binding.
     */
    public abstract void initBinding();

    /**
     * Runs once the binding is set up; empty unless a screen needs it.
     */
    public void onViewBindingReady() {
    }

    /**
     * Runs when the view is destroyed; empty unless a screen holds something to release.
     */
    public void releaseResources() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initBinding();
        onViewBindingReady();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }
}
