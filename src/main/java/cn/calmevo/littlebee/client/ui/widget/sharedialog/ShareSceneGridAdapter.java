/*
 * Shows a list of share scenes in a RecyclerView, one cell per scene. Each cell is inflated from
 * the given item layout and bound to its scene's text and icon. The list passed in is kept by
 * reference, not copied. The item count stays in step with the list only if changes to it are
 * followed by the usual RecyclerView notify calls.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ShareSceneGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 内置 ViewHolder
     */
    static class ShareSceneItemHolderView extends RecyclerView.ViewHolder {

        /**
         * ViewHolder 构造器
         *
         * @param itemView
         */
        public ShareSceneItemHolderView(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    private List<ShareScene> scenes;
    private int layoutResId;

    public ShareSceneGridAdapter(Context context, @NonNull List<ShareScene> scenes,
                                 @LayoutRes int layoutResId) {

        this.context = context;
        this.scenes = scenes;
        this.layoutResId = layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; parent only supplies
        // the layout params.
        return new ShareSceneItemHolderView(
                LayoutInflater.from(context).inflate(layoutResId, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareSceneItemHolderView holderView = (ShareSceneItemHolderView) holder;

        ShareScene scene = scenes.get(position);

        // The item layout's root must be a TextView, or this cast throws. The icon goes in the top
        // drawable slot, so it sits above the label.
        TextView itemView = (TextView) holderView.itemView;
        itemView.setText(scene.getText());
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, scene.getIconResId(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return scenes == null ? 0 : scenes.size();
    }
}
