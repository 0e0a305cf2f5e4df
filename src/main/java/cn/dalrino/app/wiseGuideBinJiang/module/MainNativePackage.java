/*
 * Registers this app's six native modules with React Native, each built on the given context, and
 * supplies no custom views. createNativeModules also stores that context in
 * MainApplication.reactApplicationContext, which EventEmitterModule reads to emit events. As a
 * result, events can be sent only after React Native has asked this package for its modules.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import cn.dalrino.app.wiseGuideBinJiang.MainApplication;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainNativePackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    MainApplication.reactApplicationContext = reactContext;
    modules.add(new DiyDatePickerModule(reactContext));
    modules.add(new DiyAlertSheetModule(reactContext));
    modules.add(new DiyPickerModule(reactContext));
    modules.add(new UShareModule(reactContext));
    modules.add(new NativeSystemModule(reactContext));
    modules.add(new UMAnalyticsModule(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

}
