/*
 * Response wrapper. Gson maps its storeInfo JSON key onto a WashCarStore, which is read back
 * through getWashCarStore.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreDetailResult extends Result {

    @Expose
    @SerializedName("storeInfo")
    WashCarStore washCarStore;

    public StoreDetailResult() {
        super();
    }

    public WashCarStore getWashCarStore() {
        return washCarStore;
    }
}
