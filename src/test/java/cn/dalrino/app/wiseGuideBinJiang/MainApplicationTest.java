/*
 * Checks what the host's createReactContext built from MainApplication. There must be six native
 * modules in a fixed order, the static context must be that same context, and no package may give
 * view managers.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainApplicationTest extends AppHost {

  @Test
  public void registersTheSixNativeModules() {
    List<String> names = new ArrayList<>();
    for (NativeModule module : context.getNativeModules()) {
      names.add(module.getName());
    }
    // The order follows each package's createNativeModules list, so reordering that list breaks
    // this assertion.
    assertEquals(Arrays.asList("DiyDatePickerModule", "DiyAlertSheetModule", "DiyPickerModule",
      "UShareModule", "NativeSystemModule", "UMAnalyticsModule"), names);
    assertSame(context, MainApplication.reactApplicationContext);
    for (ReactPackage reactPackage : app.getReactNativeHost().getPackages()) {
      assertTrue(reactPackage.createViewManagers(context).isEmpty());
    }
  }

}
