package cn.dalrino.app.wiseGuideBinJiang.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 请求动画：a spinner in a dialog; the one that is showing is remembered so JS can hide it.
 */
public class JsProgressDialog extends Dialog {

  private static JsProgressDialog showing;

  public JsProgressDialog(Context context) {
    super(context);
    setContentView(new ProgressBar(context));
    // The back key cannot close it; only dismiss can, as hideProgressView does.
    setCancelable(false);
  }

  @Override
  protected void onStart() {
    super.onStart();
    showing = this;
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Clear only if this is still the remembered dialog, so a newer one that started since stays
    // hideable.
    if (showing == this) {
      showing = null;
    }
  }

  /**
   * 关闭正在显示的请求动画
   */
  public static void hideProgressView() {
    if (showing != null) {
      showing.dismiss();
    }
  }

}
