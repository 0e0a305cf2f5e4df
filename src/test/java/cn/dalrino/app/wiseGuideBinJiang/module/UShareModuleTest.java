/*
 * Checks UShareModule against Robolectric's package manager and clipboard. It covers the
 * WeChat-installed check, copying a link, a web-page share sent to WeChat as a send intent, and
 * the failure answers for other share types. Answers arrive as strings through the shared
 * recording callback.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import cn.dalrino.app.wiseGuideBinJiang.AppHost;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class UShareModuleTest extends AppHost {

  private UShareModule share;

  @Before
  public void findModule() {
    share = context.getNativeModule(UShareModule.class);
  }

  /**
   * Registers a package under WeChat's package name with the shadow package manager, so later
   * lookups see it as installed for the rest of the test.
   */
  private void installWeChat() {
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    shadowOf(activity.getPackageManager()).installPackage(weChat);
  }

  /**
   * Every value, type included, is a string, as JS sends it; only the type varies between calls.
   */
  private JavaOnlyMap page(String type) {
    return JavaOnlyMap.of("type", type, "title", "活动", "desc", "详情",
      "imgUrl", "https://example.com/i.png", "webUrl", "https://example.com/p/1");
  }

  @Test
  public void weChatCheckFollowsTheInstalledApps() {
    share.isWXAppInstalled(callback);
    installWeChat();
    share.isWXAppInstalled(callback);
    context.onHostResume(null);
    share.isWXAppInstalled(callback);
    // The answers are "0" before install, "1" after, and "0" again once there is no current
    // activity, so the check needs an activity even with WeChat installed.
    assertEquals(Arrays.asList(Arrays.asList("0"), Arrays.asList("1"), Arrays.asList("0")), invoked);
  }

  @Test
  public void copyLinkFillsTheClipboard() {
    // The copy still works with no current activity, so the module must reach the clipboard
    // without one.
    context.onHostResume(null);
    share.shareCopyLink("https://example.com/p/1");
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("https://example.com/p/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void webPageIsSharedToWeChat() {
    installWeChat();
    share.share(page("1"), callback);
    // Type 1 is the web-page share: an ACTION_SEND aimed at WeChat's package, with the title as
    // subject and text containing the page URL. The callback gets "true" and a success message.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals("com.tencent.mm", intent.getPackage());
    assertEquals("活动", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.com/p/1"));
    assertEquals(Arrays.asList(Arrays.asList("true", "分享成功")), invoked);
  }

  @Test
  public void shareAnswersWhyItFailed() {
    // WeChat is not installed here. Type 3 answers with the not-successful message, while 7 and a
    // non-numeric type both answer with the platform-setting message.
    share.share(page("3"), callback);
    share.share(page("7"), callback);
    share.share(page("x"), callback);
    assertEquals(Arrays.asList(Arrays.asList("false", "分享未成功"), Arrays.asList("false", "分享平台设置不正确"),
      Arrays.asList("false", "分享平台设置不正确")), invoked);
  }

}
