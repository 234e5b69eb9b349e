/*
 * Returns the ViewModelStore of whatever the wrapped supplier yields, which must be a
 * ViewModelStoreOwner or the cast fails; the store is null-checked before being returned.
 * HomeFragment hands it to its lazy view model factory.
 */
package com.talberen.game2048.presentation.ui.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.component.NullChecks;
import app.func.Supplier;
import kotlin.jvm.internal.Lambda;

/**
 * Provide fragment view model store
 */
public final class ViewModelStoreProvider extends Lambda implements Supplier {
    public final Supplier fragmentProvider;

    @Override
    public Object get() {
        ViewModelStore store = ((ViewModelStoreOwner)this.fragmentProvider.get()).getViewModelStore();
        NullChecks.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Supplier fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
