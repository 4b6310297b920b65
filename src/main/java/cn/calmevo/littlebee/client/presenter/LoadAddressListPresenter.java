/*
 * Loads the user's saved addresses into a list adapter and deletes entries on request.
 * loadAddressList keeps the whole response in result and builds a new adapter with the current
 * edit mode. deleteAddress reads its entry from that stored result and sends the delete. On
 * success it removes the row from the adapter and lowers the address count held by
 * DataCenterManager. Both requests hide their progress state first whatever the outcome and pass
 * failures to the inherited token check.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Address;
import cn.calmevo.littlebee.client.model.AddressListResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.AddressListAdapter;
import cn.calmevo.littlebee.client.view.IAddressListPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class LoadAddressListPresenter extends HandleTokenInvalidPresenter {

    IAddressListPageView pageView;

    AddressListAdapter adapter;

    AddressListResult result;

    /**
     * This is read only when an adapter is built, so setEditMode takes effect on the next load,
     * not on the adapter already shown.
     */
    boolean editMode;

    public LoadAddressListPresenter(Context context, IAddressListPageView view) {
        super(context, view);
        this.pageView = view;
    }

    public void loadAddressList() {
        pageView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getAddressList(context, new LittleBeeResponseListener<AddressListResult>(AddressListResult.class) {

            @Override
            public void onSuccess(AddressListResult response) {
                pageView.hideLoading();
                if (response != null) {
                    // Set for any non-null response, including one without data; getAddress and
                    // deleteAddress read entries from it afterwards.
                    result = response;
                    if (response.isExistData()) {
                        // Loading only raises the stored count, never lowers it: with 2 stored and
                        // 3 returned it becomes 3, while with 5 stored and 3 returned it stays 5.
                        if (DataCenterManager.getInstance().getUser().getMemberAddressNum() < response.getAddressArray().size()) {
                            //APP里存储的地址数小于实际
                            DataCenterManager.getInstance().setMemberAddressNum(response.getAddressArray().size());
                        }
                        adapter = new AddressListAdapter(response.getAddressArray(), editMode);
                    } else {
                        adapter = new AddressListAdapter(new ArrayList<Address>(), editMode);
                    }
                    pageView.showAddressList();
                } else {
                    pageView.showLoadError(buildErrorMessage(null));
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                pageView.hideLoading();
                pageView.showLoadError(buildErrorMessage(error));
                handleTokenError(error);
            }
        });
    }

    /**
     * The server's message wins only when the error exists and its message is non-empty; otherwise
     * the local load-failed text is returned.
     */
    private String buildErrorMessage(VolleyError error) {
        String defaultMessage = getString(R.string.msg_load_address_list_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }
        return defaultMessage;
    }

    public AddressListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Needs a loaded list: result stays null until the first non-null success response, and
     * position must be inside the returned array.
     */
    public Address getAddress(int position) {
        return result.getAddressArray().get(position);
    }

    public String getCurrentAddress() {
        return DataCenterManager.getInstance().getAddress();
    }

    /**
     * Builds an unsaved Address from the data center's current address text and coordinates; no id
     * is set.
     */
    public Address getCurrentLocation() {
        Address address = new Address();
        address.setAddress(DataCenterManager.getInstance().getAddress());
        address.setLatitude(DataCenterManager.getInstance().getLatitudeString());
        address.setLongitude(DataCenterManager.getInstance().getLongitudeString());
        return address;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Both arguments are ignored; any return reloads the whole list from the server.
     */
    public void reloadAfterResult(Intent data, int resultCode) {
        loadAddressList();
    }

    /**
     * position indexes both the stored result and the adapter. Nothing happens if no list has
     * loaded yet or the entry is null. The deleting progress is shown before the request is sent.
     */
    public void deleteAddress(final int position) {
        if (result != null) {
            final Address address = result.getAddressArray().get(position);
            if (address != null) {
                pageView.showDeleting();
                LittleBeeApiServiceHelper.getInstance().deleteAddress(context, address.getId(), new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result response) {
                        pageView.hideDeleting();
                        if (response != null) {
                            adapter.remove(position);
                            pageView.showDeleteSuccess(response.getResultMssage());
                            // Each successful delete lowers the stored count by one, for example
                            // from 3 to 2.
                            int num = DataCenterManager.getInstance().getUser().getMemberAddressNum() - 1;
                            DataCenterManager.getInstance().setMemberAddressNum(num);
                            // The empty-data state is shown only once the last row has been
                            // removed.
                            if (adapter.isEmpty()) {
                                pageView.showEmptyData();
                            }
                        } else {
                            pageView.showDeleteError(buildDeleteErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        pageView.hideDeleting();
                        pageView.showDeleteError(buildDeleteErrorMessage(error));
                        handleTokenError(error);
                    }
                });
            }
        }
    }

    private String buildDeleteErrorMessage(VolleyError error) {
        String defaultMsg = context.getString(R.string.msg_load_address_list_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }
        return defaultMsg;
    }

}
