/*
 * Exposes device and app facts, plus a few system actions, to JavaScript. getConstants gathers the
 * model, app label, package name, version name and a device id into the module's constants map.
 * call and url start activities from the current activity, and they do nothing when there is no
 * activity or when starting fails. The camera check, the progress-dialog hide and the registration
 * id lookup answer through a callback or a static helper.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;

import cn.dalrino.app.wiseGuideBinJiang.MainApplication;
import cn.dalrino.app.wiseGuideBinJiang.component.widget.JsProgressDialog;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

public class NativeSystemModule extends ReactContextBaseJavaModule {

  private static final int REQUEST_CODE_CAMERA = 999;

  public NativeSystemModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
  }

  @Override
  public String getName() {
    return "NativeSystemModule";
  }

  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    // Each value starts as "", so a failed lookup still produces its key with an empty string. If
    // getPackageInfo throws, bundleId is already filled, while appName and appVersion stay "".
    String packageName = "", applicationName = "", appVersion = "", udid = "";
    try {
      ReactApplicationContext context = this.getReactApplicationContext();
      packageName = context.getPackageName();
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      applicationName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
      appVersion = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    try {
      ReactApplicationContext context = this.getReactApplicationContext();
      // The device id lookup has its own try, so a failure here still leaves the package values
      // filled.
      udid = UTDevice.getUtdid(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    constants.put("model", Build.MODEL);
    constants.put("appName", applicationName);
    constants.put("bundleId", packageName);
    constants.put("appVersion", appVersion);
    constants.put("udid", udid);
    return constants;
  }

  /**
   * 拨打电话
   * @param phone 电话号码
   */
  @ReactMethod
  public void call(String phone) {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity != null) {
      try {
        // ACTION_CALL dials straight away instead of opening the dialer. Android requires the
        // CALL_PHONE permission for it, and without that permission startActivity throws and the
        // exception is ignored.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        currentActivity.startActivity(intent);
      } catch (Exception e) {}
    }
  }

  /**
   * 打开链接
   * @param url 链接地址
   */
  @ReactMethod
  public void url(String url) {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity != null) {
      try {
        // When no installed app handles the URI, startActivity throws, and the call ends quietly.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        currentActivity.startActivity(intent);
      } catch (Exception e) {}
    }
  }

  /**
   * 检查摄像头是否可用
   * @param callback 回调"1"可用，"0"不可用
   */
  @ReactMethod
  public void hasCameraAuthorization(Callback callback) {
    boolean isCanUse = true;
    Camera mCamera = null;
    // Usability is judged by opening the default camera and writing its own parameters back, and
    // any exception gives "0". The camera is released in both outcomes so that other code can open
    // it afterward.
    try {
      mCamera = Camera.open();
      Camera.Parameters mParameters = mCamera.getParameters();
      mCamera.setParameters(mParameters);
    } catch (Exception e) {
      isCanUse = false;
    }
    if (null != mCamera) {
      mCamera.release();
    }
    callback.invoke(isCanUse ? "1" : "0");
  }

  /**
   * 关闭请求动画
   */
  @ReactMethod
  public void hideProgressView() {
    JsProgressDialog.hideProgressView();
  }

  /**
   * 获取registrationID
   * @param callback 回调registrationID
   */
  @ReactMethod
  public void getJPushRegistrationId(Callback callback) {
    // Passes whatever MainApplication.registrationId holds at call time, without waiting for it to
    // be set.
    callback.invoke(MainApplication.registrationId);
  }

}
