/*
 * Shows folders from a cursor as RecyclerView rows, each with the folder name, an icon chosen by
 * folder type, a left indent by nesting depth, and a divider hidden on the last row.
 * onCreateViewHolder inflates row_folder and passes the stored click listener to each new
 * ViewHolder. onBindViewHolder receives the cursor on the row to show, wraps that row in a Folder
 * and fills the holder from it. Padding and divider visibility are set on every bind, so a
 * recycled row never keeps its previous row's values.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.folder.FolderCursorCustom;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.utils.PxUtil;

public class FolderRecyclerViewAdapter extends CursorRecyclerViewAdapter<FolderRecyclerViewAdapter.ViewHolder> {

    protected RecyclerViewHolder.OnItemClickListener onItemClickListener;

    public FolderRecyclerViewAdapter(Context context, EmailCursorCustom cursor, RecyclerViewHolder.OnItemClickListener l) {
        super(context, cursor);
        this.onItemClickListener = l;
    }

    @Override
    public void onBindViewHolder(FolderRecyclerViewAdapter.ViewHolder holder, Cursor cursor) {
        Folder folder = new Folder(new FolderCursorCustom(cursor));
        holder.folderName.setText(folder.getDisplayName());
        if (folder.getFolderLevel() > 0) {
            // The indent grows by 16 dp for each level, so level 2 gives 32 dp converted to
            // pixels. Top, right and bottom padding keep their current values.
            int padding = PxUtil.dpToPx(mContext, 16) * folder.getFolderLevel();
            holder.itemView.setPadding(padding, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        } else {
            // For top-level folders the left padding is set equal to the right padding. This
            // undoes any indent left on a recycled row by a nested folder.
            holder.itemView.setPadding(holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());
        }
        int imageId;
        // Only TRASH, SENT and INBOX have their own icons. Every other folder type falls through
        // to the move icon.
        switch (folder.getType()) {
            case TRASH:
                imageId = R.drawable.ic_appbar_trash;
                break;
            case SENT:
                imageId = R.drawable.ic_newmes_send;
                break;
            case INBOX:
                imageId = R.drawable.ic_inbox_new;
                break;
            default:
                imageId = R.drawable.ic_appbar_move;
                break;
        }
        holder.folderImage.setImageResource(imageId);
        // The last adapter position is getItemCount() - 1, and only that row hides its divider.
        // Every other row explicitly shows it again, because it may be a recycled last row.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FolderRecyclerViewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    private int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

    /**
     * The generated FolderRecyclerViewAdapter$ViewHolder_ViewBinding fills these fields by the
     * same ids.
     */
    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.folder_name)
        TextView folderName;

        @BindView(R.id.folder_icon)
        ImageView folderImage;

        @BindView(R.id.divider)
        View dividerView;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
