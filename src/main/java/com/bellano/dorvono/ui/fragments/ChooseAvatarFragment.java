/*
 * Shows a grid of lock-icon avatars and returns the one the user taps to the hosting activity.
 * onViewCreated builds one list item per drawable, measures the screen and hands both to
 * AvatarAdapter. The click listener then reads the tapped item's resource id, puts it in a result
 * Intent under "avatar" and finishes the activity, so the caller receives it as an activity
 * result. gridView must already be bound when onViewCreated runs, because it is used there
 * directly.
 */
package com.bellano.dorvono.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.adapters.AvatarAdapter;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment shows the available Avatars to choose from
 */
public class ChooseAvatarFragment extends BaseFragment
{
    //<editor-fold desc="Variables">
    @BindView(R.id.gridView)
    protected GridView gridView;
    //</editor-fold>

    //<editor-fold desc="TODO - Required Overrides">
    /**
     * Only override this if your fragment has a UI associated with it...
     */
    @Override
    protected int getFragmentLayoutId()
    {
        // The layout must contain a GridView with id gridView, since the binding class looks it up
        // as a required view.
        return R.layout.fragment_choose_avatar;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    public static ChooseAvatarFragment newInstance()
    {
        // An empty Bundle is attached so getArguments() is non-null; this class reads no arguments
        // from it.
        Bundle args = new Bundle();
        ChooseAvatarFragment fragment = new ChooseAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //</editor-fold>

    //<editor-fold desc="Fragment Overrides">
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Array order is grid order and the position the click listener receives: thirteen icons
        // give positions 0 to 12.
        int[] icons = {
                R.drawable.lock_blue,
                R.drawable.lock_bright_yellow,
                R.drawable.lock_burnt_orange,
                R.drawable.lock_crimson_brown,
                R.drawable.lock_darker_green,
                R.drawable.lock_grey,
                R.drawable.lock_light_green,
                R.drawable.lock_light_teal,
                R.drawable.lock_pink,
                R.drawable.lock_plum,
                R.drawable.lock_purple,
                R.drawable.lock_red,
                R.drawable.lock_yellow
        };

        List<AvatarAdapter.AvatarListItem> items = new ArrayList<>();
        for (int icon : icons)
        {
            items.add(new AvatarAdapter.AvatarListItem(icon));
        }

        // Screen metrics come from the activity's default display and go to the adapter, so
        // getActivity() must be non-null at this point.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Final so the anonymous click listener can use it to look up the tapped item.
        final AvatarAdapter avatarAdapter = new AvatarAdapter(getActivity(), items, metrics);
        gridView.setAdapter(avatarAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id)
            {
                // position indexes the list built above, e.g. position 0 yields the lock_blue
                // item.
                AvatarAdapter.AvatarListItem item = avatarAdapter.getItem(position);
                item.isSelected = true;

                Intent intent = new Intent();
                // The caller reads the drawable resource id as an int extra under "avatar";
                // RESULT_OK is set only on this path.
                intent.putExtra("avatar", item.avatarResId);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
    //</editor-fold>
}
