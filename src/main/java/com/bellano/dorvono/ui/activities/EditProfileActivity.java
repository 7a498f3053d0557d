package com.bellano.dorvono.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.fragments.account.EditProfileFragment;
import com.bellano.dorvono.utils.DialogUtil;

/**
 * Edits the user's profile; arg_social_auth (if passed) is handed to the fragment, which then
 * starts that social network's sign-in.
 */
public class EditProfileActivity extends BaseContentActivity {
    private EditProfileFragment editProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            editProfileFragment = EditProfileFragment.newInstance();
            editProfileFragment.setArguments(getIntent().getExtras());
            addFragment(R.id.content, editProfileFragment);
        } else {
            editProfileFragment = (EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        if (editProfileFragment != null && editProfileFragment.isDirty()) {
            DialogUtil.showDialog(this, R.string.save_profile, R.string.save_profile_changes_dialog,
                    R.string.action_save, R.string.discard,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editProfileFragment.save(new DataApi.Callback() {
                                @Override
                                public void onSuccess(Object result) {
                                    finish();
                                }
                            });
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EditProfileActivity.super.onBackPressed();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // social network sign-ins report to the activity
        if (editProfileFragment != null) {
            editProfileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
