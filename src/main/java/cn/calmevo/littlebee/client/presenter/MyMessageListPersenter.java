/*
 * Presenter for the system message list, with paging. loadMessageList resets the cached page
 * number, fetches the first page, and keeps the whole result in noticesCache, which then holds the
 * paging state and backs getNotice and hasNextPage. loadMoreMessages asks for the page after the
 * cached one and appends its notices to the adapter, advancing the cached page only when data came
 * back. loadMoreMessages, getNotice and hasNextPage all dereference noticesCache, so they need a
 * successful loadMessageList first.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Notice;
import cn.calmevo.littlebee.client.model.SystemNoticeListResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.MessageListAdapter;
import cn.calmevo.littlebee.client.view.IMyMessageListPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class MyMessageListPersenter extends HandleTokenInvalidPresenter {

	IMyMessageListPageView view;
	MessageListAdapter adapter;
	/**
	 * Last first-page result. loadMoreMessages advances its paging fields and loadMessageList
	 * resets them.
	 */
	SystemNoticeListResult noticesCache;

	public MyMessageListPersenter(Context context, IMyMessageListPageView view) {
		super(context, view);
		this.view = view;
	}

	/**
	 * Differs from loadMessageList only by showing the loading indicator first; both paths call
	 * hideLoading when the request completes.
	 */
	public void refresh() {
		view.showLoading();
		loadMessageList();
	}

	public void loadMessageList() {
		resetPageNumber();
		LittleBeeApiServiceHelper.getInstance().getSystemNotices(
				context,
				new LittleBeeResponseListener<SystemNoticeListResult>(
						SystemNoticeListResult.class) {
					@Override
					public void onSuccess(SystemNoticeListResult result) {
						view.hideLoading();
						if (null != result) {
							// The cache is replaced even when the result has no data, so paging
							// restarts from the new result.
							noticesCache = result;
							if (result.isExistData()) {
								adapter = new MessageListAdapter(
										noticesCache.getNoticeArrayList());
							} else {
								adapter = new MessageListAdapter(
										new ArrayList<Notice>());
							}
							view.showMessageList();
						} else {
							view.showLoadError(getErrorMessage(null));
						}
					}

					@Override
					public void onError(VolleyError error) {
						view.hideLoading();
						view.showLoadError(getErrorMessage(error));
						handleTokenError(error);
					}
				});
	}

	public void loadMoreMessages() {
		LittleBeeApiServiceHelper.getInstance().getSystemNoticesPage(
				context,
				noticesCache.getNextPageNumber(),
				new LittleBeeResponseListener<SystemNoticeListResult>(
						SystemNoticeListResult.class) {
					@Override
					public void onSuccess(SystemNoticeListResult result) {
						if (null != result) {
							view.scrollDown();
							if (result.isExistData()) {
								// The page counter advances only when a page brought notices, so
								// an empty page will be requested again next time.
								noticesCache.setNextPageNumber();
								adapter.addAll(result.getNoticeArrayList());
							} else {
								String err = context
										.getString(R.string.msg_no_more_data);
								view.showNoMoreData(err);
							}
						} else {
							view.showLoadError(getErrorMessage(null));
						}
					}

					@Override
					public void onError(VolleyError error) {
						// scrollDown is also called on error, so it runs on every outcome.
						view.scrollDown();
						view.showLoadError(getErrorMessage(error));
						handleTokenError(error);
					}
				});
	}

	private void resetPageNumber() {
		// A page number of zero or less is left as it is, and a null cache means no load has
		// happened yet.
		if (noticesCache != null && noticesCache.getPageNumber() > 0) {
			noticesCache.resetPageNumberToFirstPage();
		}
	}

	private String getErrorMessage(VolleyError error) {
		String err = context.getString(R.string.msg_loading_message_list_fail);
		if (error != null && !TextUtils.isEmpty(error.getMessage())) {
			err = error.getMessage();
		}
		return err;
	}

	public MessageListAdapter getAdapter() {
		return adapter;
	}

	public Notice getNotice(int position) {
		// Indexes the list held by noticesCache, not the adapter.
		return noticesCache.getNoticeArrayList().get(position);
	}

	public boolean hasNextPage() {
		return noticesCache.isNextPage();
	}
}
