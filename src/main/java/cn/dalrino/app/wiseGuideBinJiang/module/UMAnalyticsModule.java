/*
 * Declares the native module that JS reaches as UMAnalyticsModule. It adds no methods, so JS finds
 * only its name.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UMAnalyticsModule extends ReactContextBaseJavaModule {

  public UMAnalyticsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // JS looks the module up by this string, and MainApplicationTest checks it.
    return "UMAnalyticsModule";
  }

}
