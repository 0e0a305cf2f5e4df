/*
 * Hosts React Native for the app. The host names one package, MainNativePackage, whose modules the
 * bridge builds. Two static fields carry state between Android entry points, such as the JPush
 * receiver, and those modules.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import android.app.Application;

import cn.dalrino.app.wiseGuideBinJiang.module.MainNativePackage;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  // Set by MainNativePackage when the modules are created.
  public static ReactApplicationContext reactApplicationContext;
  // Set by JPushReceiver when JPush hands out the registration id.
  public static String registrationId;

  /**
   * Built once per application object, and getReactNativeHost returns this same host each time.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public List<ReactPackage> getPackages() {
      // Each call returns a new list holding a new MainNativePackage instance.
      return Arrays.<ReactPackage>asList(new MainNativePackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

}
