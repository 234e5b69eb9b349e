/*
 * Lets Hilt fill MainActivity's fields. inject reaches the component through generatedComponent
 * and casts it to MainActivityInjector, which writes the fields into the activity. The component
 * manager is made lazily. The null check, then the lock, then a second check under the lock mean
 * that concurrent first calls build just one manager.
 */
package activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.MainActivityInjector;

import com.talberen.game2048.presentation.ui.main.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for MainActivity: builds the activity's component on first request and injects the
 * activity once, in onCreate, before the activity's own code runs.
 */
public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * inject sets this flag, so a later call to inject does nothing.
     */
    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs ahead of super.onCreate, so the injected fields are already set while the
        // superclass's creation code runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The field is volatile, so a thread that sees it non-null outside the lock
                    // also sees a fully built manager.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject a second time.
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
