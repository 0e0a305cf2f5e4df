// Stand-in for Umeng's share SDK (see README).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
  WEIXIN("com.tencent.mm"),
  WEIXIN_CIRCLE("com.tencent.mm"),
  SINA("com.sina.weibo");

  /** The package of the app that takes this platform's shares. */
  public final String appPackage;

  SHARE_MEDIA(String appPackage) {
    this.appPackage = appPackage;
  }
}
