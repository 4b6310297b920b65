/*
 * One page of a rotating image banner: a fragment that shows one remote image and opens a URL in
 * the in-app browser when the image is tapped. newInstance stores both URLs in the arguments
 * bundle. onCreateView inflates a layout whose root is the ImageView. onActivityCreated then loads
 * the image with Picasso and sets the click handler, reading both URLs back from the arguments, so
 * instances must be built through newInstance.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;

import com.squareup.picasso.Picasso;

/**
 * 轮播图 - view<br/>
 */

public class RecommendImagePageFragment extends Fragment {

    /**
     * @param imageUrl
     *            - image url of this view.
     * @param clickUrl
     *            - goto url when image clicked.
     */
    public static RecommendImagePageFragment newInstance(final String imageUrl,
                                                  final String clickUrl) {
        RecommendImagePageFragment recommendImagePageFragment = new RecommendImagePageFragment();
        final Bundle bundle = new Bundle();
        // The keys "imageURL" and "clickURL" must match the ones read in onActivityCreated;
        // arguments are kept by the fragment manager when it recreates the fragment.
        bundle.putString("imageURL", imageUrl);
        bundle.putString("clickURL", clickUrl);
        recommendImagePageFragment.setArguments(bundle);
        return recommendImagePageFragment;
    }

    /**
     * Set in onCreateView and used in onActivityCreated, which runs after the view exists.
     */
    ImageView imageView ;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The layout's root must be an ImageView or this cast fails; attachToRoot is false because
        // the fragment manager adds the view to container itself.
        imageView = (ImageView) inflater.inflate(R.layout.item_recommend_page_view, container,
                false);
        return imageView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The launcher icon is shown both while the image loads and when loading fails.
        Picasso.with(getActivity()).load((String) getArguments().get("imageURL")).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click URL is read from the arguments when the tap happens, not when the
                    // listener is set.
                    startActivity(InnerBrowerUtils.createBrowserIntent(getActivity(),
                            (String) getArguments().get("clickURL")));
                }
        });
    }
}
