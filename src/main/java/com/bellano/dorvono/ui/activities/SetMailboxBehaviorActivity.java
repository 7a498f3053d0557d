/*
 * Shows the mailbox-behavior settings for one email account and folder type. The account ID is
 * read from the intent extra "arg_email_account_id" and the folder type from "arg_folder_type".
 */
package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.ui.fragments.settings.SetMailboxBehaviorFragment;
import com.bellano.dorvono.utils.Extras;

public class SetMailboxBehaviorActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The fragment is added only on first create. After recreation the fragment manager
        // restores it, so adding again would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.content, SetMailboxBehaviorFragment.newInstance(
                    (Long) Extras.get("arg_email_account_id", extras),
                    (FolderType) Extras.get("arg_folder_type", extras)));
        }
    }
}
