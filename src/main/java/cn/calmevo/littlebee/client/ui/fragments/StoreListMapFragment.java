/*
 * Shows wash-car stores as markers on a Baidu map and opens a store's detail screen from its info
 * window. A StoreListMapPresenter is created in every constructor. It loads the stores from the
 * hosting activity's intent in initViews and, on each onResume, is asked to show them, calling
 * back into showStoreMarkers. Each marker carries its store's data in an extra-info Bundle.
 * Tapping the marker builds an info window from that Bundle, and tapping the window looks the
 * store up by id through the presenter and starts WashCarStoreDetailActivity with it.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.StoreListMapPresenter;
import cn.calmevo.littlebee.client.ui.WashCarStoreDetailActivity;
import cn.calmevo.littlebee.client.view.IStoreListMapView;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.Marker;
import com.squareup.picasso.Picasso;

/**
 * 基于 {@link OverlayMapFragment} 的 StoreListView 实现
 */
public class StoreListMapFragment extends OverlayMapFragment implements IStoreListMapView
{

    /**
     * Created in every constructor, so it exists before any lifecycle callback uses it.
     */
    private StoreListMapPresenter presenter;

    /**
     * Bundle keys for the per-marker extras: showStoreMarkers writes them and createInfoWindowView
     * and onInfoWindowClick read them, so a rename must change both sides.
     */
    private static final String storeImageKey = "store_iamge";

    private static final String storeDistancesKey = "store_distances";

    private static final String storeScoreKey = "store_score";

    private static final String serviceNameKey = "service_name";

    private static final String storeIdKey = "store_id";

    public StoreListMapFragment()
    {
        super();
        initPresenter();
    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so map settings
     * passed through the other constructors are not reapplied then.
     */
    @SuppressLint("ValidFragment")
    public StoreListMapFragment(double latitude, double longitude)
    {
        super(latitude, longitude);
        initPresenter();
    }

    @SuppressLint("ValidFragment")
    public StoreListMapFragment(double latitude, double longitude, int zoomLevel, boolean zoomControlsEnabled, boolean compassEnabled)
    {
        super(latitude, longitude, zoomLevel, zoomControlsEnabled, compassEnabled);
        initPresenter();
    }

    @SuppressLint("ValidFragment")
    public StoreListMapFragment(BaiduMapOptions options)
    {
        super(options);
        initPresenter();
    }

    private void initPresenter()
    {
        presenter = new StoreListMapPresenter(getActivity(), this);
    }

    /**
     * Stores are read from the activity's intent here, while onResume only asks the presenter to
     * show them.
     */
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        presenter.loadStoresFromIntent(getActivity().getIntent());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.showStores();
    }

    /**
     * Packs one store into the marker's extras. Icon and name go under the base class keys
     * EXT_ICON and EXT_MESSAGE, the rest under this class's keys, and the score stays an int so it
     * can feed the rating bar directly.
     */
    @Override
    public void showStoreMarkers(double latitude, double longitude, int icon, String storeId, String storeName, String storeImage, String serviceName, String distances,
            int score)
    {
        Bundle extInfo = new Bundle();
        extInfo.putInt(EXT_ICON, icon);
        extInfo.putString(storeIdKey, storeId);
        extInfo.putString(EXT_MESSAGE, storeName);
        extInfo.putString(storeImageKey, storeImage);
        extInfo.putString(storeDistancesKey, distances);
        extInfo.putInt(storeScoreKey, score);
        extInfo.putString(serviceNameKey, serviceName);
        addMarker(latitude, longitude, extInfo);
    }

    /**
     * Markers without extras are ignored. For the others the window opens at the marker's position
     * with a null title, because createInfoWindowView takes the name from EXT_MESSAGE instead.
     */
    @Override
    protected void handleMarkerClick(Marker marker)
    {
        Bundle extraInfo = marker.getExtraInfo();
        if(extraInfo != null)
        {
            showInfoWindow(null, marker.getPosition(), extraInfo);
        }
    }

    @Override
    protected View createInfoWindowView(String overlayTitle, @DrawableRes int overlayIcon, @NonNull Bundle extInfo)
    {
        // Reuses the store list row layout; the overlay container is given only for layout params,
        // not attached.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_washcar_store_list_item_layout, getOverlayContainer(), false);
        TextView storeNameView = ButterKnife.findById(view, R.id.tv_washcar_store_service_class_name);
        RatingBar ratingBar = ButterKnife.findById(view, R.id.rb_washcar_store_service_rating);
        TextView distanceView = ButterKnife.findById(view, R.id.tv_washcar_store_service_distance);
        TextView scoreView = ButterKnife.findById(view, R.id.tv_washcar_store_service_rating_score);
        TextView serviceNameView = ButterKnife.findById(view, R.id.tv_washcar_store_service_name);
        ImageView storeImageView = ButterKnife.findById(view, R.id.iv_washcar_store_service_icon);

        storeNameView.setText(extInfo.getString(EXT_MESSAGE));
        // A missing score reads as 0 and gives zero stars; for example, score 4 sets four stars
        // and formats 4 into format_score.
        int score = extInfo.getInt(storeScoreKey, 0);
        ratingBar.setRating(score);
        scoreView.setText(getString(R.string.format_score, score));
        distanceView.setText(getString(R.string.format_distance, extInfo.getString(storeDistancesKey)));
        serviceNameView.setText(extInfo.getString(serviceNameKey));
        // With no image URL, Picasso is skipped and the image view keeps what the layout gives it.
        if(!TextUtils.isEmpty(extInfo.getString(storeImageKey)))
        {
            Picasso.with(getActivity()).load(extInfo.getString(storeImageKey)).placeholder(R.drawable.ic_default_banner).error(R.drawable.ic_default_banner).into(storeImageView);
        }
        return view;
    }

    @Override
    protected void onInfoWindowClick(Bundle extInfo)
    {
        Intent intent = new Intent(getContext(), WashCarStoreDetailActivity.class);
        // The id saved in showStoreMarkers is resolved back to a store. It travels under the extra
        // name "washcar_store", which the detail activity must read under that name.
        intent.putExtra("washcar_store", presenter.findStore(extInfo.getString(storeIdKey)));
        getActivity().startActivity(intent);
    }
}
