/*
 * Routes two JPush broadcasts: a registration broadcast stores its id in the static
 * MainApplication.registrationId, and a custom-message broadcast hands the message text to
 * EventEmitterModule for the JS layer. Any other action is ignored.
 */
package cn.dalrino.app.wiseGuideBinJiang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dalrino.app.wiseGuideBinJiang.module.EventEmitterModule;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收JPush广播：保存registrationID，并把自定义消息发送给React层
 */
public class JPushReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // The constant is on the left of equals, so an intent with no action is compared safely
    // instead of throwing.
    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
      MainApplication.registrationId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      // A broadcast without the message extra passes null here, because getStringExtra gives null
      // for a missing key.
      EventEmitterModule.sendJPushMessageInfo(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
    }
  }

}
