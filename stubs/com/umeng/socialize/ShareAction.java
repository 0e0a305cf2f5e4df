// Stand-in for Umeng's share SDK (see README).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * This stub sends the link as a plain-text ACTION_SEND intent and calls onResult once the activity
 * starts, not when sharing finishes.
 */
public class ShareAction {
  private final Activity mActivity;
  private SHARE_MEDIA mPlatform;
  private UMWeb mWeb;
  private UMShareListener mListener;

  public ShareAction(Activity activity) {
    mActivity = activity;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    mPlatform = platform;
    return this;
  }

  public ShareAction withMedia(UMWeb web) {
    mWeb = web;
    return this;
  }

  public ShareAction setCallback(UMShareListener listener) {
    mListener = listener;
    return this;
  }

  public void share() {
    mListener.onStart(mPlatform);
    if (mPlatform == null) {
      mListener.onError(null, new Throwable("no share platform"));
    } else if (!UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform)) {
      mListener.onError(mPlatform, new Throwable(mPlatform.appPackage + " is not installed"));
    } else {
      Intent intent = new Intent(Intent.ACTION_SEND)
        .setPackage(mPlatform.appPackage)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, mWeb.title)
        .putExtra(Intent.EXTRA_TEXT, mWeb.description + "\n" + mWeb.url);
      mActivity.startActivity(intent);
      mListener.onResult(mPlatform);
    }
  }
}
