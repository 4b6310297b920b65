package cn.calmevo.littlebee.client.view.home;

import java.util.ArrayList;

public interface IRecommendDataView {
    /**
     * Recommendations arrive as one list of image urls and one list of click urls.
     */
    void showRecommend(ArrayList<String> imageUrls, ArrayList<String> clickUrls);
    void showRecommendError();
    void showNoRecommend();
}
