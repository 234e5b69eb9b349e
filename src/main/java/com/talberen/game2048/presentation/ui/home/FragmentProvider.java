/*
 * Supplies the fragment it was built with each time get is called; ViewModelStoreProvider calls it
 * to reach that fragment's view model store.
 */
package com.talberen.game2048.presentation.ui.home;

import androidx.fragment.app.Fragment;

import app.func.Supplier;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the fragment that owns the view model store
 */
public final class FragmentProvider extends Lambda implements Supplier {
    public final Fragment fragment;

    @Override
    public Object get() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
