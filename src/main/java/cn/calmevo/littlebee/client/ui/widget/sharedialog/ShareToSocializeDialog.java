/*
 * Shows a fixed share sheet from a layout with six share items and a cancel button, and hands any
 * item click to one listener. onCreate inflates the layout, binds the click handlers, makes
 * outside taps cancel and sets a colored window background. The dialog does not act on the item
 * itself; the listener gets the clicked view and decides what to share.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;

/**
 * 分享弹出窗
 */
public class ShareToSocializeDialog extends Dialog {

    /**
     * Null until set; while it is null, item clicks are ignored.
     */
    OnClickShareSceneItemListener listener;

    public interface OnClickShareSceneItemListener {
        void onClickShareSceneItemView(View view);
    }

    /**
     * 构造器
     *
     * @param context
     */
    public ShareToSocializeDialog(Context context) {
        this(context, R.style.ShareToSocialize);
    }

    /**
     * 实际构造器
     *
     * @param context
     */
    public ShareToSocializeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {

        inflateContent();

        setCanceledOnTouchOutside(true);

        applyWindowBackground();
    }

    private void inflateContent() {

        // The decor view is passed only so the layout's root gets layout params; attachToRoot
        // false leaves attaching to setContentView.
        View content = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_share_socialize,
                (ViewGroup) getWindow().getDecorView(),
                false);

        setContentView(content);

        // Runs after inflation because it looks up the button ids inside content.
        ButterKnife.inject(this, content);

        applyWindowBackground();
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

        // cancel also runs any cancel listener before the dialog is dismissed.
        this.cancel();
    }

    @OnClick({
            R.id.tv_share_to_qzone,
            R.id.tv_share_to_qq,
            R.id.tv_share_to_wechat,
            R.id.tv_share_to_wechat_timeline,
            R.id.tv_share_to_siane_weibo,
            R.id.tv_share_to_shore_message
    })
    public void clickShareItem(View v) {
        if (listener != null)
            listener.onClickShareSceneItemView(v);

    }

    /**
     * Returns the dialog so calls can be chained, e.g. new
     * ShareToSocializeDialog(ctx).setOnClickShareSceneItemListener(l).show().
     */
    public ShareToSocializeDialog setOnClickShareSceneItemListener(OnClickShareSceneItemListener listener) {
        this.listener = listener;
        return this;
    }
}
