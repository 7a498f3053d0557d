/*
 * Abstract base for the profile screen, shared by the own-profile subclass (MyProfileFragment) and
 * the contact-profile subclass (ContactProfileFragment). onCreate injects dependencies through the
 * application's Dagger component. onCreateView inflates the layout and binds ButterKnife fields.
 * onViewCreated looks up header views that live in the host activity rather than in this layout.
 * Once a subclass has set smeUser, updateUI shows or hides each section according to the
 * subclass's switch methods, adds an app bar listener that moves the display name into the toolbar
 * title, and loads avatar images. Mutual contacts arrive as a cursor through
 * setMutualContactsAdapter, which closes cursors it replaces; onDestroyView closes the last
 * cursor, removes the listener and unbinds.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.model.TrustStats;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter;
import com.bellano.dorvono.ui.adapters.MutualContactsCursorAdapter;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.fragments.common.SocialMediaContentFragment;
import com.bellano.dorvono.ui.transformations.BlurTransformation;
import com.bellano.dorvono.ui.transformations.CircleTransform;
import com.bellano.dorvono.ui.views.ProfileEmailAccountView;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.PxUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.UserUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Class to hold common logic for ContactProfileFragment and MyProfileFragment.
 */
public abstract class ProfileFragment extends SocialMediaContentFragment {

    @BindView(R.id.trustLevelText)
    protected TextView trustLevelText;
    @BindView(R.id.trustLevelImage)
    protected ImageView trustLevelImage;
    @BindView(R.id.identityNotVerified)
    protected TextView identityNotVerified;

    /**
     * These two fields are not bound by ButterKnife. onViewCreated looks them up in the host
     * activity's header, and each is null if the activity layout has no view with that id.
     */
    protected TextView partiallyTrustedText;
    protected TextView fullyTrustedText;

    protected View trustStatsView;
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected ImageView profileImage;
    protected ImageView backdrop;
    protected TextView displayNameTextView;
    protected TextView fullyTrustedByText;
    @BindView(R.id.socialNetworksLayout)
    protected LinearLayout socialNetworksLayout;
    @BindView(R.id.socialSharingLabel)
    protected TextView socialSharingLabel;

    @BindView(R.id.fingerprint_view)
    protected TextView fingerprintView;

    @BindView(R.id.upgradeTrustButton)
    protected Button upgradeTrustButton;

    @BindView(R.id.non_sme)
    protected LinearLayout nonSmeLayout;

    @BindView(R.id.emailLayout)
    protected LinearLayout emailLayout;

    @BindView(R.id.facebookButton)
    protected ImageView facebookButton;

    @BindView(R.id.twitterButton)
    protected ImageView twitterButton;

    @BindView(R.id.linkedinButton)
    protected ImageView linkedinButton;

    @BindView(R.id.facebookVerifiedText)
    protected TextView facebookVerifiedText;

    @BindView(R.id.twitterVerifiedText)
    protected TextView twitterVerifiedText;

    @BindView(R.id.linkedInVerifiedText)
    protected TextView linkedInVerifiedText;

    @BindView(R.id.add_email_button)
    protected View addEmailView;

    @BindView(R.id.change_primary_email_button)
    protected Button changePrimaryButton;

    @BindView(R.id.contact_email_accounts_layout)
    protected RelativeLayout contactEmailAccountsLayout;

    @BindView(R.id.self_email_accounts_layout)
    protected RelativeLayout selfEmailAccountsLayout;

    @BindView(R.id.mutualContactsContainer)
    protected LinearLayout mutualContactsContainer;

    @BindView(R.id.mutualContactsTitle)
    protected TextView mutualContactsTextView;

    @BindView(R.id.mutualContactsViewAllButton)
    protected Button mutualContactsViewAllButton;

    @BindView(R.id.mutualContactsLayout)
    protected LinearLayout mutualContactsLayout;

    @BindView(R.id.trustedLayout)
    protected LinearLayout trustedLayout;

    @BindView(R.id.fingerprint_layout)
    protected RelativeLayout fingerprintLayout;

    @BindView(R.id.upgrade_trust_view)
    protected LinearLayout upgradeTrustView;

    @Inject
    protected UserApi userApi;
    @Inject
    protected KeyApi keyApi;
    @Inject
    protected UserUtil userUtil;
    @Inject
    protected EmailSettingsApi emailSettingsApi;
    @Inject
    protected ContactsApi contactsApi;

    /**
     * The user shown on this screen. updateUI does nothing while it is null, but setupStatsLayout,
     * updateSocialMediaSites and inviteToSme read it without a check, so they must run only after
     * it is set.
     */
    protected SmeUser smeUser;

    /**
     * Created with a null cursor in onCreateView, then fed or replaced by
     * setMutualContactsAdapter; onDestroyView closes whatever cursor it holds at the end.
     */
    protected MutualContactsCursorAdapter mutualContactsCursorAdapter;
    protected EmailAccountRecyclerAdapter emailAccountRecyclerAdapter;

    /**
     * Kept so updateUI can remove the previous listener before adding a new one. onDestroyView
     * also needs it because the app bar belongs to the activity and outlives this fragment's
     * views.
     */
    protected AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    /**
     * -1 means the height has not been captured yet. setupStatsLayout stores the app bar's layout
     * height the first time it shrinks the bar, so a later call that does have stats can restore
     * it.
     */
    private int appBarOriginalHeight = -1;

    Unbinder unbinder;

    @Override
    protected boolean shouldInject() {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        // Starts an account-info request, passing null as the single argument, so this class
        // handles no result from it.
        userApi.getAccountInfo(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getFragmentLayoutId(), container, false);
        // A placeholder adapter with no cursor. Because its getCursor() returns null, the first
        // setMutualContactsAdapter call builds a new adapter around the real cursor instead of
        // swapping into this one.
        mutualContactsCursorAdapter = new MutualContactsCursorAdapter(getActivity(), null);

        // Binds the @BindView fields and the @OnClick handlers against rootView; the returned
        // Unbinder undoes both in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views belong to the activity's collapsing header, not to fragment_user_profile, so
        // they are looked up once the view exists. Any of them may be null, and updateUI checks
        // some of them before use.
        appBarLayout = getActivity().findViewById(R.id.appbar);
        toolbar = getActivity().findViewById(R.id.toolbar);
        collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        profileImage = getActivity().findViewById(R.id.profile_image);
        backdrop = getActivity().findViewById(R.id.backdrop);
        displayNameTextView = getActivity().findViewById(R.id.displayName);
        trustStatsView = getActivity().findViewById(R.id.trustStatsView);
        fullyTrustedByText = getActivity().findViewById(R.id.fullyTrustedByText);
        fullyTrustedText = getActivity().findViewById(R.id.fullyTrustedText);
        partiallyTrustedText = getActivity().findViewById(R.id.partiallyTrustedText);

        // The concrete subclass decides which email-accounts block shows: the own-profile subclass
        // gets the self layout, every other subclass gets the contact layout.
        boolean isSelf = this instanceof MyProfileFragment;
        if(isSelf) {
            contactEmailAccountsLayout.setVisibility(View.GONE);
            selfEmailAccountsLayout.setVisibility(View.VISIBLE);
        } else {
            selfEmailAccountsLayout.setVisibility(View.GONE);
            contactEmailAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cursor still held by the adapter needs closing here; setMutualContactsAdapter
        // already closed every cursor it swapped out.
        if (mutualContactsCursorAdapter != null && mutualContactsCursorAdapter.getCursor() != null) {
            mutualContactsCursorAdapter.getCursor().close();
        }

        // Without this, the activity's app bar would keep calling a listener that touches this
        // fragment's destroyed views. Nulling the field also stops a second removal.
        if(offsetChangedListener != null && appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
            offsetChangedListener = null;
        }

        // Unbinding after super.onDestroyView clears the bound view fields and their click
        // listeners.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    protected boolean isSocialMediaLayoutEnabled() {
        return true;
    }

    /**
     * updateUI reads these switches every time it runs, so a subclass can change the result
     * between calls and the sections follow.
     */
    protected abstract boolean isTrustedLayoutEnabled();
    protected abstract boolean isSmeUserLayout();
    protected abstract boolean isMutualContactsEnabled();
    protected abstract boolean isStatsLayoutEnabled();

    /**
     * updateUI calls this first, before it touches any section visibility.
     */
    public abstract void updateEmailAccounts();
    protected boolean isEmailLayoutEnabled() {
        return true;
    }

    protected boolean isContactDetailLayoutsEnabled() {
        return true;
    }

    /**
     * @return The maximum number of mutual contacts to display in your mutual contacts section.
     * If unlimited or no mutual contact view is displayed, a value of 0 is returned.
     */
    protected int getMaxMutualContacts() {
        // The value 0 also turns off the count in the title: setMutualContactsAdapter then uses
        // the mutual_contacts_all string and always hides the view-all button.
        return 0;
    }

    /**
     * Takes ownership of the cursor: it is closed right here if it is empty, or later when it is
     * swapped out or in onDestroyView. Rows are added as plain children of a LinearLayout, so
     * every row the adapter reports is built at once.
     */
    protected void setMutualContactsAdapter(FriendshipCursorCustom cursor, int mutualContactCount) {
        if(mutualContactsLayout != null) {
            mutualContactsLayout.removeAllViews();
            if (cursor != null && cursor.getCount() > 0) {
                // swapCursor returns the cursor it replaced, which is closed here. If the adapter
                // holds no cursor, as the placeholder from onCreateView does, a new adapter wraps
                // the cursor and there is nothing to close.
                if(mutualContactsCursorAdapter != null && mutualContactsCursorAdapter.getCursor() != null) {
                    Cursor oldCursor = mutualContactsCursorAdapter.swapCursor(cursor);
                    if(oldCursor != null) {
                        oldCursor.close();
                    }
                } else {
                    mutualContactsCursorAdapter = new MutualContactsCursorAdapter(getActivity(), cursor);
                }

                // Example: with a max of 3 and a count of 7, the title is the mutual_contacts
                // string followed by " (7)", and the button below shows because 7 > 3. With a max
                // of 0, the title is mutual_contacts_all and the button stays hidden.
                String titleText = (getMaxMutualContacts() > 0) ? (getString(R.string.mutual_contacts) + " (" + mutualContactCount + ")") :
                        getString(R.string.mutual_contacts_all);
                mutualContactsTextView.setText(titleText);
                mutualContactsContainer.setVisibility(View.VISIBLE);
                if (mutualContactCount > getMaxMutualContacts() && getMaxMutualContacts() > 0) {
                    mutualContactsViewAllButton.setVisibility(View.VISIBLE);
                } else {
                    mutualContactsViewAllButton.setVisibility(View.GONE);
                }
                mutualContactsCursorAdapter.notifyDataSetChanged();
                // Passing a null convertView and a null parent makes the adapter build a fresh row
                // for each position. The removeAllViews call above keeps rows from a previous call
                // from piling up.
                for(int i = 0; i < mutualContactsCursorAdapter.getCount(); i++) {
                    View view = mutualContactsCursorAdapter.getView(i, null, null);
                    mutualContactsLayout.addView(view);
                }
                mutualContactsCursorAdapter.notifyDataSetChanged();
            } else {
                // An empty cursor is never handed to the adapter, so it must be closed here or
                // nothing would close it.
                if(cursor != null) {
                    cursor.close();
                }
                mutualContactsContainer.setVisibility(View.GONE);
                mutualContactsViewAllButton.setVisibility(View.GONE);
            }
        }
    }

    protected void updateUI() {
        // isAdded guards against calls that arrive after detachment, when getString and
        // getActivity would fail.
        if(isAdded() && smeUser != null) {
            updateEmailAccounts();
            final String displayName = smeUser.getDisplayName();
            // The title behaviour is set up only when there is a display name and the activity's
            // collapsing toolbar was found.
            if(displayName != null && collapsingToolbar != null) {
                displayNameTextView.setText(displayName);
                // remove the listener if anything already set it
                if(offsetChangedListener != null) {
                    // updateUI can run many times; without this removal, each call would stack one
                    // more listener on the app bar.
                    appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
                }
                // initialization
                collapsingToolbar.setTitle("");

                // show the name in the toolbar title once the toolbar is mostly collapsed
                offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                    boolean isShow = false;
                    int scrollRange = -1;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        if ((collapsingToolbar.getHeight() + verticalOffset) < (2 * ViewCompat.getMinimumHeight(collapsingToolbar))) {
                            collapsingToolbar.setTitle(displayName);
                            isShow = true;
                            displayNameTextView.animate().alpha(0).setDuration(600);
                        } else if (isShow) {
                            collapsingToolbar.setTitle("");
                            isShow = false;
                            displayNameTextView.animate().alpha(1).setDuration(600);
                        }
                    }
                };
                appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
            }

            // Email Box Layout
            if (isEmailLayoutEnabled()) {
                emailLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
            }

            if(isTrustedLayoutEnabled()) {
                trustedLayout.setVisibility(View.VISIBLE);
                setupTrustLevelLayout();
            } else {
                trustedLayout.setVisibility(View.GONE);
            }

            // updateSocialMediaSites runs at the end of updateUI and sets socialNetworksLayout
            // again from isSocialMediaLayoutEnabled, so that switch decides its final visibility.
            if(isContactDetailLayoutsEnabled()) {
                if(isSmeUserLayout()) {
                    nonSmeLayout.setVisibility(View.GONE);
                    socialNetworksLayout.setVisibility(View.VISIBLE);
                } else {
                    nonSmeLayout.setVisibility(View.VISIBLE);
                    socialNetworksLayout.setVisibility(View.GONE);
                }
            } else {
                nonSmeLayout.setVisibility(View.GONE);
                socialNetworksLayout.setVisibility(View.GONE);
            }

            // Mutual Contacts
            if(isMutualContactsEnabled()) {
                mutualContactsContainer.setVisibility(View.VISIBLE);
                setupMutualContacts();
            } else {
                mutualContactsContainer.setVisibility(View.GONE);
                mutualContactsViewAllButton.setVisibility(View.GONE);
            }

            // There is no else branch, so when stats are disabled the stats views keep whatever
            // state they had before.
            if(isStatsLayoutEnabled()) {
                setupStatsLayout();
            }

            // Both the round avatar and the blurred backdrop come from the same medium avatar URL.
            // Without a URL, the placeholder drawable is used for both instead. Either way, both
            // views must have been found in the activity.
            if(smeUser.getMediumAvatarUrl() != null && profileImage != null && backdrop != null) {
                PicassoHelper.putProfileImageIntoView(getActivity(), smeUser.getMediumAvatarUrl(), profileImage);
                PicassoHelper.putBlurredProfileImageIntoView(getActivity(), smeUser.getMediumAvatarUrl(), backdrop);
            } else if (profileImage != null && backdrop != null) {
                RequestCreator creator = Picasso.get().load(R.drawable.ic_user_noimg);
                creator.transform(new CircleTransform());
                creator.fit();
                creator.centerCrop();
                creator.into(profileImage);

                // A fresh RequestCreator is needed for the backdrop: the first one already carries
                // the circle transform, and reusing it would apply both transforms.
                creator = Picasso.get().load(R.drawable.ic_user_noimg);
                creator.transform(new BlurTransformation(getActivity()));
                creator.fit();
                creator.centerCrop();
                creator.into(backdrop);
            }

            updateSocialMediaSites();
        }
    }

    protected void setupTrustLevelLayout() {
        // stub method for ContactProfileFragment's use.
    }

    protected void setupMutualContacts() {
        // stub method for overrides
    }

    /**
     * Requires smeUser to be set and getTrustStats() to be non-null.
     */
    protected void setupStatsLayout() {
        TrustStats trustStats = smeUser.getTrustStats();

        // hide stats layout / shim if stats are empty
        if(trustStats.getFullyTrusts() == null && trustStats.getPartiallyTrusts() == null) {
            int shimHeight = PxUtil.dpToPx(getActivity(), 290 );
            int toolbarHeight = PxUtil.dpToPx(getActivity(), 64);
            trustStatsView.setVisibility(View.GONE);
            fullyTrustedByText.setVisibility(View.GONE);
            // The height is captured only before the first shrink. A second empty-stats call must
            // not record the already shrunk height as the original.
            if(appBarOriginalHeight < 0) {
                appBarOriginalHeight = appBarLayout.getLayoutParams().height;
            }
            appBarLayout.getLayoutParams().height = shimHeight - toolbarHeight;
            return;
        }

        // Fallback name for the format string when the user has no first name.
        String name = "This user";
        if(smeUser.getFirstName() != null) {
            name = smeUser.getFirstName();
        }

        int fullyTrustedByCount = trustStats.getFullyTrustedByNotNull();
        int partiallyTrustedCount = trustStats.getPartiallyTrustsNotNull();
        int fullyTrustedCount = trustStats.getFullyTrustsNotNull();

        // Both format strings take the name and then the count; the own-profile subclass uses the
        // my_fully_trusted_by variant.
        String fullyTrustedByString = (this instanceof MyProfileFragment) ?
                String.format(getString(R.string.my_fully_trusted_by), name, fullyTrustedByCount) :
                String.format(getString(R.string.fully_trusted_by), name, fullyTrustedByCount);
        fullyTrustedByText.setText(fullyTrustedByString);
        // Appending "" turns the int into text. TextView.setText(int) would treat the number as a
        // string resource id.
        partiallyTrustedText.setText(partiallyTrustedCount + "");
        fullyTrustedText.setText(fullyTrustedCount + "");

        // The bar is restored only if an earlier call shrank it. requestLayout is needed because
        // the layout params were changed in place.
        if(appBarOriginalHeight >= 0) {
            appBarLayout.getLayoutParams().height = appBarOriginalHeight;
            appBarLayout.requestLayout();
        }
        fullyTrustedByText.setVisibility(View.VISIBLE);
        trustStatsView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.trustLevelHeader)
    public void showTrustLevelInfo() {
        DialogUtil.showDialog(getActivity(), R.string.trust_level, R.string.trust_level_info);
    }

    @Optional
    @OnClick(R.id.socialNetworksHeader)
    void onSocialInfoClick(View v) {
        DialogUtil.showDialog(getActivity(), R.string.social_networks, R.string.social_network_verify_info);
    }

    /**
     * Returns without doing anything when there is no user, no site list, no site of this type, or
     * an empty profile URL. The FACEBOOK type goes through BaseFragment.newFacebookIntent with the
     * package manager; every other type opens through launchExternalWebsite.
     */
    protected void launchSocialMediaProfile(SocialMediaSiteType type) {
        if(smeUser == null || smeUser.getSocialMediaSites() == null) {
            return;
        }
        if(smeUser.getSocialMediaSiteOfType(type) != null) {
            SocialMediaSite site = smeUser.getSocialMediaSiteOfType(type);
            String profileUrl = site.getProfileUrl();
            if(profileUrl != null && !profileUrl.isEmpty()) {
                if(site.getSiteType() == SocialMediaSiteType.FACEBOOK) {
                    startActivity(BaseFragment.newFacebookIntent(getActivity().getPackageManager(), profileUrl));
                } else {
                    launchExternalWebsite(profileUrl);
                }
            }
        }
    }

    /**
     * For each of FACEBOOK, TWITTER and LINKEDIN, a linked site shows the active icon and the
     * verified label; otherwise the inactive icon shows and the label is hidden.
     */
    protected void updateSocialMediaSites() {
        if(isSocialMediaLayoutEnabled()) {
            socialNetworksLayout.setVisibility(View.VISIBLE);
            if(smeUser.getSocialMediaSiteOfType(SocialMediaSiteType.FACEBOOK) != null) {
                facebookButton.setImageResource(R.drawable.ic_facebook_active);
                facebookVerifiedText.setVisibility(View.VISIBLE);
            } else {
                facebookButton.setImageResource(R.drawable.ic_facebook_inactive);
                facebookVerifiedText.setVisibility(View.GONE);
            }

            if(smeUser.getSocialMediaSiteOfType(SocialMediaSiteType.TWITTER) != null) {
                twitterButton.setImageResource(R.drawable.ic_twitter_active);
                twitterVerifiedText.setVisibility(View.VISIBLE);
            } else {
                twitterButton.setImageResource(R.drawable.ic_twitter_inactive);
                twitterVerifiedText.setVisibility(View.GONE);
            }

            if(smeUser.getSocialMediaSiteOfType(SocialMediaSiteType.LINKEDIN) != null) {
                linkedinButton.setImageResource(R.drawable.ic_linkedin_active);
                linkedInVerifiedText.setVisibility(View.VISIBLE);
            } else {
                linkedinButton.setImageResource(R.drawable.ic_linkedin_inactive);
                linkedInVerifiedText.setVisibility(View.GONE);
            }

            // The not-verified notice shows only on a contact's profile with a null or empty site
            // list; it is always hidden on the own profile.
            if((this instanceof  ContactProfileFragment) && (smeUser.getSocialMediaSites() == null || smeUser.getSocialMediaSites().isEmpty())) {
                identityNotVerified.setVisibility(View.VISIBLE);
            } else {
                identityNotVerified.setVisibility(View.GONE);
            }

        } else {
            socialNetworksLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the given view, or creates one if none is passed. An empty or null address shows the
     * pending_email_account_text string instead. A view created here uses the application context.
     */
    private ProfileEmailAccountView addEmailView(final EmailAccount emailAccount, ProfileEmailAccountView profileEmailAccountView) {
        if (profileEmailAccountView == null) {
            profileEmailAccountView = new ProfileEmailAccountView(getActivity().getApplicationContext());
        }

        if(!StringUtils.isEmpty(emailAccount.getEmail())) {
            profileEmailAccountView.setEmail(emailAccount.getEmail());
        } else {
            profileEmailAccountView.setEmail(getResources().getString(R.string.pending_email_account_text));
        }

        profileEmailAccountView.setPrimary(emailAccount.getIsPrimary());

        // do not attach onClick to MyProfileFragment
        if(!MyProfileFragment.class.isInstance(this)) {
            profileEmailAccountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String emailAddress = emailAccount.getEmail();
                    launchEmailCompose(emailAddress);
                }
            });
        }
        return profileEmailAccountView;
    }

    /**
     * Sends a single invite built from smeUser; a toast confirms it only when the request
     * succeeds.
     */
    @OnClick(R.id.invite_to_sme_button)
    public void inviteToSme() {
        Invite invite = new Invite(smeUser);
        contactsApi.sendInvites(new Invites(invite), new DataApi.Callback() {
            @Override
            public void onSuccess(Object status) {
                // The callback can arrive after the fragment has left its activity; this check
                // avoids toasting with a null context.
                if (getActivity() == null) {
                    return;
                }
                Toaster.toast(getActivity(), R.string.contact_invited).show();
            }
        });
    }

}
