/*
 * Recommendation list from the server, with two parallel lists derived from it for display: image
 * URLs and click URLs. Each derived list is built on first request and then cached in its field.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class RecommendInfoResult extends Result implements ICheckResultState{
    @Expose
    @SerializedName("recommend")
    private ArrayList<Recommend> recommendList;

    private ArrayList<String> recommendImageURLs;

    private ArrayList<String> clickURLs;

    public RecommendInfoResult(){
        super();
    }

    public ArrayList<Recommend> getRecommend() {
        return recommendList;
    }

    public void setRecommend(ArrayList<Recommend> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Built on the first call and reused afterwards, so a later setRecommend does not change it.
     * Null entries are skipped, and with an empty recommend list the loop never runs and the
     * method returns null.
     */
    public ArrayList<String> getRecommendImageUrlList() {
        if (recommendImageURLs == null){
            for (Recommend recommend : recommendList){
                if (recommendImageURLs == null){
                    recommendImageURLs = new ArrayList<String>(recommendList.size());
                }
                if (recommend != null){
                    recommendImageURLs.add(recommend.getAbsoluteImgUrl());
                }
            }
        }
        return recommendImageURLs;
    }

    public ArrayList<String> getClickUrlList() {
        if (clickURLs == null){
            // Skips the same null entries as the image list, so position i in both lists refers to
            // the same recommendation.
            for (Recommend recommend : recommendList){
                if (clickURLs == null){
                    clickURLs = new ArrayList<String>(recommendList.size());
                }
                if (recommend != null){
                    clickURLs.add(recommend.getClickUrl());
                }
            }
        }
        return clickURLs;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(recommendList);
    }
}
