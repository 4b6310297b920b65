/*
 * Shows a dialog that lists the given strings in a seven-column grid from a caller-supplied
 * layout. Nothing is built in the constructor; onCreate inflates the layout, binds the cancel
 * button, and wires the grid. Tapping a cell marks it selected in the adapter, passes its string
 * and position to the optional listener, then cancels the dialog. The cancel button and a touch
 * outside the dialog also cancel it.
 */
package cn.calmevo.littlebee.client.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.adapter.ProvinceShortNameListAdapter;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;

public class ProvinceShortNameSelectDialog extends Dialog {

    /**
     * The adapter is built from this same list, so a position reported by the grid indexes
     * straight into it in selectItem.
     */
    ArrayList<String> items;

    private ProvinceShortNameListAdapter adapter;
    OnClickProvinceShortNameItemListener itemClickListener;

    int layoutResId;

    /**
     * Only stores its arguments. The layout must contain rv_province_short_name_list and
     * btn_province_short_name_cancel, because onCreate looks both up and the cancel binding throws
     * if its id is missing.
     */
    public ProvinceShortNameSelectDialog(Context context, int theme, @LayoutRes int layoutResId, ArrayList<String> items) {
        super(context, theme);

        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    private void initDialog() {
        inflateContent();
        setCanceledOnTouchOutside(true);
        setTransparentBackground();
    }

    private void inflateContent() {
        // The decor view is passed as parent with attachToRoot false, so the root's layout params
        // are resolved without adding the view; setContentView attaches it next.
        View v = LayoutInflater.from(getContext())
                .inflate(layoutResId, (ViewGroup) getWindow().getDecorView(), false);

        setContentView(v);

        // Binds the cancel button's click to clickCancelButton through the generated injector.
        ButterKnife.inject(this, v);

        setupRecyclerView();

        setTransparentBackground();
    }

    private void setupRecyclerView() {

        // findById on the dialog searches the content view, so this must run after setContentView.
        UltimateRecyclerView rv = ButterKnife.findById(this, R.id.rv_province_short_name_list);

        adapter = new ProvinceShortNameListAdapter(items);
        rv.setAdapter(adapter);
        // The span count of 7 must match the 7 given to the spacing decoration below, or the gaps
        // fall on the wrong cells.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 7));

        int dividerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.divider_size);
        rv.addItemDecoration(new GridSpacingItemDecoration(7, dividerHeight, true));

        // The listener goes on the inner mRecyclerView of UltimateRecyclerView, where the item
        // touches arrive.
        ItemTouchListenerAdapter itemTouchListener = new ItemTouchListenerAdapter(rv.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override public void onItemClick(RecyclerView recyclerView, View view, int position) {
                selectItem(position);
                // Runs after selectItem, so the listener is notified before the dialog closes.
                cancel();
            }

            @Override public void onItemLongClick(RecyclerView recyclerView, View view, int position) {

            }
        });

        rv.mRecyclerView.addOnItemTouchListener(itemTouchListener);
    }

    private void setTransparentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(
                R.color.color_share_to_socialize_dialog_bg)));
    }

    @OnClick(R.id.btn_province_short_name_cancel)
    public void clickCancelButton() {
        cancel();
    }

    /**
     * Needs onCreate to have run, since the adapter is created there. A position outside items
     * makes items.get throw, and a missing listener only skips the notification.
     */
    public void selectItem(int position) {
        adapter.setSelectedPosition(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(items.get(position), position);
        }
    }

    /**
     * Returns the dialog for chaining, for example new
     * ProvinceShortNameSelectDialog(...).setOnItemClickListener(l).show().
     */
    public ProvinceShortNameSelectDialog setOnItemClickListener(OnClickProvinceShortNameItemListener l) {
        itemClickListener = l;
        return this;
    }

    public static interface OnClickProvinceShortNameItemListener {
        public void onItemClick(String shortName, int position);
    }
}
