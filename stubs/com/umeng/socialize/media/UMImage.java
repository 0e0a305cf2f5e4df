// Stand-in for Umeng's share SDK (see README).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
  public final String url;

  public UMImage(Context context, String url) {
    this.url = url;
  }
}
