// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {
  /** The JS side: every call that it received, in order, as the method's name then its arguments. */
  public final List<List<Object>> jsCalls = new ArrayList<>();
  private final List<NativeModule> mNativeModules = new ArrayList<>();
  private Activity mCurrentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public List<NativeModule> getNativeModules() {
    return mNativeModules;
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : mNativeModules) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  /**
   * Records each call in jsCalls and returns null, whereas React Native's proxy sends the call on
   * to JavaScript.
   */
  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
      (proxy, method, args) -> {
        List<Object> call = new ArrayList<>();
        call.add(method.getName());
        call.addAll(Arrays.asList(args));
        jsCalls.add(call);
        return null;
      }));
  }
}
