/*
 * Base fragment that wires Hilt injection into the game fragment. On either onAttach it builds a
 * context wrapper tied to the fragment's component and then injects the fragment exactly once
 * through GameFragmentInjector. The component manager is created lazily under componentLock.
 * getContext, the layout inflater and the default view-model factory all go through Hilt, so views
 * and view models see the fragment component. injectOnce casts this to GameFragment, so every
 * subclass must be a GameFragment or the cast fails.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import base.BaseViewModel;
import com.talberen.game2048.presentation.ui.game.GameFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<V extends BaseViewModel, B extends ViewDataBinding> extends BaseFragment<V, B> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean useContextWrapper;
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameActivity = true;
    Context context = this.contextWrapper;
    if (context != null) {
      // Unwrap down to the hosting activity
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      // A wrapper kept from an earlier attach must unwrap to this same activity, so reattaching to
      // a different activity fails the state check.
      if (context != activity) {
        sameActivity = false;
      }
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater it = super.onGetLayoutInflater(bundle);
    // Inflating from the wrapped context lets inflated views reach the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        it,
        this
    ));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized(componentLock) {
        // The second check inside the lock stops two threads that both passed the first check from
        // building two managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      final Context surfaceContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(
          surfaceContext,
          this
      );
      // The stored flag lets getContext keep returning the wrapper after super.getContext() has
      // become null.
      useContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless useContextWrapper is set; for example, detached with the
    // flag false gives null.
    if (!(super.getContext() != null || useContextWrapper)) { return null; }
    this.ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so calls from both onAttach overloads still inject only
      // once.
      injected = true;
      ((GameFragmentInjector) generatedComponent()).injectGameFragment((GameFragment) this);
    }
  }
}
