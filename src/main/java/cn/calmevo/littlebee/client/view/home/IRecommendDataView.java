package cn.calmevo.littlebee.client.view.home;

import java.util.ArrayList;

public interface IRecommendDataView {
    /**
     * Recommendations arrive as one list of titles and one list of urls.
     */
    void showRecommend(ArrayList<String> titleList, ArrayList<String> urlList);
    void showRecommendLoading();
    void hideRecommendLoading();
}
