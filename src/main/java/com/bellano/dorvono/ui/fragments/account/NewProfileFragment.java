/*
 * Runs the profile-editing screen as a step of new account setup. On creation it injects itself
 * and records account setup state 2. It hides the email layout and replaces the inherited menu
 * with a single next action. On next it saves the profile and, once that save succeeds, moves on
 * to FirstEmailAccountFragment with the saved user's primary email address.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.fragments.FirstEmailAccountFragment;
import com.bellano.dorvono.utils.AppSettings;

import javax.inject.Inject;

public class NewProfileFragment extends EditProfileFragment {

    @Inject AppSettings appSettings;

    public static NewProfileFragment newInstance() {
        return new NewProfileFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ( (SecureMyEmailApplication) getActivity().getApplication() ).getDaggerMainComponent().inject(this);
        appSettings.setAccountSetupState(2);
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes whatever the parent put in the menu, so the next action is the only item shown.
        menu.clear();
        inflater.inflate(R.menu.menu_next, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_next);
        // Tapping an item that has its own action view does not reach onOptionsItemSelected, so
        // the view's click is forwarded there by hand.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    protected void refreshData() {
        // Only redraws from the current state; nothing is reloaded here.
        updateUI();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_next) {
            nextButtonSelected();
        }
        // Reports the item as not consumed in every case, including after the next action has been
        // handled.
        return false;
    }

    private void nextButtonSelected() {
        saveProfile(new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser user) {
                // The save can finish after the fragment has left its activity; isAdded guards the
                // fragment replacement in that case.
                if (isAdded()) {
                    final FirstEmailAccountFragment fragment = FirstEmailAccountFragment.newInstance(user.getPrimaryEmailAddress());
                    replaceFragment(R.id.content, fragment);
                }
            }
        });
    }

    @Override
    protected boolean isNewAccountHeaderVisible() {
        return true;
    }

    @Override
    protected boolean isEmailLayoutEnabled() {
        return true;
    }
}
