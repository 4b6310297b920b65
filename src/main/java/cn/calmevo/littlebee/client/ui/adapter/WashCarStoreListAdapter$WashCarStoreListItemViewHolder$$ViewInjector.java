/*
 * Binds the six views of a wash-car store row holder by id and clears them again. inject looks
 * each view up in the source through the finder, which fails with the field name when the id is
 * absent, then casts it to the field's type. reset sets every field to null so the holder drops
 * its view references.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class WashCarStoreListAdapter$WashCarStoreListItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WashCarStoreListAdapter.WashCarStoreListItemViewHolder target, Object source) {
        target.mServiceIcon = (ImageView) finder.findRequiredView(source, R.id.iv_washcar_store_service_icon, "field 'mServiceIcon'");
        target.mServiceClassName = (TextView) finder.findRequiredView(source, R.id.tv_washcar_store_service_class_name, "field 'mServiceClassName'");
        target.mServiceName = (TextView) finder.findRequiredView(source, R.id.tv_washcar_store_service_name, "field 'mServiceName'");
        // The rating view in the layout must be a RatingBar, or this cast fails.
        target.mServiceRating = (RatingBar) finder.findRequiredView(source, R.id.rb_washcar_store_service_rating, "field 'mServiceRating'");
        target.mServiceRatingScore = (TextView) finder.findRequiredView(source, R.id.tv_washcar_store_service_rating_score, "field 'mServiceRatingScore'");
        target.mServiceDistance = (TextView) finder.findRequiredView(source, R.id.tv_washcar_store_service_distance, "field 'mServiceDistance'");
    }

    public static void reset(WashCarStoreListAdapter.WashCarStoreListItemViewHolder target) {
        target.mServiceIcon = null;
        target.mServiceClassName = null;
        target.mServiceName = null;
        target.mServiceRating = null;
        target.mServiceRatingScore = null;
        target.mServiceDistance = null;
    }
}
