/*
 * Before every Robolectric test, builds a new React context with all of the app's modules and
 * resumes it on a new activity. Modules that ask for the current activity therefore find one.
 * Subclasses share a recording Callback.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's part for the tests: the app's modules built from its packages, with an activity in front. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
  protected MainApplication app;
  protected ReactApplicationContext context;
  protected Activity activity;
  /**
   * Holds one list per invoke, in call order. JUnit creates a new instance for each test, so
   * entries don't carry over between tests.
   */
  protected final List<List<Object>> invoked = new ArrayList<>();
  protected final Callback callback = args -> invoked.add(Arrays.asList(args));

  @Before
  public void startHost() {
    app = (MainApplication) RuntimeEnvironment.getApplication();
    // MainApplicationTest expects this call to leave MainApplication.reactApplicationContext
    // pointing at this context.
    context = app.getReactNativeHost().createReactContext();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Tests that pass null here later check how modules answer when no activity is present.
    context.onHostResume(activity);
  }
}
