/*
 * Binds the SuperRecyclerView field of FriendOpenStatusActivity and routes taps on the
 * recommend-friend button to clickRecommendFriendButton. reset nulls the list field and leaves the
 * listener in place.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FriendOpenStatusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendOpenStatusActivity target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so the layout
    // must contain rv_super_recyclerview_list.
    target.mFriendOpenStatusListView = (SuperRecyclerView) finder.findRequiredView(source, R.id.rv_super_recyclerview_list, "field 'mFriendOpenStatusListView'");
    view = finder.findRequiredView(source, R.id.btn_friend_open_status_recommend_friend, "method 'clickRecommendFriendButton'");
    // The listener is debounced, so quick repeat taps call clickRecommendFriendButton only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRecommendFriendButton();
        }
      });
  }

  public static void reset(FriendOpenStatusActivity target) {
    target.mFriendOpenStatusListView = null;
  }
}
