/*
 * Lists the current user's inactive private email keys and lets the user delete one from the
 * device. onCreateQuery supplies the selection, and onQueryFinished receives each resulting
 * cursor. The first non-null cursor creates the adapter and registers this fragment as its delete
 * listener; later cursors replace the adapter's cursor. A delete asks for confirmation in a
 * dialog, then calls keyApi. On success it calls refreshData, and the new cursor arrives through
 * onQueryFinished.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.custom.tables.pgpkey.PgpKeyCursorCustom;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.adapters.InactiveKeyAdapter;
import com.bellano.dorvono.ui.fragments.common.QueryFragment;
import com.bellano.dorvono.utils.DialogUtil;

import javax.inject.Inject;

public class ManageInactiveKeysFragment extends QueryFragment implements InactiveKeyAdapter.DeleteKeyListener {

  @Inject
  protected KeyApi keyApi;

  @BindView(R.id.inactive_keys_list)
  protected ListView inactiveKeysListView;

  /**
   * Created on the first non-null cursor and kept across view recreation; it holds the current
   * cursor, which onDestroyView closes.
   */
  private InactiveKeyAdapter adapter;

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_manage_inactive_secret_keys;
  }

  public static ManageInactiveKeysFragment newInstance() {
    return new ManageInactiveKeysFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // After the base setup, the application's Dagger component injects keyApi and the inherited
    // fields; onDeleteKey relies on keyApi being set.
    super.onCreate(savedInstanceState);
    ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes the cursor when the view goes. The adapter field survives, so a later onQueryFinished
    // takes the swap branch and rebinds the adapter to the new ListView.
    if (adapter != null && adapter.getCursor() != null) {
      adapter.getCursor().close();
    }
  }

  @OnItemClick(R.id.inactive_keys_list)
  public void onKeyClick(int position) {
  }

  @Override
  public void onDeleteKey(final Key key) {
    // The deletion runs from the dialog's click listener, so it waits for the user's choice in
    // that dialog.
    DialogUtil.showDialog(getActivity(), R.string.delete_key_from_device, R.string.delete_key_from_device_dialog, R.string.delete, R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        keyApi.deleteKeyFromDevice(key.getKeyId(), new DataApi.Callback<Void>() {
          @Override
          public void onSuccess(Void data) {
            // Requeries instead of editing the list, so the deleted key drops out when the new
            // cursor arrives in onQueryFinished.
            refreshData();
          }

          @Override
          public void onError(SmeException e) {
            // Runs the callback's default error handling before showing the message.
            super.onError(e);
            DialogUtil.showDialog(getActivity(), "Unexpected Error", "Sorry, there was an un error deleting this key. Please try again.");
          }
        });
      }
    });
  }

  @Override
  public AbstractSelection onCreateQuery(Bundle savedInstanceState) {
    PgpKeySelection pgps = new PgpKeySelection();
    // All four conditions are joined with and: not active, key type private, owned by the current
    // user's id, and purpose email. Only rows that match all four reach the adapter.
    pgps.isActive(Boolean.FALSE)
      .and()
      .keyType("private")
      .and()
      .smeUserId(getCurrentUser().getSmeId())
      .and()
      .purpose("email");
    return pgps;
  }

  @Override
  public void onQueryFinished(Cursor cursor) {
    // A null cursor changes nothing in either branch.
    if (adapter == null && cursor != null) {
      adapter = new InactiveKeyAdapter(getActivity(), R.layout.row_inactive_secret_key, new PgpKeyCursorCustom(cursor));
      inactiveKeysListView.setAdapter(adapter);
      adapter.setDeleteKeyListener(this);
    } else if (cursor != null) {
      // swapCursor returns the previous cursor, which is closed here so each requery does not
      // leave the old one open.
      adapter.swapCursor(new PgpKeyCursorCustom(cursor)).close();
      // After onDestroyView a new ListView has no adapter, so the kept adapter is attached again
      // here.
      if (inactiveKeysListView.getAdapter() != adapter) {
        inactiveKeysListView.setAdapter(adapter);
      }
    }
  }
}
