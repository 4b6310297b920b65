/*
 * Loads the colors offered for one car model and hands them to a list adapter, then writes the
 * chosen color into an intent with the model's price and type data. loadColors keeps the whole
 * reply in colorResult, which putColorExtras reads, so a load must succeed before any selection is
 * handled.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.CarColorResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.CarColorListAdapter;
import cn.calmevo.littlebee.client.view.ICarColorListPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class CarColorListPagePresenter extends HandleTokenInvalidPresenter {

    ICarColorListPageView colorListView;

    CarColorListAdapter adapter;

    CarColorResult colorResult;

    public CarColorListPagePresenter(Context context, ICarColorListPageView view) {
        super(context, view);
        this.context = context;
        this.colorListView = view;
    }

    public void loadColors(String modelId) {
        colorListView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getCarColorList(context, modelId, new LittleBeeResponseListener<CarColorResult>(CarColorResult.class) {
            @Override
            public void onSuccess(CarColorResult response) {
                colorListView.hideLoading();
                // Stored even when null, and putColorExtras needs it non-null.
                colorResult = response;
                // A null reply or one without data gives an empty list, so the adapter is still
                // built and showColorList still runs, with no rows.
                ArrayList<String> colorList = (response != null) ? (response.isExistData() ? response.getColorArray() : new ArrayList<String>()) : new ArrayList<String>();
                adapter = new CarColorListAdapter(context, R.layout.row_view, R.id.row_title, colorList);
                colorListView.showColorList();
            }

            @Override
            public void onError(VolleyError volleyError) {
                colorListView.hideLoading();
                colorListView.showLoadError(getColorErrorMsg(volleyError));
                handleTokenError(volleyError);
            }
        });
    }

    /**
     * The error's message is used only when it is non-empty; otherwise the generic color-list
     * failure text is returned.
     */
    final String getColorErrorMsg(VolleyError error) {
        String msg = context.getString(R.string.msg_load_car_color_list_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            msg = error.getMessage();
        }
        return msg;
    }

    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    public Intent putColorExtras(Intent intent, int position) {
        // position indexes the color array of the stored reply, so it must be in range of the list
        // the adapter shows.
        intent.putExtra("price", (colorResult.getPrice()));
        intent.putExtra("color", (String) colorResult.getColorArray().get(position));
        intent.putExtra("type", colorResult.getType());
        intent.putExtra("typeId", colorResult.getTypeId());
        return intent;
    }
}
