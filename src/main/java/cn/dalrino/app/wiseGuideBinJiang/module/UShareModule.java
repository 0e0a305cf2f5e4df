/*
 * Wraps the Umeng share SDK for JavaScript: it checks whether WeChat is installed, copies text to
 * the clipboard, and shares a web link card. share first resolves a numeric platform code, then
 * reads the optional texts, builds a web card with a thumbnail, and hands it to a ShareAction. The
 * results go back through the callback as a "true" or "false" string followed by a message.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UShareModule extends ReactContextBaseJavaModule {

  public UShareModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
    UMShareAPI.get(getCurrentActivity());
  }

  @Override
  public String getName() {
    return "UShareModule";
  }

  /**
   * 判断是否安装微信
   * @param callback 回调"1"已安装，"0"未安装
   */
  @ReactMethod
  public void isWXAppInstalled(Callback callback) {
    // With no current activity the answer is "0" instead of an error, so the caller always
    // receives one of the two strings.
    if (this.getCurrentActivity() == null) {
      callback.invoke("0");
      return;
    }
    boolean isWXAppInstalled = UMShareAPI.get(this.getCurrentActivity()).isInstall(this.getCurrentActivity(), SHARE_MEDIA.WEIXIN);
    callback.invoke(isWXAppInstalled ? "1" : "0");
  }

  /**
   * 复制字符串到粘贴板
   */
  @ReactMethod
  public void shareCopyLink(String webUrl) {
    // Replaces the current clip with the given text as plain text labelled "text".
    ClipboardManager cmb = (ClipboardManager) this.getReactApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData mClipData = ClipData.newPlainText("text", webUrl);
    cmb.setPrimaryClip(mClipData);
  }

  @ReactMethod
  public void share(ReadableMap args, final Callback callback) {
    // Every outcome calls the callback with a "true" or "false" string plus a message. A React
    // Native Callback can be invoked only once, so each path below reports exactly once.
    final Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) {
      callback.invoke("false", "未获取到参数");
      return;
    }
    if (args == null || !(args instanceof ReadableMap)) {
      callback.invoke("false", "参数不正确");
      return;
    }
    SHARE_MEDIA type = null;
    String title = "", desc = "", imgUrl = "", webUrl = "";
    try {
      // type is a numeric string: 1 for WEIXIN, 2 for WEIXIN_CIRCLE, 3 for SINA. Any other number,
      // or a value that fails to parse, reports "false" and returns before anything is shared.
      String typeStr = args.getString("type");
      int typeNum = Integer.parseInt(typeStr);
      switch(typeNum) {
        case 1:
          type = SHARE_MEDIA.WEIXIN;
          break;
        case 2:
          type = SHARE_MEDIA.WEIXIN_CIRCLE;
          break;
        case 3:
          type = SHARE_MEDIA.SINA;
          break;
        default:
          callback.invoke("false", "分享平台设置不正确");
          return;
      }
    } catch (Exception e) {
      callback.invoke("false", "分享平台设置不正确");
      return;
    }
    try {
      // The title, image URL, link and description are optional, and a read that throws leaves
      // their "" default.
      title = args.getString("title");
    } catch (Exception e) {}
    try {
      imgUrl = args.getString("imgUrl");
    } catch (Exception e) {}
    try {
      webUrl = args.getString("webUrl");
    } catch (Exception e) {}
    try {
      desc = args.getString("desc");
    } catch (Exception e) {}
    
    // The thumbnail is built from imgUrl even when imgUrl is empty.
    UMImage image = new UMImage(currentActivity, imgUrl);
    UMWeb web = new UMWeb(webUrl);
    web.setTitle(title);//标题
    web.setThumb(image);  //缩略图
    web.setDescription(desc);//描述
    new ShareAction(currentActivity)
      .setPlatform(type)
      .withMedia(web)
      .setCallback(new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {}
        @Override
        public void onResult(SHARE_MEDIA platform) {
          callback.invoke("true", "分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
          callback.invoke("false", "分享未成功");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
          callback.invoke("false", "分享取消");
        }
      })
      .share();
  }

}
