// Stand-in for Umeng's share SDK (see README).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Here get returns a new instance per call, and isInstall only asks PackageManager whether the
 * package exists.
 */
public class UMShareAPI {
  public static UMShareAPI get(Context context) {
    return new UMShareAPI();
  }

  public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
    try {
      activity.getPackageManager().getPackageInfo(platform.appPackage, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
