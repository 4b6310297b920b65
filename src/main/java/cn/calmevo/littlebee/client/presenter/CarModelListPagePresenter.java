/*
 * Loads the models of one car brand and groups them under letter headers for a pinned-header list
 * view, in the same way the brand list page does. A non-null reply runs groupModels, builds a
 * PinnedHeaderAdapter over modelNames and modelIndexes, and shows the list. A null reply or a
 * request error shows failure text, and errors also go to the inherited token check.
 * putModelExtras reads a chosen "name#id" row back into an intent.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.CarModel;
import cn.calmevo.littlebee.client.model.CarModelListResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderAdapter;
import cn.calmevo.littlebee.client.view.ICarModelListPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Locale;

public class CarModelListPagePresenter extends HandleTokenInvalidPresenter {

    ICarModelListPageView modelListView;

    PinnedHeaderAdapter adapter;

    /**
     * Grown only by appending in groupModels and shared with the adapter, so getModelNames and the
     * adapter see the same list.
     */
    ArrayList<String> modelNames = new ArrayList<>();
    ArrayList<Integer> modelIndexes = new ArrayList<>();

    public CarModelListPagePresenter(Context context, ICarModelListPageView view) {
        super(context, view);
        this.modelListView = view;
    }

    public void loadModels(String brandId) {
        modelListView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getCarModelList(context, brandId, new LittleBeeResponseListener<CarModelListResult>(CarModelListResult.class) {
            @Override
            public void onSuccess(CarModelListResult carModelListResult) {
                modelListView.hideLoading();
                if (carModelListResult != null) {
                    if (carModelListResult.isExistData()) {
                        groupModels(carModelListResult.getModelArray());
                    }
                    // Built even when the reply has no data; getAdapter stays null until the first
                    // non-null reply.
                    adapter = new PinnedHeaderAdapter(context, modelNames, modelIndexes);
                    modelListView.showModelList();
                } else {
                    modelListView.showLoadError(getModelErrorMsg(null));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                modelListView.hideLoading();
                modelListView.showLoadError(getModelErrorMsg(volleyError));
                handleTokenError(volleyError);
            }
        });
    }


    // Inserts a header letter before each new initial and records the header positions
    private void groupModels(ArrayList<CarModel> models) {
        // Order chars x, x, y with rows "Xa#7", "Xb#8", "Ya#9" give [X, Xa#7, Xb#8, Y, Ya#9] and
        // indexes [0, 3]; models should arrive sorted by that char, as a letter seen again later
        // starts a second header.
        if (models.size() > 0) {
            String first = "";
            for (CarModel carmodel : models) {
                String current = carmodel.getOrderByChar().toUpperCase(Locale.getDefault());
                if (!first.equals(current)) {
                    modelNames.add(current.toUpperCase());
                    modelIndexes.add(modelNames.indexOf(current));
                    first = current.toUpperCase();
                }
                modelNames.add(carmodel.getModelAllInfo());
            }
        }
    }

    final String getModelErrorMsg(VolleyError error) {
        String msg = context.getString(R.string.msg_load_car_model_list_fail);
        // An error's own message replaces the generic one. A null error or a null message keeps
        // the generic one.
        if (error != null && error.getMessage() != null) {
            msg = error.getMessage();
        }
        return msg;
    }


    public PinnedHeaderAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<String> getModelNames() {
        return modelNames;
    }

    public ArrayList<Integer> getModelIndexes() {
        return modelIndexes;
    }

    // Items are "name#id"
    public void putModelExtras(Intent intent, int position) {
        // position must be a model row, not a header letter; "Xb#8" puts modelId "8" and modelName
        // "Xb".
        String selectItem = modelNames.get(position);
        intent.putExtra("modelId", selectItem.substring(selectItem.lastIndexOf("#") + 1, selectItem.length()));
        intent.putExtra("modelName", selectItem.substring(0, selectItem.indexOf("#")));
    }
}
