// Stand-in for React Native's bridge and host (see README).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  public abstract List<ReactPackage> getPackages();

  /** The host's part of React Native's instance manager: a context with every package's native modules. */
  public ReactApplicationContext createReactContext() {
    ReactApplicationContext context = new ReactApplicationContext(mApplication);
    for (ReactPackage reactPackage : getPackages()) {
      context.getNativeModules().addAll(reactPackage.createNativeModules(context));
    }
    return context;
  }
}
