/*
 * Shows share scenes as a grid in a RecyclerView inside a dialog, with a cancel button. The
 * constructor builds the adapter from the scenes and the item layout. onCreate then inflates the
 * dialog layout, binds the list and cancel button, and attaches the adapter with a grid of
 * spanCount columns. It also makes outside taps cancel and sets the window background. The list
 * field is null until onCreate has run.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;

import java.util.List;

/**
 * 使用 RecyclerView 实现的分享弹出窗
 */
public class ShareToSocializeDialog1 extends Dialog {

    /**
     * Static and not final, so a change applies to every dialog later built with the short
     * constructor.
     */
    private static int defaultSpanCount = 3;
    @InjectView(R.id.rv_share_to_socialize_list)
    RecyclerView mShareToSocializeListView;

    private ShareSceneGridAdapter adapter;
    private int spanCount;
    private int layoutResId;

    /**
     * 构造器
     *
     * @param context
     * @param scenes
     */
    public ShareToSocializeDialog1(Context context, @NonNull List<ShareScene> scenes) {
        // Defaults: the share theme, the list layout, the item layout and three columns.
        this(
                context,
                R.style.ShareToSocialize,
                R.layout.dialog_share_socialize1,
                R.layout.item_share_to_socialize,
                defaultSpanCount,
                scenes
        );
    }

    public ShareToSocializeDialog1(Context context,
                                   int theme,
                                   @LayoutRes int layoutResId,
                                   @LayoutRes int itemLayoutResId,
                                   int spanCount,
                                   @NonNull List<ShareScene> scenes) {
        super(context, theme);

        this.spanCount = spanCount;
        this.layoutResId = layoutResId;
        // Built now so the scenes are kept before the view exists; configureList attaches it in
        // onCreate.
        this.adapter = new ShareSceneGridAdapter(context, scenes, itemLayoutResId);
    }

    //region Override
    //---------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initialize();
    }

    //endregion

    private void initialize() {

        inflateContent();

        setCanceledOnTouchOutside(true);

        applyWindowBackground();
    }

    private void inflateContent() {

        View content = LayoutInflater.from(getContext()).inflate(
                layoutResId,
                (ViewGroup) getWindow().getDecorView(),
                false);

        setContentView(content);

        // Must run before configureList, which reads the field this assigns.
        ButterKnife.inject(this, content);

        configureList();
    }

    private void configureList() {

        mShareToSocializeListView.setAdapter(adapter);
        // Cells fill rows of spanCount columns; with 3 columns, 6 scenes give 2 rows and 7 give 3.
        mShareToSocializeListView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    private void applyWindowBackground() {

        getWindow().setBackgroundDrawable(
                new ColorDrawable(
                        getContext().getResources().getColor(R.color.color_share_to_socialize_dialog_bg)
                )
        );
    }

    /**
     * 取消按钮点击事件处理
     */
    @OnClick(R.id.btn_share_socialize_cancel)
    public void clickCancelButton() {

        this.cancel();
    }

    public RecyclerView getShareList() {

        return mShareToSocializeListView;
    }

    public void setAdapter(@NonNull RecyclerView.Adapter adapter) {

        // Before onCreate the field is null and the call does nothing; onCreate then attaches the
        // constructor's adapter instead.
        if(mShareToSocializeListView != null) {

            mShareToSocializeListView.setAdapter(adapter);
        }
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener l) {
        // Needs onCreate to have run, since the list field is null before then.
        mShareToSocializeListView.addOnItemTouchListener(l);
    }
}
