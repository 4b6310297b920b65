/*
 * Loads car brands from the API and turns them into a flat list with letter headers for a
 * pinned-header list view. On a non-null reply, groupBrands fills brandNames with header letters
 * and "name#id" rows, and fills brandIndexes with the header positions. A PinnedHeaderAdapter is
 * then built over both lists and the view is told to show it. getBrandIntent and putBrandExtras
 * split a chosen row back into its name and id for the car model page.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.CarBrand;
import cn.calmevo.littlebee.client.model.CarBrandListResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.CarModelListActivity;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderAdapter;
import cn.calmevo.littlebee.client.view.ICarBrandListPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Locale;

public class CarBrandListPagePresenter extends HandleTokenInvalidPresenter {

    ICarBrandListPageView brandListView;

    PinnedHeaderAdapter adapter;

    /**
     * Filled only by appending in groupBrands; the adapter is built over these same list objects.
     */
    ArrayList<String> brandNames = new ArrayList<>();
    ArrayList<Integer> brandIndexes = new ArrayList<>();

    public CarBrandListPagePresenter(Context context, ICarBrandListPageView view) {
        super(context, view);
        this.brandListView = view;
    }


    public void loadBrands() {
        brandListView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getCarBrandList(context, new LittleBeeResponseListener<CarBrandListResult>(CarBrandListResult.class) {
            @Override
            public void onSuccess(CarBrandListResult response) {
                brandListView.hideLoading();
                if (response != null) {
                    if (response.isExistData()) {
                        groupBrands(response.getBrandArray());
                    }
                    // Built even when the reply has no data, over whatever the lists hold;
                    // getAdapter returns null before the first non-null reply.
                    adapter = new PinnedHeaderAdapter(context, brandNames, brandIndexes);
                    brandListView.showBrandList();
                } else {
                    brandListView.showLoadError(getLoadFailMsg());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                brandListView.hideLoading();
                String msg = getLoadFailMsg();
                // Any non-null error replaces the generic text with its message as is; only a null
                // error keeps the generic text.
                if (volleyError != null){
                    msg = volleyError.getMessage();
                }
                brandListView.showLoadError(msg);
                handleTokenError(volleyError);
            }
        });
    }


    // Inserts a header letter before each new initial and records the header positions
    private void groupBrands(ArrayList<CarBrand> brands) {
        // With order chars a, a, b and rows "Ab#1", "Ac#2", "Bd#3", the lists become [A, Ab#1,
        // Ac#2, B, Bd#3] and [0, 3]; brands are expected sorted by that char, since a letter that
        // comes back later gets a second header.
        if (brands.size() > 0) {
            String first = "";
            for (CarBrand carbrand : brands) {
                String current = carbrand.getOrderByChar().toUpperCase(Locale.getDefault());
                if (!first.equals(current)) {
                    brandNames.add(current.toUpperCase());
                    brandIndexes.add(brandNames.indexOf(current));
                    first = current.toUpperCase();
                }
                brandNames.add(carbrand.getBrandAllInfo());
            }
        }
    }

    final String getLoadFailMsg() {
        return context.getString(R.string.msg_load_car_band_list_fail);
    }

    public PinnedHeaderAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<String> getBrandNames() {
        return brandNames;
    }

    public ArrayList<Integer> getBrandIndexes() {
        return brandIndexes;
    }

    // Items are "name#id"
    public Intent getBrandIntent(int position) {
        // position must point at a brand row, because a header letter has no '#' and the name
        // substring would then throw.
        String selectItem = brandNames.get(position);
        // The id is the text after the last '#' and the name is the text before the first, so
        // "Ab#12" gives id "12" and name "Ab".
        String brandId =  selectItem.substring(selectItem.lastIndexOf("#") + 1, selectItem.length());
        String name = selectItem.substring(0, selectItem.indexOf("#"));

        Intent intent = new Intent(context, CarModelListActivity.class).
                putExtra("brandId", brandId);
        intent.putExtra("brandName", name);
        return intent;
    }

    /**
     * Same split as getBrandIntent, written into the caller's intent, which is returned for
     * chaining.
     */
    public Intent putBrandExtras(Intent intent,  int position) {
        String selectItem = brandNames.get(position);
        String brandId =  selectItem.substring(selectItem.lastIndexOf("#") + 1, selectItem.length());
        String name = selectItem.substring(0, selectItem.indexOf("#"));
        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", name);
        return intent;
    }

}
