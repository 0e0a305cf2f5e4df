/*
 * Checks NativeSystemModule on a Robolectric device: its constants, the call and URL intents it
 * starts through the current activity, the camera answer given to a callback, and closing the
 * progress dialog.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import cn.dalrino.app.wiseGuideBinJiang.AppHost;
import cn.dalrino.app.wiseGuideBinJiang.component.widget.JsProgressDialog;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class NativeSystemModuleTest extends AppHost {

  private NativeSystemModule system;

  @Before
  public void findModule() {
    system = context.getNativeModule(NativeSystemModule.class);
  }

  @Test
  public void constantsComeFromTheManifestAndDevice() {
    Map<String, Object> constants = system.getConstants();
    assertEquals("cn.dalrino.app.wiseGuideBinJiang", constants.get("bundleId"));
    assertEquals("wiseGuideBinJiang", constants.get("appName"));
    assertEquals("1.0", constants.get("appVersion"));
    // The model and udid depend on the device, so the model is compared with Build.MODEL and the
    // udid only has to be non-empty.
    assertEquals(Build.MODEL, constants.get("model"));
    assertFalse(((String) constants.get("udid")).isEmpty());
  }

  @Test
  public void callStartsACallIntent() {
    system.call("10086");
    // The intent is recorded on the shadow of the activity resumed in AppHost; if nothing was
    // started, this gives null and the next line fails.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, intent.getAction());
    // The number is placed unchanged into a tel: URI.
    assertEquals("tel:10086", intent.getDataString());
  }

  @Test
  public void urlStartsAViewIntent() {
    system.url("https://example.com/a?b=1");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The URL, query included, arrives unchanged as the intent data.
    assertEquals("https://example.com/a?b=1", intent.getDataString());
  }

  @Test
  public void cameraThatOpensIsUsable() {
    system.hasCameraAuthorization(callback);
    // A usable camera is answered as the single string "1", not as a boolean.
    assertEquals(Collections.singletonList(Collections.singletonList("1")), invoked);
  }

  @Test
  public void hideProgressViewDismissesTheShowingDialog() {
    // show() runs onStart, which records this dialog as the showing one. The module is given no
    // reference, so it has to reach the dialog through that static record.
    JsProgressDialog dialog = new JsProgressDialog(activity);
    dialog.show();
    assertTrue(dialog.isShowing());
    system.hideProgressView();
    assertFalse(dialog.isShowing());
  }

}
