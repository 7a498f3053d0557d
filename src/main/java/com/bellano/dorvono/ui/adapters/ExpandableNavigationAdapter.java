/*
 * Builds rows for a list-based navigation menu, turning each NavigationItem into an
 * ExpandableContainer with a title, an icon and an optional divider. Items that have child items
 * also get a toggle and one inflated child row per child. Tapping a child reports it to
 * FolderNavigationCallbacks and flips the toggle. Recycled rows keep their NavigationViewHolder in
 * the view tag, but child rows are rebuilt on every bind.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.FolderNavigationCallbacks;
import com.bellano.dorvono.model.FolderNavigationItem;
import com.bellano.dorvono.model.NavigationItem;
import com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.ui.views.ExpandableToggleButton;
import com.bellano.dorvono.utils.PxUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpandableNavigationAdapter extends ArrayAdapter<NavigationItem> {

	private static final int ANIMATION_DURATION = 330;

	private FolderNavigationCallbacks folderNavigationCallbacks;
	private List<NavigationItem> mNavigationList;

	public ExpandableNavigationAdapter(Context context, FolderNavigationCallbacks callbacks, int resource, List<NavigationItem> navItems) {
		super(context, resource, navItems);
		// getItem and getCount read this field, so a null list acts as empty instead of throwing.
		// A non-null list is kept by reference.
		mNavigationList = navItems == null ? new ArrayList<NavigationItem>() : navItems;
		folderNavigationCallbacks = callbacks;
	}

	@Override
	public NavigationItem getItem(int position) {
		return mNavigationList.get(position);
	}

	@Override
	public int getCount() {
		return mNavigationList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Assumes any recycled view came from this adapter's layout; another view class would fail
		// this cast.
		ExpandableContainer view = (ExpandableContainer) convertView;

		LayoutInflater inflater = LayoutInflater.from    (getContext());

		if (view == null) {
			view = (ExpandableContainer) inflater.inflate(R.layout.expandable_navigation_item, null);
			// The holder is built once per inflated row and found again through the tag on later
			// binds.
			view.setTag(new NavigationViewHolder(view));
		}
		final NavigationViewHolder holder = (NavigationViewHolder) view.getTag();

		final NavigationItem item = getItem(position);

		String title = item.getTitle();
		int imageId = item.getImageResourceId();

		holder.mNavigationTextView.setText(title);
		holder.mNavigationImageView.setImageResource(imageId);

		if (item.showDivider()) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}

		view.setExpandableToggleButton(R.id.expand_toggle);
		view.setExpandableView(R.id.expandable);

		if (item.getChildNavItems() != null && item.getChildNavItems().size() > 0) {
			view.setSelfToggle(true);
			// A recycled row still holds the previous item's child views, so without this clear
			// the children would pile up on every rebind.
			holder.expandableView.removeAllViews();
			holder.expandToggle.setVisibility(View.VISIBLE);
			for (final NavigationItem childNavItem : item.getChildNavItems()) {
				View child = inflater.inflate(R.layout.navigation_item, holder.expandableView, false);
				TextView childTextView = child.findViewById(R.id.child_navigation_text);
				ImageView childImageView = child.findViewById(R.id.child_navigation_image);
				childTextView.setText(childNavItem.getTitle());
				childImageView.setImageResource(childNavItem.getImageResourceId());
				// Every child must be a FolderNavigationItem, or this cast throws
				// ClassCastException.
				FolderNavigationItem folderNavigationItem = (FolderNavigationItem) childNavItem;

				if (folderNavigationItem.getFolderLevel() > 0) {
					// The indent grows linearly with depth. If dpToPx returns 32 for 16 dp, a
					// level-2 folder gets 64 px added to its left padding, while level 0 keeps the
					// layout's padding.
					int indent = PxUtil.dpToPx(getContext(), 16.0F) * folderNavigationItem.getFolderLevel();
					child.setPadding(child.getPaddingLeft() + indent, child.getPaddingTop(), child.getPaddingRight(), child.getPaddingBottom());
				}
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						FolderNavigationItem selectedNavItem = (FolderNavigationItem) childNavItem;

						folderNavigationCallbacks.onFolderNavigationItemSelected(selectedNavItem, false);
						holder.expandToggle.toggle();
					}
				});

				holder.expandableView.addView(child);
			}
		} else {
			// setOnClickListener marks a view clickable even when given null, so
			// setClickable(false) must come after it for the row to end up non-clickable.
			view.setOnClickListener(null);
			view.setClickable(false);
			holder.expandableView.removeAllViews();
			holder.expandToggle.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only items whose child list is null are enabled. An empty child list leaves the row
		// disabled even though it shows no toggle.
		return getItem(position).getChildNavItems() == null;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled for each position.
		return false;
	}

	/**
	 * Plays an ExpandCollapseAnimation of the given type on target for 330 ms.
	 */
	private void animateView(View target, int type) {
		Animation anim = new ExpandCollapseAnimation(target, type);
		anim.setDuration(ANIMATION_DURATION);
		target.startAnimation(anim);
	}

	public void forceCollapse() {
		// Redraws the visible rows by calling getView again for each one.
		notifyDataSetChanged();
	}

	public static class NavigationViewHolder {

		protected TextView mNavigationTextView;
		protected ImageView mNavigationImageView;
		protected LinearLayout expandableView;
		protected ExpandableToggleButton expandToggle;
		protected View dividerView;

		public NavigationViewHolder(View holder) {
			mNavigationTextView = holder.findViewById(R.id.navigation_text);
			mNavigationImageView = holder.findViewById(R.id.navigation_image);

			expandableView = holder.findViewById(R.id.expandable);
			expandToggle = holder.findViewById(R.id.expand_toggle);

			dividerView = holder.findViewById(R.id.divider);
		}
	}
}
