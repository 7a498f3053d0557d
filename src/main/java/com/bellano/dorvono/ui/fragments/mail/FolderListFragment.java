/*
 * Lists the folders of one email account in a RecyclerView and reacts to taps on them. withArgs
 * puts the account id into the arguments, and onCreate reads it back. onCreateQuery filters
 * folders by that id and orderBy sorts them. Each resulting cursor reaches onQueryFinished, which
 * creates the adapter the first time and swaps its cursor afterwards. A tap rebuilds a Folder from
 * the adapter's cursor at the tapped row and hands it to onFolderSelected, which only logs here
 * and can be overridden.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.folder.FolderCursorCustom;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.adapters.FolderRecyclerViewAdapter;
import com.bellano.dorvono.ui.fragments.common.QueryFragment;

import timber.log.Timber;

public class FolderListFragment extends QueryFragment implements RecyclerViewHolder.OnItemClickListener {
    protected long emailAccountId;
    protected FolderRecyclerViewAdapter folderAdapter;
    protected LinearLayoutManager layoutManager;
    @BindView(R.id.folder_list)
    protected RecyclerView recyclerView;

    /**
     * The cast is unchecked, which lets subclasses chain this call; choosing a T the object is not
     * throws ClassCastException at the caller.
     */
    public <T extends FolderListFragment> T withArgs(long emailAccountId) {
        Bundle args = new Bundle();
        args.putLong("arg_email_account_id", emailAccountId);
        setArguments(args);
        return (T) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id stays 0, and the query then filters on account 0.
        if (getArguments() != null) {
            this.emailAccountId = getArguments().getLong("arg_email_account_id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(View view, int position) {
        FolderCursorCustom cursor = new FolderCursorCustom(folderAdapter.getCursor());
        // An out-of-range position makes moveToPosition return false, and the tap is ignored.
        if (cursor.moveToPosition(position)) {
            Folder folder = new Folder(cursor);
            onFolderSelected(folder);
        }
    }

    public void onFolderSelected(Folder folder) {
        Timber.d("Folder selected: " + folder.getFullName());
    }

    @Override
    public AbstractSelection onCreateQuery(Bundle args) {
        FolderSelection where = new FolderSelection();
        where.emailAccountId(emailAccountId);
        return where;
    }

    @Override
    public void onQueryFinished(Cursor data) {
        // No adapter yet means this is the first result delivered to this view.
        if (recyclerView.getAdapter() == null) {
            folderAdapter = new FolderRecyclerViewAdapter(getActivity(), new EmailCursorCustom(data), this);
            recyclerView.setAdapter(folderAdapter);
        } else {
            folderAdapter.changeCursor(new EmailCursorCustom(data));
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view destroyed before any query result arrived.
        if (folderAdapter != null && folderAdapter.getCursor() != null) {
            folderAdapter.getCursor().close();
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_folder_list;
    }

    @Override
    protected String orderBy() {
        // Sorts by type, then alphabetically by full_name within each type.
        return "type ASC, full_name ASC";
    }
}
