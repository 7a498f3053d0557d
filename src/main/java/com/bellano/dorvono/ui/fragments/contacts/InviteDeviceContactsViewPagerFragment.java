/*
 * Shows device contacts in two tabs, an SmeDeviceContactsFragment first and a
 * NonSmeDeviceContactsFragment second, inside a ViewPager with a SlidingTabLayout strip. The
 * select button and the invite menu item both act on the current tab, which is found by indexing
 * the lazily built fragments list with the pager's current item. The tab position is written to
 * the saved state and restored when the view is recreated. Sending takes no callback and always
 * reports the submitted count with a toast.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.adapters.ViewPagerFragmentAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.views.SlidingTabLayout;
import com.bellano.dorvono.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class InviteDeviceContactsViewPagerFragment extends ContentFragment {
    /**
     * Bundle key under which the tab index is saved.
     */
    private static final String STATE_SELECTED_POSITION = "selected_tab_position";

    @Inject
    ContactsApi contactsApi;

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    /**
     * Created once and reused when the view is recreated, so the pager always gets the same
     * fragment list.
     */
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    /**
     * Built on first use by getFragments; entries 0 and 1 match the pager positions.
     */
    private List<DeviceContactsFragment> fragments;

    @BindView(R.id.sliding_tabs)
    protected SlidingTabLayout slidingTabLayout;

    /**
     * Last known tab index; onSaveInstanceState refreshes it from the pager whenever the view
     * exists.
     */
    private int selectedTab = 0;
    /**
     * One flag serves both tabs. For example, after Select All on tab 0 it is true, so a tap after
     * switching to tab 1 calls deselectAll there.
     */
    private boolean selectAll;

    public static InviteDeviceContactsViewPagerFragment newInstance() {
        InviteDeviceContactsViewPagerFragment fragment = new InviteDeviceContactsViewPagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
        // Starts false, so the first tap selects all.
        selectAll = false;

        contactsApi.getNonInvitedContactsFromServer(0, new DataApi.Callback<SmeUser.SmeUserList>() {
            @Override
            public void onSuccess(SmeUser.SmeUserList payload) {

            }

            @Override
            public void onError(SmeException e) {

            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_invite_device_contacts_view_pager;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter outlives view destruction while the fragment lives, so it is built only
        // once.
        if (null == viewPagerFragmentAdapter) {
            viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),getFragments());
        }

        viewPager.setAdapter(viewPagerFragmentAdapter);
        // The tab strip reads its tabs from the pager, so the adapter must be set first.
        slidingTabLayout.setViewPager(viewPager);
        // On a fresh start there is no saved state, and the pager stays on tab 0.
        if(savedInstanceState!=null){
            selectedTab = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            viewPager.setCurrentItem(selectedTab);
        }
        slidingTabLayout.setDividerColors(getResources().getColor(R.color.colorPrimary));
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.sme_orange));
        slidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing leaves only the menu_invite items; here the invite item is never hidden or
        // disabled.
        menu.clear();
        inflater.inflate(R.menu.menu_invite, menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            case R.id.action_invite:
                sendInvites();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends invites for the selected rows of the current tab that have a non-empty primary email,
     * even when none qualify.
     */
    protected void sendInvites(){
        DeviceContactsFragment fragment = getCurrentFragment();
        Invites invites = new Invites();
        SparseBooleanArray selections = fragment.getContactsAdapter().getSelectedItems();
        for (int i = 0; i < selections.size(); i++) {
            // Keys are row positions in that tab's list; a false value means the row was
            // deselected.
            int key = selections.keyAt(i);
            boolean selected = selections.get(key);
            if (selected) {
                Invite invite;
                FriendshipCursorCustom friendshipCursorCustom = (FriendshipCursorCustom)getCurrentFragment().getContactsAdapter().getItem(key);
                SmeUser user = friendshipCursorCustom.getFriend();
                if (!StringUtils.isEmpty(user.getPrimaryEmailAddress())){
                    invite = new Invite(user);
                    invites.add(invite);
                }
            }
        }

        contactsApi.sendInvites(invites, new DataApi.Callback<LinkedTreeMap>() {
            @Override
            public void onSuccess(LinkedTreeMap payload) {
                // Returns before reading the payload when the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                // JSON numbers arrive as Double; for example, submitted 1 becomes "1 contact
                // invited" once every "s" is removed.
                Double res = (Double) payload.get("submitted");
                String mess = "" + res.intValue() + " contacts invited";
                if(res.intValue() == 1){
                    mess = mess.replace("s", "");
                }
                Toaster.toast(getActivity(), mess).show();
            }

            @Override
            public void onError(SmeException e) {
                if (getActivity() == null) {
                    return;
                }
                // ErrorUtils2 converts the wrapped cause, and its localized message is shown
                // briefly.
                Exception smeException = ErrorUtils2.getSmeException(e.getCause());
                Toast.makeText(getActivity(), smeException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.select_button)
    public void onClick(Button but){
        switch (but.getId()){
            case R.id.select_button:
                if(selectAll){
                    getCurrentFragment().getContactsAdapter().deselectAll();
                    but.setText("Select All");
                }else{
                    getCurrentFragment().getContactsAdapter().selectAll();
                    but.setText("Deselect All");
                }
                selectAll = !selectAll;
                break;
        }
    }

    /**
     * Builds the list lazily and only once, so the adapter and getCurrentFragment index the same
     * instances.
     */
    private List<DeviceContactsFragment> getFragments(){
        if (null == fragments) {
            fragments = initFragments();
        }
        return fragments;
    }

    /**
     * List order sets the tab order: Sme contacts at position 0 and non-Sme contacts at position
     * 1.
     */
    private List<DeviceContactsFragment> initFragments(){
        List<DeviceContactsFragment> fragments = new ArrayList<>();
        SmeDeviceContactsFragment smeDeviceContactsFragment = SmeDeviceContactsFragment.newInstance();
        NonSmeDeviceContactsFragment nonSmeDeviceContactsFragment = NonSmeDeviceContactsFragment.newInstance();
        fragments.add(smeDeviceContactsFragment);
        fragments.add(nonSmeDeviceContactsFragment);
        return fragments;
    }

    @Override
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {

        // Returns a one-element list naming the friendship content URI for ContentFragment.
        List<ContentProviderSettings> uris = new ArrayList<>();
        ContentProviderSettings friendshipProviderSettings = new ContentProviderSettings();
        friendshipProviderSettings.setUri(FriendshipColumns.CONTENT_URI);
        uris.add(friendshipProviderSettings);

        return uris;
    }

    /**
     * Maps the pager position to a list entry; for example, position 1 returns the
     * NonSmeDeviceContactsFragment. It reads viewPager, so the view must be bound.
     */
    public DeviceContactsFragment getCurrentFragment(){
        int ind = viewPager.getCurrentItem();
        return getFragments().get(ind);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // viewPager can be null once the view is gone, and then the last recorded index is saved
        // instead.
        if (viewPager != null) {
            selectedTab = viewPager.getCurrentItem();
        }
        outState.putInt(STATE_SELECTED_POSITION, selectedTab);
    }

    @Override
    protected boolean shouldInject() { return true; }
}
