/*
 * Lets the user add an account for a provider that signs in without a password: the inherited
 * screen is reused with its password field hidden, Save calls startOAuth, and startOAuth picks the
 * Yahoo or Microsoft request from the typed address or shows an info dialog for any other address.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.TextUtil;

/**
 * Adds another e-mail account of an OAuth provider (Yahoo, Microsoft): the user enters the address,
 * Save starts the provider's sign-in, and AddEmailFragment sets the account up with the tokens.
 */
public class AddOAuthEmailFragment extends AddEmailFragment {

    public static AddOAuthEmailFragment newInstance() {
        return new AddOAuthEmailFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the provider's sign-in replaces the password
        passwordView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops the items the superclass put in the menu, so Save is the only action.
        menu.clear();
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.action_save);
        // A click on an item's action view does not reach onOptionsItemSelected, so the action
        // view needs its own listener to start the sign-in.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOAuth();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            startOAuth();
        }
        // Returning false lets the menu event go on to other handlers.
        return false;
    }

    private void startOAuth() {
        EmailSettings emailSettings = new EmailSettings();
        // A throwaway EmailSettings is used only to classify the typed address, for example as
        // Yahoo or Outlook.
        emailSettings.setEmailAddress(TextUtil.getText(emailView));
        if (emailSettings.isYahoo()) {
            startYahooOauthRequest();
        } else if (emailSettings.isOutlook()) {
            startMicrosoftOauthRequest();
        } else {
            DialogUtil.showDialog(getActivity(), R.string.oauth_info_title, R.string.oauth_info_message);
        }
    }
}
