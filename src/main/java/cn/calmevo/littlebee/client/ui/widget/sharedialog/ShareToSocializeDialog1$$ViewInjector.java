/*
 * Binds the list dialog: stores the RecyclerView found in the content into
 * mShareToSocializeListView and sends cancel-button clicks to clickCancelButton. Both ids must
 * exist, or the lookup throws.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ShareToSocializeDialog1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareToSocializeDialog1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_share_to_socialize_list, "field 'mShareToSocializeListView'");
    target.mShareToSocializeListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_share_socialize_cancel, "method 'clickCancelButton'");
    view.setOnClickListener(new ShareToSocializeDialog1$$ViewInjector$1(target));
  }

  public static void reset(ShareToSocializeDialog1 target) {
    // Clears the list field so the dialog stops holding the view.
    target.mShareToSocializeListView = null;
  }
}
