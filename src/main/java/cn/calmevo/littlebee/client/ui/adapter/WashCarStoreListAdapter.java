/*
 * Lists wash-car stores in a RecyclerView, one row per WashCarStore, showing its name,
 * description, distance, a star rating with score text and a store image. Every row comes from one
 * layout with views bound by ButterKnife. onBindViewHolder reads the store for the position, fills
 * the text through the holder's formatted-string helper, and loads the image with Picasso or falls
 * back to the default banner.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.WashCarStore;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WashCarStoreListAdapter extends BaseArrayUltimateRecyclerViewAdapter<WashCarStore> {
    public WashCarStoreListAdapter(ArrayList<WashCarStore> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WashCarStoreListItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_washcar_store_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load-more row after the stores has no store.
        WashCarStore data = position < getAdapterItemCount() ? getItem(position) : null;

        // With ten stores, positions 0 to 9 are bound; position 10 or above, or a null store,
        // leaves the row untouched.
        if (data != null) {
            WashCarStoreListItemViewHolder viewHolder = ((WashCarStoreListItemViewHolder) holder);

            viewHolder.mServiceClassName.setText(data.getName());

            // The distance is passed in its string form as the argument of the format_distance
            // resource.
            viewHolder.mServiceDistance.setText(viewHolder.getString(R.string.format_distance, data.getDistanceStr()));

            // The rating bar takes the numeric score, while the text beside it uses the score's
            // string form.
            viewHolder.mServiceRating.setRating(data.getScore());

            viewHolder.mServiceRatingScore.setText(viewHolder.getString(R.string.format_score, data.getScoreStr()));

            viewHolder.mServiceName.setText(data.getContent());

            // No load starts for an empty URL: the row's pending load is cancelled and the icon
            // shows the default image, not the image of a store the row showed before.
            if (!TextUtils.isEmpty(data.getStoreImg())) {
                Picasso.with(viewHolder.getContext()).load(data.getStoreImg()).placeholder(R.drawable.ic_default_banner).error(R.drawable.ic_default_banner).into(viewHolder.mServiceIcon);
            } else {
                Picasso.with(viewHolder.getContext()).cancelRequest(viewHolder.mServiceIcon);
                viewHolder.mServiceIcon.setImageResource(R.drawable.ic_default_banner);
            }
        }

    }

    static final class WashCarStoreListItemViewHolder extends RecyclerView.ViewHolder {
        public WashCarStoreListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.iv_washcar_store_service_icon)
        ImageView mServiceIcon;

        @InjectView(R.id.tv_washcar_store_service_class_name)
        TextView mServiceClassName;

        @InjectView(R.id.tv_washcar_store_service_name)
        TextView mServiceName;

        @InjectView(R.id.rb_washcar_store_service_rating)
        RatingBar mServiceRating;

        @InjectView(R.id.tv_washcar_store_service_rating_score)
        TextView mServiceRatingScore;

        @InjectView(R.id.tv_washcar_store_service_distance)
        TextView mServiceDistance;

        /**
         * The Context comes from the row view, so neither adapter nor holder stores one.
         */
        public Context getContext() {
            return itemView.getContext();
        }

        public Resources getResources() {
            return getContext().getResources();
        }

        /**
         * The varargs are passed on to Resources.getString(int, Object...), which fills the
         * resource's format specifiers; an unknown resource id throws Resources.NotFoundException.
         */
        public String getString(int resId, Object... args) {
            return getResources().getString(resId, args);
        }
    }
}
