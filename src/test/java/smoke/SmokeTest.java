package smoke;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  @Test public void res() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("com.talberen.game2048", app.getPackageName());
    assertTrue(app.getResources().getIdentifier("AppTheme", "style", "com.talberen.game2048") != 0);
  }
}
