/*
 * Pages through remote images in a ViewPager, one ImageView per URL, loaded with Picasso using a
 * default banner as both placeholder and error image. imageUrls and tags are parallel lists: each
 * page's tag is stored on its view, and a click passes that tag to the listener registered through
 * setClickListener. instantiateItem returns the view itself as the page key, and isViewFromObject
 * and destroyItem both rely on that.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calmevo.littlebee.client.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecommendImageAdapter extends PagerAdapter {

    /**
     * Parallel to tags by index; a null or empty URL gives a page with no image, no tag and no
     * click handling.
     */
    ArrayList<String> imageUrls;
    ArrayList<String> tags;
    RecommendImageOnClickListener clickListener;

    /**
     * One handler is shared by all pages; it reads the tag set in instantiateItem and does nothing
     * while no listener is set.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onImageClick((String) v.getTag());
            }
        }
    };

    public static interface RecommendImageOnClickListener {
        public void onImageClick(String tag);
    }


    public RecommendImageAdapter(ArrayList<String> imageUrls, ArrayList<String> tags) {
        this.imageUrls = imageUrls;
        this.tags = tags;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_recommend_page_view, container, false);
        String imageUrl = imageUrls.get(position);
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setOnClickListener(itemClickListener);
            Picasso.with(container.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_default_banner)
                    .error(R.drawable.ic_default_banner)
                    .into(imageView);
            // tags must hold at least as many entries as imageUrls, or this lookup fails.
            imageView.setTag(tags.get(position));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // If either list is null there are zero pages; otherwise the count follows imageUrls
        // alone.
        if ((imageUrls != null && tags != null)) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns this so the call can be chained; the shared handler reads the field on each click,
     * so a later call also covers existing pages.
     */
    public RecommendImageAdapter setClickListener(RecommendImageOnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
