/*
 * Presenter for the user's car list. loadCarList fetches the cars, keeps them in carList, builds a
 * MyCarListAdapter over them with the current editMode, and tells the view to show the list.
 * getAdapter and getCar return useful data only after a successful load. deleteCar acts only in
 * edit mode: it asks the API to delete the car at a position, then removes that row from the
 * adapter and stores the new car count. Failures from both requests go to the view and to the base
 * class's token handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.MyCarListAdapter;
import cn.calmevo.littlebee.client.view.IMyCarListView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class MyCarListPresenter extends HandleTokenInvalidPresenter {

	IMyCarListView view;
	/**
	 * Set only when the server reports data; when the list is empty it keeps its previous value,
	 * which is null before any load.
	 */
	ArrayList<Car> carList;
	MyCarListAdapter adapter;
	boolean editMode;

	public MyCarListPresenter(Context context, IMyCarListView view) {
		super(context, view);
		this.view = view;
	}

	public void loadCarList() {
		view.showLoading();
		LittleBeeApiServiceHelper.getInstance().getCarList(context,
				new LittleBeeResponseListener<CarListResult>(
						CarListResult.class) {
					@Override
					public void onSuccess(CarListResult result) {
						view.hideLoading();
						if (result != null) {
							if (result.isExistData()) {
								carList = result.getMemberCar();
								adapter = new MyCarListAdapter(context,
										carList, editMode);
							} else {
								// With no data, the adapter is built on a null list and carList is
								// left unchanged.
								adapter = new MyCarListAdapter(context, null,
										editMode);
							}
							view.showCarList();
						} else {
							view.showLoadError(context
									.getString(R.string.msg_load_my_car_list_fail));
						}
					}

					@Override
					public void onError(VolleyError error) {
						view.hideLoading();
						String errorMessage = context
								.getString(R.string.msg_load_my_car_list_fail);
						if (error != null
								&& !TextUtils.isEmpty(error.getMessage())) {
							errorMessage = error.getMessage();
						}
						view.showLoadError(errorMessage);
						handleTokenError(error);
					}
				});
	}

	public MyCarListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Indexes carList directly, so it throws for a position outside the list or before any load
	 * has set carList.
	 */
	public Car getCar(int position) {
		return carList.get(position);
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void deleteCar(final int position) {
		if (isEditMode()) {
			// The position is captured when the request starts and reused in the callback to
			// remove that row.
			final Car car = carList.get(position);
			if (car != null) {
				view.showDeleting();
				LittleBeeApiServiceHelper.getInstance().deleteCar(context,
						car.getId(),
						new LittleBeeResponseListener<Result>(Result.class) {
							@Override
							public void onSuccess(Result result) {
								view.hideDeleting();
								if (result != null) {
									adapter.remove(position);
									view.showDeleteSuccess(result
											.getResultMssage());
									// The saved member car count is read from carList after the
									// adapter removal, not from the adapter itself.
									DataCenterManager.getInstance()
											.setMemberCarNum(carList.size());
									// When the last car is removed, the view switches to its empty
									// state.
									if (adapter.isEmpty()) {
										view.showEmptyData();
									}
								} else {
									view.showDeleteError(getErrorMessage(null));
								}
							}

							@Override
							public void onError(VolleyError error) {
								view.hideDeleting();
								view.showDeleteError(getErrorMessage(error));
								handleTokenError(error);
							}
						});
			}
		}
	}

	/**
	 * Used only by deleteCar's callbacks; its fallback text is the car-list load-failed string.
	 */
	private String getErrorMessage(VolleyError error) {
		String errorMsg = getString(R.string.msg_load_my_car_list_fail);
		if (error != null && !TextUtils.isEmpty(error.getMessage())) {
			errorMsg = error.getMessage();
		}
		return errorMsg;
	}
}
