/*
 * Shows the home page recommendation banners. loadRecommendData uses the copy cached in
 * DataCenterManager when there is one and asks the server only when nothing is cached. A server
 * reply is cached only when it has data, so an empty reply leads to a new request on the next
 * load. Once a cached copy exists, this class does not request it again.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.RecommendInfoResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.home.IRecommendDataView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.DebugLog;

/**
 * 推荐数据
 */
public class RecommendDataPresenter extends BasePresenter {

    IRecommendDataView view;

    public RecommendDataPresenter(Context context, IRecommendDataView view) {
        super(context);
        this.view = view;
    }

    public void loadRecommendData() {
        RecommendInfoResult result = DataCenterManager.getInstance().getRecommendInfo();

        // A cached result is used as it is, including one that reports no data.
        if (result != null) {
            if (result.isExistData()) {
                view.showRecommend(result.getRecommendImageUrlList(), result.getClickUrlList());
            } else {
                view.showNoRecommend();
            }
        } else {
            requestRecommendData();
        }
    }

    private void requestRecommendData() {
        LittleBeeApiServiceHelper.getInstance().getRecommendInfo(context, new LittleBeeResponseListener<RecommendInfoResult>(RecommendInfoResult.class) {
            @Override
            public void onSuccess(RecommendInfoResult response) {

                if(response != null){
                    if (response.isExistData()) {
                        // Only replies that have data are stored, so they are what later loads
                        // read from the cache.
                        DataCenterManager.getInstance().setRecommendInfo(response);
                        view.showRecommend(response.getRecommendImageUrlList(), response.getClickUrlList());
                    } else {
                        view.showNoRecommend();
                    }
                }else{
                    // A null response and a network error both show the load failure.
                    view.showRecommendError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The error is logged before the view switches to its error state.
                DebugLog.error(error.getMessage());
                view.showRecommendError();
            }
        });
    }
}
