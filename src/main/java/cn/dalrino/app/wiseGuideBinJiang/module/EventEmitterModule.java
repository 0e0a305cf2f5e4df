/*
 * Sends a message string to JavaScript as the "Emitter_JPush_Message" device event, using the
 * context stored by MainNativePackage; any failure, including an unset context, is printed and
 * dropped.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import cn.dalrino.app.wiseGuideBinJiang.MainApplication;

import com.facebook.react.modules.core.DeviceEventManagerModule;

public class EventEmitterModule {

  /**
   * 向React层发送事件
   * @param msg 事件信息
   */
  public static void sendJPushMessageInfo(String msg) {
    try {

      MainApplication.reactApplicationContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("Emitter_JPush_Message", msg);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
