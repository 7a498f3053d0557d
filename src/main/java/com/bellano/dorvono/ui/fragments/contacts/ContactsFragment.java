/*
 * Hosts four contact-list pages (secure, requests, invited, blocked) in a ViewPager, with a
 * sliding tab strip and a shared search view above them. Text typed in the search view goes to
 * whichever page is currently shown. Switching pages restores that page's own saved search and
 * recolors the tabs. A friend-request count is loaded through DatabaseOperation and shown as a
 * badge on the tab at index 1. The count is loaded again whenever the observed friendship content
 * changes.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.db.GetFriendRequestsCountCallable;
import com.bellano.dorvono.ui.activities.InviteContactsActivity;
import com.bellano.dorvono.ui.adapters.ViewPagerFragmentAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.views.QuerySearchView;
import com.bellano.dorvono.ui.views.SlidingTabLayout;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.Keyboard;
import com.bellano.dorvono.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment that shows the contact lists in searchable tabs
 */
public class ContactsFragment extends ContentFragment {
	/**
	 * Bundle key used to keep the selected tab across recreation; it is read back in
	 * onViewCreated.
	 */
	private static final String STATE_SELECTED_POSITION = "selected_tab_position";
	/**
	 * Set during onCreate through the Dagger component, before onViewCreated reads the current
	 * user from it.
	 */
	@Inject
	UserUtil userUtil;
	/**
	 * Pending friend-request count shown as the badge on tab index 1; zero until the first
	 * asynchronous load completes.
	 */
	private int friendRequests;
	/**
	 * Adapter that supplies the fragment for each tab.
	 */
	private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
	@BindView(R.id.search_view)
	protected QuerySearchView searchView;
	@BindView(R.id.sliding_tabs)
	protected SlidingTabLayout slidingTabLayout;
	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	@BindView(R.id.viewpager)
	protected ViewPager viewPager;
	/**
	 * Created once by getFragments; list index equals page position and tab order.
	 */
	private List<BaseContactsPagerFragment> fragments;
	/**
	 * Also drives tab text color: only this position is drawn in white.
	 */
	private int selectedTab = 0;

	/**
	 * Obtain a new instance of ContactsFragment
	 *
	 * @return new fragment instance
	 */
	public static ContactsFragment newInstance() {
		ContactsFragment contactsFragment = new ContactsFragment();

		Bundle args = new Bundle();

		contactsFragment.setArguments(args);

		return contactsFragment;
	}

	/**
	 * A notification type of "invited" makes onViewCreated open the page at index 1.
	 */
	public static ContactsFragment newInstance(String notificationType) {
		ContactsFragment contactsFragment = new ContactsFragment();

		Bundle args = new Bundle();
		args.putString("arg_notification_type", notificationType);

		contactsFragment.setArguments(args);

		return contactsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
		// Without this call onCreateOptionsMenu is never invoked, so the add action would not
		// appear.
		setHasOptionsMenu(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing focus here keeps the search view from holding focus, and so the keyboard, while
		// the fragment is paused.
		searchView.clearFocus();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapter survives view recreation, so the same child fragments are reused when the
		// view is rebuilt.
		if (viewPagerFragmentAdapter == null) {
			viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), getFragments());
		}

		// A limit of 4 covers the other three pages, so none of the four is destroyed while
		// swiping.
		viewPager.setOffscreenPageLimit(4);
		// Set up the ViewPager with the sections adapter.
		viewPager.setAdapter(viewPagerFragmentAdapter);

		slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Any swipe hides the keyboard opened by the search view.
				Keyboard.dismiss(searchView);
			}

			@Override
			public void onPageSelected(int position) {
				selectedTab = position;
				// Each page remembers its own search text. Setting it with submit true applies it
				// to the newly shown page, and repopulating the strip recolors the titles for the
				// new selectedTab.
				BaseContactsPagerFragment baseContactsPagerFragment = fragments.get(position);
				String savedSearch = baseContactsPagerFragment.getSavedSearch();
				searchView.setQuery(savedSearch, true);
				slidingTabLayout.populateTabStrip();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The argument defaults to "contact_type_friend", so only the value "invited" moves the
		// pager to index 1.
		if (getArguments().getString("arg_notification_type", "contact_type_friend").equals("invited")) {
			selectedTab = 1;
			viewPager.setCurrentItem(1);
		}

		// This runs after the notification check, so restored state wins. For example, a
		// notification of "invited" with a saved tab of 3 ends on tab 3.
		if (savedInstanceState != null) {
			selectedTab = savedInstanceState.getInt(STATE_SELECTED_POSITION);
			viewPager.setCurrentItem(selectedTab);

		}

		slidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		// getTextColor depends on selectedTab, so the strip has to be repopulated after
		// selectedTab changes for the colors to update.
		slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.sme_orange);
			}

			@Override
			public int getDividerColor(int position) {
				return getResources().getColor(R.color.colorPrimary);
			}

			@Override
			public int getTextColor(int position) {
				return selectedTab == position ? getResources().getColor(R.color.white) : getResources().getColor(R.color.sme_dark_grey);
			}
		});

		slidingTabLayout.setCustomTabPopulater(new SlidingTabLayout.TabPopulater() {
			@Override
			public View getCustomTabView(View view, int position) {
				TextView badge = view.findViewById(R.id.badge);
				// Only the tab at index 1 can show a badge, and only for a positive count; a count
				// of 0 hides it.
				if (position == 1) {
					if (friendRequests > 0) {
						badge.setVisibility(View.VISIBLE);
						badge.setText(String.valueOf(friendRequests));
					} else {
						badge.setVisibility(View.GONE);
					}
				} else {
					badge.setVisibility(View.GONE);

				}
				return view;
			}
		});
		slidingTabLayout.setCustomTabView(R.layout.view_tab, R.id.tabTitle);
		slidingTabLayout.setViewPager(viewPager);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String search) {
				// Every keystroke is forwarded to the page currently shown; returning false leaves
				// the view's default handling in place.
				getCurrentFragment().onSearchReceived(search);
				return false;
			}
		});

		// The callback stores the count and rebuilds the tab strip so the badge reflects it.
		DatabaseOperation.execute(new GetFriendRequestsCountCallable(getContext(), userUtil.getCurrentuser().getId()), new DataApi.Callback<Integer>() {
			@Override
			public void onSuccess(Integer count) {
				friendRequests = count;
				slidingTabLayout.populateTabStrip();
			}
		});
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_add, menu);

		MenuItem item = menu.findItem(R.id.action_add);
		// A tap on the add action opens InviteContactsActivity with invite_contacts set to 1, the
		// same value as the second option in the dialog list below.
		item.getActionView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentInviteContacts = new Intent(getActivity().getApplicationContext(), InviteContactsActivity.class);
				intentInviteContacts.putExtra("invite_contacts", 1);
				startActivity(intentInviteContacts);
			}
		});
	}

	/**
	 * Maps dialog index 0 to invite_contacts 0 and index 1 to 1; any other index only dismisses
	 * the dialog.
	 */
	private void showAddContactDialogList() {
		DialogUtil.showDialogList(
				getActivity(),
				R.array.invite_contacts_array,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int itemIndex) {
						dialogInterface.dismiss();

						switch (itemIndex) {
							case 0:
								Intent intentInviteContactsUntrusted = new Intent(getActivity().getApplicationContext(), InviteContactsActivity.class);
								intentInviteContactsUntrusted.putExtra("invite_contacts", 0);
								startActivity(intentInviteContactsUntrusted);
								break;
							case 1:
								Intent intentInviteContactsTrusted = new Intent(getActivity().getApplicationContext(), InviteContactsActivity.class);
								intentInviteContactsTrusted.putExtra("invite_contacts", 1);
								startActivity(intentInviteContactsTrusted);
								break;
						}
					}
				}
		);
	}

	protected List<BaseContactsPagerFragment> getFragments() {
		// Lazy creation means the adapter and getCurrentFragment share one list.
		if (fragments == null) {
			fragments = initFragments();
		}
		return fragments;
	}

	/**
	 * The order here fixes the page positions: 0 secure, 1 requests, 2 invited, 3 blocked.
	 */
	protected List<BaseContactsPagerFragment> initFragments() {
		List<BaseContactsPagerFragment> fragments = new ArrayList<>();

		// Fragments to be hosted
		SecureContactsFragment secureContactsFragment = SecureContactsFragment.newInstance();
		ContactRequestsFragment requestsFragment = ContactRequestsFragment.newInstance();
		InvitedContactsFragment invitedFragment = InvitedContactsFragment.newInstance();
		BlockedContactsFragment blockedContactsFragment = BlockedContactsFragment.newInstance();

		fragments.add(secureContactsFragment);
		fragments.add(requestsFragment);
		fragments.add(invitedFragment);
		fragments.add(blockedContactsFragment);

		return fragments;
	}

	@Override
	protected List<ContentProviderSettings> initializeObservedLoaderIds() {
		List<ContentProviderSettings> observedUriList = new ArrayList<>();
		ContentProviderSettings providerSettings = new ContentProviderSettings();
		providerSettings.setUri(FriendshipColumns.CONTENT_URI);
		observedUriList.add(providerSettings);

		return observedUriList;
	}

	/**
	 * Relies on fragments having been filled by getFragments in onViewCreated; the pager position
	 * indexes that list directly.
	 */
	public BaseContactsPagerFragment getCurrentFragment() {
		int currentPagePosition = viewPager.getCurrentItem();
		return fragments.get(currentPagePosition);
	}

	@Override
	protected void dataDidChange(ContentProviderSettings contentProviderSettings) {
		super.dataDidChange(contentProviderSettings);

		DatabaseOperation.execute(new GetFriendRequestsCountCallable(getContext(), userUtil.getCurrentuser().getId()), new DataApi.Callback<Integer>() {
			@Override
			public void onSuccess(Integer count) {
				// The strip is rebuilt only when the count actually differs, so unrelated
				// friendship changes do not redraw the tabs.
				if (friendRequests != count) {
					friendRequests = count;
					slidingTabLayout.populateTabStrip();
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_SELECTED_POSITION, selectedTab);
	}

	@Override
	protected int getFragmentLayoutId() {
		return R.layout.fragment_contacts;
	}
}
