package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.utils.PxUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * An adapter that takes in a list of avatar images
 * and creates cells to display those images.
 */
public class AvatarAdapter extends Adapter<AvatarAdapter.AvatarListItem, AvatarAdapter.ViewHolder> {

    private DisplayMetrics metrics;

    public AvatarAdapter(Context context, List<AvatarListItem> profileImageResources, DisplayMetrics metrics) {
        super(context, R.layout.row_avatar, profileImageResources);
        this.metrics = metrics;
    }

    public static class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {
        @BindView(R.id.avatarImage)
        protected ImageView avatarImage;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onPopulateRowView(AvatarListItem avatarListItem, ViewHolder vh) {

        int cellMargins = (PxUtil.dpToPx(getContext(), 16) * 2);
        int avatarMargin = (PxUtil.dpToPx(getContext(), 24) * 2);
        int cellWidth = (metrics.widthPixels - cellMargins) / 3;
        int avatarWidth = cellWidth - avatarMargin;
        int avatarHeight = cellWidth - avatarMargin;

        RequestCreator creator = Picasso.get().load(avatarListItem.avatarResId);
        creator.resize(avatarWidth, avatarHeight);
        creator.into(vh.avatarImage);

        vh.root.getLayoutParams().height = cellWidth;
        vh.root.getLayoutParams().width = cellWidth;

    }

    /**
     * Small class that just keeps track of avatar images.
     * Also is here so that we can keep track of whether
     * an image has been selected.
     */
    public static class AvatarListItem {
        public int avatarResId;
        public boolean isSelected;

        public AvatarListItem(int avatarResId) {
            this.avatarResId = avatarResId;
        }
    }
}
