package app.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import com.talberen.game2048.presentation.ui.game.GameFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for GameFragment: wraps the context, builds the component lazily and injects exactly
 * once.
 */
public abstract class HiltBaseFragment<V extends BaseViewModel, B extends ViewDataBinding> extends BaseFragment<V, B> implements i8.b_2 {
  public ContextWrapper contextWrapper;
  public boolean useContextWrapper;
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On first attach no wrapper exists yet, so this stays true.
    boolean sameActivity = true;
    Context context = this.contextWrapper;
    if (context != null) {
      // Unwrap down to the hosting activity
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (context != activity) {
        sameActivity = false;
      }
    }
    s0.a_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater it = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(
        it,
        this
    ));
  }

  @Override
  public final Object i() {
    // Double-checked locking; the volatile field makes a fully built manager visible to other
    // threads.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.i();
  }

  public final void ensureContextWrapper() {
    // Built once and reused on later attaches, which is why onAttach(Activity) checks the wrapped
    // activity.
    if (contextWrapper == null) {
      final Context surfaceContext = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(
          surfaceContext,
          this
      );
      useContextWrapper = e8.a_2.a(super.getContext());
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
    // Null only when the fragment has no context and the wrapper flag is false.
    if (!(super.getContext() != null || useContextWrapper)) { return null; }
    this.ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g8.a_2.a(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    // Both onAttach overloads call this, so the flag keeps injection to one run.
    if (!injected) {
      injected = true;
      ((FragmentInjector) i()).inject((GameFragment) this);
    }
  }
}
