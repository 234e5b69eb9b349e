package app.services;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import app.hilt.ApplicationInjector;

import com.talberen.game2048.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @Test
    public void findsTheAppComponentThroughTheApplicationOfAnyContext() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Context context = new ContextWrapper(app);
        assertSame(app.generatedComponent(), ServiceLocator.getService(context, ApplicationInjector.class));
        // Lets the app's start-up finish, as it would on a device, before the next test starts it.
        ShadowLooper.idleMainLooper();
    }
}
