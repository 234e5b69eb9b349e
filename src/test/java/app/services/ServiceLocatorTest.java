package app.services;

import static org.junit.Assert.assertSame;

import android.content.Context;

import app.hilt.ApplicationInjector;

import com.talberen.game2048.MyApp;
import com.talberen.game2048.presentation.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @Test
    public void findsTheAppComponentThroughTheApplicationOfAnyContext() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Context activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(app.generatedComponent(), ServiceLocator.getService(activity, ApplicationInjector.class));
    }
}
