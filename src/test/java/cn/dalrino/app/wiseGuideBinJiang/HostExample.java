/*
 * Runs the app as a demonstration, not a check. It lists the registered modules and calls two of
 * them the way JS would, using callbacks that print their answers. It then sends a JPush message
 * broadcast and prints what reached the JS side. It asserts nothing, so it fails only on an
 * exception.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.dalrino.app.wiseGuideBinJiang.module.NativeSystemModule;
import cn.dalrino.app.wiseGuideBinJiang.module.UShareModule;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;

import java.util.Arrays;

/**
 * The start: MainApplication as React Native's host starts it, then a few calls as the JS layer
 * makes them. Run it with: mvn -q test -Dtest=HostExample
 */
public class HostExample extends AppHost {

  /**
   * Gives a Callback that prints the label and the arguments it receives, in place of a JS
   * function.
   */
  private static Callback print(String call) {
    return args -> System.out.println(call + " -> " + Arrays.asList(args));
  }

  @Test
  public void run() {
    for (NativeModule module : context.getNativeModules()) {
      System.out.println("module " + module.getName());
    }
    NativeSystemModule system = context.getNativeModule(NativeSystemModule.class);
    System.out.println("NativeSystemModule.getConstants -> " + system.getConstants());
    system.hasCameraAuthorization(print("NativeSystemModule.hasCameraAuthorization"));

    UShareModule share = context.getNativeModule(UShareModule.class);
    share.isWXAppInstalled(print("UShareModule.isWXAppInstalled"));
    // Every value, the share type included, is a string, as the other tests pass them.
    share.share(JavaOnlyMap.of("type", "1", "title", "活动", "webUrl", "https://example.com/p/1"), print("UShareModule.share"));

    app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
      .putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
    // Idling the main looper delivers the broadcast to JPushReceiver before jsCalls is printed;
    // without it the list could still be empty.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("JS side received -> " + context.jsCalls);
  }

}
