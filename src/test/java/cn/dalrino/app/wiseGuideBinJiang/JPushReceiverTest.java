/*
 * Checks both JPush broadcasts through a real sendBroadcast. A registration id must come back
 * unchanged from NativeSystemModule.getJPushRegistrationId. A custom message must reach JS as one
 * emit call, but only while MainApplication holds a React context.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.dalrino.app.wiseGuideBinJiang.module.NativeSystemModule;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class JPushReceiverTest extends AppHost {

  /**
   * setPackage makes the broadcast explicit to this app. The looper idle delivers it before the
   * caller asserts.
   */
  private void broadcast(String action, String extra, String value) {
    app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(extra, value));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void registrationIdReachesJs() {
    broadcast(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b3c");
    context.getNativeModule(NativeSystemModule.class).getJPushRegistrationId(callback);
    // The callback receives exactly one call, with the id as its only argument.
    assertEquals(Collections.singletonList(Collections.singletonList("1a0018970a8b3c")), invoked);
  }

  @Test
  public void customMessageIsEmittedOnlyOnceThereIsAContext() {
    broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "hello");
    assertEquals(Collections.singletonList(Arrays.asList("emit", "Emitter_JPush_Message", "hello")), context.jsCalls);

    // With the static context cleared, the next message has no target; the count staying at 1
    // shows that it is dropped without an exception.
    MainApplication.reactApplicationContext = null;
    broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "lost");
    assertEquals(1, context.jsCalls.size());
  }

}
