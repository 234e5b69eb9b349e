/*
 * Home screen fragment that binds its layout to a HomeViewModel, wires the two buttons and starts
 * loading the last game. The view model is created lazily from this fragment's own store through
 * ViewModelStoreProvider and FragmentProvider, so the first getViewModel call creates it and later
 * calls return the same one. binding comes from BaseFragment and must be non-null when initBinding
 * and onViewCreated run.
 */
package com.talberen.game2048.presentation.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.component.NullChecks;
import app.home.lastgame.BaseFragment;
import app.home.lastgame.FetchLastGame;
import app.home.lastgame.HomeClickListener;
import app.util.Launchers;
import kotlin.jvm.internal.Reflection;

import binding.FragmentHomeBinding;

import com.talberen.game2048.R;

import kotlin.Lazy;

public final class HomeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initBinding() {
        NullChecks.checkNotNull(binding);
        ((FragmentHomeBinding) binding).setViewModel(getViewModel());
        NullChecks.checkNotNull(binding);
        ((FragmentHomeBinding) binding).setLifecycleOwner(this);
    }

    @Override
    public int getLayoutId() { return layoutId; }

    public final int layoutId = R.layout.fragment_home;
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNull(binding);
        ((FragmentHomeBinding) binding).primaryButton.setOnClickListener(new HomeClickListener(this, 0));
        NullChecks.checkNotNull(binding);
        ((FragmentHomeBinding) binding).secondaryButton.setOnClickListener(new HomeClickListener(this, 1));
        HomeViewModel model = getViewModel();
        // Runs FetchLastGame in the view model's scope, so the work follows the view model's
        // lifetime rather than this view's.
        Launchers.launchDefault(ViewModelKt.getViewModelScope(model), null, 0, new FetchLastGame(model), 3, null);
    }

    @Override
    public void releaseResources() {

    }

    public HomeViewModel getViewModel() { return  ((HomeViewModel)viewModelLazy.getValue()); }
}
