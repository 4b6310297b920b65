/*
 * Backs a wash-car store detail screen: it takes the store passed in the launching Intent, shows
 * it at once and then reloads it from the server, replacing the held store on success. The user's
 * car choice, kept by a SelectCarPresenter, and service-name choice each rerun matchServiceItem,
 * which sets selectedServiceItem and serviceMatched. The order button state is updated only once
 * both choices exist, and is enabled only when a matching item was found. submitOrder hands the
 * store, car and matched item to a CreateStoreOrderPresenter, so it needs a prior successful
 * match.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.StoreDetailResult;
import cn.calmevo.littlebee.client.model.StoreServiceItem;
import cn.calmevo.littlebee.client.model.WashCarStore;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.ICreateStoreOrderView;
import cn.calmevo.littlebee.client.view.IWashCarStoreDetailView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class WashCarStoreDetailPresenter extends BasePresenter {

    IWashCarStoreDetailView view;

    WashCarStore washCarStore;

    /**
     * Set by matchServiceItem to the last store item matching both the chosen service name and the
     * car type, or null when none matches; getSelectedPrice and submitOrder read it without a null
     * check, so call them only while isServiceMatched is true.
     */
    private StoreServiceItem selectedServiceItem;

    private String serviceItemName;

    /**
     * Each flag is set true by the first selection of its kind and never reset, so
     * updateServiceState acts only after both a car and a service item have been picked.
     */
    private boolean carSelected;
    private boolean serviceItemChosen;
    /**
     * Written only by matchServiceItem, so it reflects the most recent car or service selection.
     */
    private boolean serviceMatched;

    private CreateStoreOrderPresenter createOrderPresenter;
    private SelectCarPresenter selectCarPresenter;

    public WashCarStoreDetailPresenter(Context context, IWashCarStoreDetailView view,
                                       ICreateStoreOrderView createOrderView) {
        super(context);
        this.view = view;
        // The car presenter draws into the same detail view, while order creation reports to its
        // own view.
        selectCarPresenter = new SelectCarPresenter(view);
        createOrderPresenter = new CreateStoreOrderPresenter(context, createOrderView);
    }

    public void loadStore(Intent intent) {
        washCarStore = intent.getParcelableExtra("washcar_store");
        if (washCarStore == null) {
            view.showLoadError(getString(R.string.msg_loading_data_fail));
            return;
        }
        // Shows the passed-in copy before the network call so the screen has content while
        // loading; onSuccess later redraws with the server's copy.
        showStoreInfo();
        loadStoreDetail(washCarStore.getStoreId());
    }

    private void loadStoreDetail(String storeId) {
        view.showLoadingData();
        LittleBeeApiServiceHelper.getInstance()
                .getStoreDetail(context, storeId, new LittleBeeResponseListener<StoreDetailResult>(
                        StoreDetailResult.class) {
                    @Override
                    public void onSuccess(StoreDetailResult res) {
                        view.dismissLoadingData();
                        // A null result, or one without a store, counts as a load failure, and the
                        // store from the Intent stays as shown.
                        if (res != null && res.getWashCarStore() != null) {
                            washCarStore = res.getWashCarStore();
                            showStoreInfo();
                        } else {
                            view.showLoadError(getString(R.string.msg_loading_data_fail));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        view.dismissLoadingData();
                        // Uses the Volley error's message when it has text, otherwise the generic
                        // loading-failure string.
                        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            view.showLoadError(error.getMessage());
                        } else {
                            view.showLoadError(getString(R.string.msg_loading_data_fail));
                        }
                    }
                });

    }

    final void showStoreInfo() {
        view.showStoreInfo(washCarStore.getName(),
                washCarStore.getContent(),
                washCarStore.getScore(),
                washCarStore.getDistanceStr(),
                washCarStore.getIntroduction(),
                washCarStore.getStoreImg());
    }

    public void onCarSelected(Intent intent) {
        carSelected = true;
        selectCarPresenter.loadCarFromIntent(intent);
        // The car must be loaded into selectCarPresenter first because matchServiceItem reads it
        // from there; matchServiceItem also sets serviceMatched, which updateServiceState then
        // uses.
        view.showServicePrice(matchServiceItem());
        updateServiceState();
    }

    public void onServiceItemSelected(Intent intent) {
        serviceItemChosen = true;
        // Only the name is kept; the price is resolved against the current car type, so choosing a
        // service before a car shows an empty price until a car arrives.
        serviceItemName = intent.getStringExtra("service_item_name");
        view.showServiceItemName(serviceItemName);
        view.showServicePrice(matchServiceItem());
        updateServiceState();
    }

    private void updateServiceState() {
        if (carSelected && serviceItemChosen) {
            // When matched, the button is enabled with an empty message; otherwise it is disabled
            // with the no-service-for-this-car-type text.
            view.setCreateOrderEnabled(serviceMatched,
                    serviceMatched ? "" : getString(R.string.msg_no_service_car_type));
        }
    }


    // Picks the store's service item matching the chosen service name and the selected car's type.
    private String matchServiceItem() {
        // Cleared on every call so a match from an earlier car or service choice never survives;
        // each early return below therefore yields an empty string.
        selectedServiceItem = null;
        serviceMatched = false;
        if (!washCarStore.isExistServiceItems()) {
            return selectedServiceItem == null ? "" : selectedServiceItem.getPrice();
        }
        if (selectCarPresenter.getCar() == null) {
            return selectedServiceItem == null ? "" : selectedServiceItem.getPrice();
        }
        if (TextUtils.isEmpty(serviceItemName)) {
            return selectedServiceItem == null ? "" : selectedServiceItem.getPrice();
        }
        String carTypeId = selectCarPresenter.getCar().getCarTypeId();
        // There is no break, so if several items match, the last one wins: items (A, type 1), (A,
        // type 2), (A, type 1) with service name "a" and car type 1 select the third, since both
        // comparisons ignore case.
        for (StoreServiceItem item : washCarStore.getServiceItems()) {
            if (serviceItemName.equalsIgnoreCase(item.getTemName())
                    && item.getCarTypeId().equalsIgnoreCase(carTypeId)) {
                selectedServiceItem = item;
                serviceMatched = true;
            }
        }
        return selectedServiceItem == null ? "" : selectedServiceItem.getPrice();
    }

    public ArrayList<StoreServiceItem> getFilteredServiceItems() {
        // Returns null before any store is loaded.
        return washCarStore == null ? null : washCarStore.filterServiceItemWithName();
    }

    public boolean isServiceMatched() {
        return serviceMatched;
    }

    public String getOrderId() {
        return createOrderPresenter.getOrderId();
    }

    public String getSelectedPrice() {
        return selectedServiceItem.getPrice();
    }

    public void submitOrder() {
        // Sends the car's type and id from selectCarPresenter together with the matched item's id
        // and price; the resulting order id is read later through getOrderId.
        createOrderPresenter.createOrder(washCarStore.getStoreId(),
                selectCarPresenter.getCarTypeId(), selectedServiceItem.getItemId(),
                selectCarPresenter.getCarId(), selectedServiceItem.getPrice());
    }
}
