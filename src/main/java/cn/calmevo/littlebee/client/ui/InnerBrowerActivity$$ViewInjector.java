/*
 * Binds InnerBrowerActivity's progress bar and WebView fields to views looked up by id in the
 * given source, and reset clears both fields. ButterKnife's findRequiredView fails when either id
 * is missing from the layout.
 */
package cn.calmevo.littlebee.client.ui;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class InnerBrowerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InnerBrowerActivity target, Object source) {
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.pb_webview_load_progress, "field 'mProgressBar'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.wv_inner_brower, "field 'webView'");
  }

  public static void reset(InnerBrowerActivity target) {
    target.mProgressBar = null;
    target.webView = null;
  }
}
