/*
 * Screen for editing the signed-in user's first and last name, avatar and three social media
 * links, then saving them through UserApi. onCreate injects dependencies and loads the current
 * user. refreshData fills the views, reloads stored sites from the content provider and asks the
 * network for fresh ones; when the arguments carry a social auth key, it fetches that site's
 * profile URL and saves automatically. Edits gather in currentUser, the three current*Site fields
 * and avatarImage. saveProfile sends account info first and then the site changes. isDirty reports
 * unsaved edits through Editable, and isUpdatingUI keeps the social click handlers quiet while
 * views are being refilled.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.ChooseAvatarActivity;
import com.bellano.dorvono.ui.fragments.Editable;
import com.bellano.dorvono.ui.fragments.common.SocialMediaContentFragment;
import com.bellano.dorvono.ui.transformations.CircleTransform;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.FragmentPermissionUtils;
import com.bellano.dorvono.utils.ImageUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.UserUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Subclasses can override initUser, isEmailLayoutEnabled and isNewAccountHeaderVisible to change
 * where the user comes from and which sections are shown; the defaults show the email row and hide
 * the new-account header.
 */
public class EditProfileFragment extends SocialMediaContentFragment implements Editable {

  public static final String TAG = EditProfileFragment.class.getSimpleName();

  @Inject
  UserUtil userUtil;

  @Inject
  UserApi userApi;

  @BindView(R.id.profile_image) ImageView profileImage;
  @BindView(R.id.profile_image_placeholder) ImageView profileImagePlaceHolder;
  @BindView(R.id.first_name) EditText firstNameView;
  @BindView(R.id.last_name) EditText lastNameView;
  @BindView(R.id.email) EditText emailView;

  @BindView(R.id.facebookTitle) TextView facebookTitle;
  @BindView(R.id.twitterTitle) TextView twitterTitle;
  @BindView(R.id.linkedInTitle) TextView linkedInTitle;

  @BindView(R.id.addFacebookButton) Button addFacebookButton;
  @BindView(R.id.removeFacebookButton) Button removeFacebookButton;

  @BindView(R.id.addTwitterButton) Button addTwitterButton;
  @BindView(R.id.removeTwitterButton) Button removeTwitterButton;

  @BindView(R.id.addLinkedInButton) Button addLinkedInButton;
  @BindView(R.id.removeLinkedInButton) Button removeLinkedInButton;

  @BindView(R.id.facebookAddedImage) ImageView facebookAddedImage;
  @BindView(R.id.twitterAddedImage) ImageView twitterAddedImage;
  @BindView(R.id.linkedInAddedImage) ImageView linkedInAddedImage;

  @BindView(R.id.newAccountHeader) ViewGroup newAccountLayout;
  @BindView(R.id.emailLayout) LinearLayout emailLayout;

  protected SmeUser originalUser;
  /**
   * Working copy of the user, edited in place: UI values and site changes are written into it
   * before saving. Most methods dereference it without a null check, so initUser must have found a
   * user before any refresh runs.
   */
  protected SmeUser currentUser;
  /**
   * Pending state for each site, including a deletion mark or a newly fetched URL not yet saved;
   * null means the user has no site of that type.
   */
  protected SocialMediaSite currentFacebookSite;
  protected SocialMediaSite currentTwitterSite;
  protected SocialMediaSite currentLinkedInSite;
  /**
   * Limits the automatic save after a social auth result to one per fragment instance. Facebook,
   * Twitter and LinkedIn share it, and it is never reset.
   */
  boolean saveCalled;
  boolean nameEdited;
  /**
   * Baselines for the name text-change handlers, captured once in initUser and not refreshed after
   * a save.
   */
  protected String originalFirstName;
  protected String originalLastName;
  /**
   * Base64 avatar to send on save. It is null until loadAvatar lazily copies the user's stored
   * avatar, or until a new picture is picked.
   */
  protected String avatarImage;

  /**
   * Set by name edits and picture picks, cleared only when saving through the menu; it backs
   * isDirty() for Editable.
   */
  boolean isDirty;
  /**
   * True only while updateUI is rewriting the views, so that clicks fired during that window are
   * ignored by the social handlers.
   */
  boolean isUpdatingUI;

  /**
   * Set when the fragment is opened with an "arg_social_auth" argument; it makes a successful
   * profile-URL fetch save and then navigate back.
   */
  boolean startForResult;

  public static EditProfileFragment newInstance() {
    return new EditProfileFragment();
  }

  @Override protected boolean shouldInject() {
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    // Without this, onCreateOptionsMenu is not called and the save action never appears.
    setHasOptionsMenu(true);
    isUpdatingUI = false;
    // Must follow the inject call above, because initUser reads the injected userUtil; before
    // injection it would be null and currentUser would stay unset.
    initUser();
  }

  /**
   * Leaves currentUser null when there is no userUtil or no signed-in user. For a user whose first
   * name is "Ann", originalFirstName becomes "Ann".
   */
  protected void initUser() {
    if (userUtil != null) {
      currentUser =  userUtil.getCurrentuser();
      if (currentUser != null) {
        originalFirstName = currentUser.getFirstName();
        originalLastName = currentUser.getLastName();
      }
    }
  }


  /**
   * updateUI first shows the cached user right away. The content provider load then calls updateUI
   * again when it finishes. The network request takes no callback, so its result is not used here
   * directly.
   */
  @Override protected void refreshData() {
    updateUI();
    refreshDataFromContentProvider();
    updateSocialMediaSitesFromNetwork();

    Bundle arguments = getArguments();
    if (arguments != null && arguments.containsKey("arg_social_auth")) {
      startForResult = true;
      String socialAuth = arguments.getString("arg_social_auth");
      // Removing the key means a later refreshData, for example on returning to the screen, does
      // not repeat the auth fetch or the automatic save. A value matching none of the cases starts
      // no fetch, but startForResult stays true.
      getArguments().remove("arg_social_auth");
      switch (socialAuth) {
        case "arg_social_auth_facebook":
          getFacebookInfo();
          break;
        case "arg_social_auth_twitter":
          getTwitterInfo();
          break;
        case "arg_social_auth_linked_in":
          getLinkedInInfo();
          break;
      }
    }
  }

  /**
   * Reloads only from the content provider; it does not repeat the network request.
   */
  @Override protected void dataDidChange(ContentProviderSettings settings) {
    refreshDataFromContentProvider();
  }

  protected void refreshDataFromContentProvider() {
    long smeId = currentUser.getId();
    userApi.getSocialMediaSitesFromContentProvider(smeId, new DataApi.Callback<ArrayList<SocialMediaSite>>() {
      @Override public void onSuccess(ArrayList<SocialMediaSite> socialMediaSites) {
        currentUser.setSocialMediaSites(socialMediaSites);
        // This provides the state that may not have been updated yet.

        if (currentFacebookSite != null) {
          // Example: after getFacebookInfo stores a new URL but before it is saved, a provider
          // reload would return the old site; writing currentFacebookSite back keeps the new URL
          // and any deletion mark.
          currentUser.setSocialMediaSite(currentFacebookSite);
        }
        if (currentTwitterSite != null) {
          currentUser.setSocialMediaSite(currentTwitterSite);
        }

        if (currentLinkedInSite != null) {
          currentUser.setSocialMediaSite(currentLinkedInSite);
        }
        // updateUI reassigns the current*Site fields from currentUser, which now holds the merged
        // list.
        updateUI();
      }

      // On failure the previously shown data stays as it was.
      @Override public void onError(SmeException error) {
        // do nothing.
      }
    });
  }

  private void updateSocialMediaSitesFromNetwork() {
    long smeId = currentUser.getId();
    userApi.getSocialMediaSitesFromNetwork(smeId);
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_edit_profile;
  }

  protected void updateUI() {

    // Views are bound only while the fragment is attached, and this is also reached from
    // asynchronous callbacks that can arrive after it has been detached.
    if (isAdded()) {
      // setText below also fires onFirstNameChanged and onLastNameChanged. Those handlers compare
      // against the original names, so they can still set isDirty during a refresh.
      isUpdatingUI = true;

      // Set account header visibility
      if (isNewAccountHeaderVisible()) {
        newAccountLayout.setVisibility(View.VISIBLE);
      } else {
        newAccountLayout.setVisibility(View.GONE);
      }
      // Set name values
      firstNameView.setText(currentUser.getFirstName());
      // Typed names that are not yet in currentUser are replaced here, because
      // getProfileInfoFromUI copies them into the user only at save time.
      lastNameView.setText(currentUser.getLastName());

      // Set email value
      if (isEmailLayoutEnabled()) {
        emailLayout.setVisibility(View.VISIBLE);
        // A missing primary email is shown as an empty field.
        String emailString = currentUser.getPrimaryEmailAddress() != null ? currentUser.getPrimaryEmailAddress() : "";
        emailView.setText(emailString);
      } else {
        emailLayout.setVisibility(View.GONE);
      }

      // Set profile image
      loadAvatar();

      initSocialMediaSites();
      isUpdatingUI = false;
    }
  }

  /**
   * A type missing from currentUser leaves its field null, which the UI then shows as not linked.
   */
  public void initSocialMediaSites() {
    currentFacebookSite = currentUser.getSocialMediaSiteOfType(SocialMediaSiteType.FACEBOOK);
    currentTwitterSite = currentUser.getSocialMediaSiteOfType(SocialMediaSiteType.TWITTER);
    currentLinkedInSite = currentUser.getSocialMediaSiteOfType(SocialMediaSiteType.LINKEDIN);
    updateSocialMediaSitesUI();
  }

  /**
   * A site counts as linked only when it exists, has a non-empty profile URL and is not marked for
   * deletion. A linked site gets a bold title and a remove button; any other state gets a normal
   * title and an add button.
   */
  public void updateSocialMediaSitesUI() {
    if ((currentFacebookSite != null) &&
        (!StringUtils.isEmpty(currentFacebookSite.getProfileUrl())) &&
        (!currentFacebookSite.shouldDeleteFromServer())) {
      facebookTitle.setTypeface(null, Typeface.BOLD);
      addFacebookButton.setVisibility(View.GONE);
      removeFacebookButton.setVisibility(View.VISIBLE);
    } else {
      facebookTitle.setTypeface(null, Typeface.NORMAL);
      addFacebookButton.setVisibility(View.VISIBLE);
      removeFacebookButton.setVisibility(View.GONE);
    }

    if ((currentTwitterSite != null) &&
        (!StringUtils.isEmpty(currentTwitterSite.getProfileUrl())) &&
        (!currentTwitterSite.shouldDeleteFromServer())) {
      twitterTitle.setTypeface(null, Typeface.BOLD);
      addTwitterButton.setVisibility(View.GONE);
      removeTwitterButton.setVisibility(View.VISIBLE);
    } else {
      twitterTitle.setTypeface(null, Typeface.NORMAL);
      addTwitterButton.setVisibility(View.VISIBLE);
      removeTwitterButton.setVisibility(View.GONE);
    }

    if ((currentLinkedInSite != null) &&
        (!StringUtils.isEmpty(currentLinkedInSite.getProfileUrl())) &&
        (!currentLinkedInSite.shouldDeleteFromServer())) {
      linkedInTitle.setTypeface(null, Typeface.BOLD);
      addLinkedInButton.setVisibility(View.GONE);
      removeLinkedInButton.setVisibility(View.VISIBLE);
    } else {
      linkedInTitle.setTypeface(null, Typeface.NORMAL);
      addLinkedInButton.setVisibility(View.VISIBLE);
      removeLinkedInButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // Remove nav bar items
    menu.clear();

    // Inflate menu with extra items
    inflater.inflate(R.menu.menu_save, menu);

    MenuItem saveItem = menu.findItem(R.id.action_save);
    // The save item uses an action view. Taps on an action view go to its own listener rather than
    // to onOptionsItemSelected, so both paths run the same save.
    saveItem.getActionView().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Cleared before the request starts, so it stays false whether the save succeeds or fails.
        // Failures are reported by saveProfile's own error dialogs, and this callback runs only on
        // success.
        isDirty = false;
        saveProfile(new DataApi.Callback<SmeUser>() {
          @Override public void onSuccess(SmeUser smeUser) {
            getActivity().onBackPressed();
          }
        });
      }
    });
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_save) {
      isDirty = false;
      saveProfile(new DataApi.Callback<SmeUser>() {
        @Override public void onSuccess(SmeUser smeUser) {
          getActivity().onBackPressed();
        }
      });
    }
    // Returns false even after handling the save item.
    return false;
  }

  /**
   * Empty name fields leave the stored names unchanged. Pending sites replace those of the same
   * type in the user.
   */
  protected SmeUser getProfileInfoFromUI() {
    if (getPictureUri() != null) {

      String encodedImage = Base64.encodeToString(ImageUtil.toByteArray(getPictureUri()), Base64.DEFAULT);
      currentUser.setAvatar(encodedImage);
    }

    if (!TextUtils.isEmpty(firstNameView.getText())) {
      currentUser.setFirstName(firstNameView.getText().toString());
    }
    if (!TextUtils.isEmpty(lastNameView.getText())) {
      currentUser.setLastName(lastNameView.getText().toString());
    }

    if (currentFacebookSite != null) {
      currentUser.setSocialMediaSite(currentFacebookSite);
    }
    if (currentTwitterSite != null) {
      currentUser.setSocialMediaSite(currentTwitterSite);
    }
    if (currentLinkedInSite != null) {
      currentUser.setSocialMediaSite(currentLinkedInSite);
    }

    // The avatar sent is avatarImage. That is the last picked picture or, once loadAvatar has run,
    // the user's existing avatar.
    currentUser.setAvatar(avatarImage);
    return currentUser;
  }

  /**
   * Saving takes two requests in sequence: account info, then site changes. The progress dialog
   * stays up until either request fails or both succeed. On any error the callback is not called;
   * on success it receives the locally edited user rather than the server's reply. A null callback
   * is allowed.
   */
  protected void saveProfile(final DataApi.Callback<SmeUser> callback) {
    final SmeUser smeUser = getProfileInfoFromUI();
    final ProgressDialog dialog = DialogUtil
        .createProgressDialog(getString(R.string.profile_update_message), getActivity());
    dialog.show();

    userApi.updateAccountInfo(smeUser, new DataApi.Callback<SmeUser>() {
      @Override public void onSuccess(SmeUser user) {
        // The user returned by the server becomes the app-wide current user before the sites are
        // sent.
        userUtil.setCurrentuser(user);

        Timber.d("Account info update success!");
        SocialMediaSite.SocialMediaSiteList sitesToSave = new SocialMediaSite.SocialMediaSiteList();
        SocialMediaSite.SocialMediaSiteList sitesToDelete = new SocialMediaSite.SocialMediaSiteList();

        // A site not marked for deletion is saved, which covers new sites whose id is still 0. A
        // marked site is deleted only if it has a server id. Example: a marked Twitter site with
        // id 0 lands in neither list, because it was never stored on the server.
        if ((currentFacebookSite != null) && (!currentFacebookSite.shouldDeleteFromServer())) {
          sitesToSave.add(currentFacebookSite);
        } else if ((currentFacebookSite != null) &&
            (currentFacebookSite.shouldDeleteFromServer() &&
                (currentFacebookSite.getId() != 0))) {
          sitesToDelete.add(currentFacebookSite);
        }

        if ((currentTwitterSite != null) && (!currentTwitterSite.shouldDeleteFromServer())) {
          sitesToSave.add(currentTwitterSite);
        } else if ((currentTwitterSite != null) &&
            (currentTwitterSite.shouldDeleteFromServer() &&
                (currentTwitterSite.getId() != 0))) {
          sitesToDelete.add(currentTwitterSite);
        }

        if ((currentLinkedInSite != null) && (!currentLinkedInSite.shouldDeleteFromServer())) {
          sitesToSave.add(currentLinkedInSite);
        } else if ((currentLinkedInSite != null) &&
            (currentLinkedInSite.shouldDeleteFromServer() &&
                (currentLinkedInSite.getId() != 0))) {
          sitesToDelete.add(currentLinkedInSite);
        }

        // save the social media sites to the server.
        userApi.updateSocialMediaSitesOnNetwork(smeUser.getId(), sitesToSave, sitesToDelete, new DataApi.Callback() {
          @Override public void onSuccess(Object object) {
            dialog.dismiss();
            if (callback != null) {
              callback.onSuccess(smeUser);
            }
          }


          @Override public void onError(SmeException error) {
            dialog.dismiss();
            DialogUtil.showDialog(getActivity(), "Error", error.getMessage());
          }
        });
      }

      @Override public void onError(SmeException error) {
        dialog.dismiss();
        DialogUtil.showDialog(getActivity(), "Error", error.getMessage());
      }
    });
  }

  // Social

  @OnClick({R.id.addFacebookButton, R.id.removeFacebookButton, R.id.facebookTitle})
  void onFacebookClick(View view) {
    // All three social buttons and the title currently only show a coming-soon toast.
    if (!isUpdatingUI) {
      Toaster.toast(getContext(), R.string.dialog_message_coming_soon, false).show();
    }
  }

  /**
   * Only marks the site for deletion and refreshes the buttons; the server removal happens on the
   * next saveProfile. currentFacebookSite must be non-null when the user confirms.
   */
  private void showRemoveFacebookAccount() {
    // Confirm Remove
    DialogUtil.showDialog(getActivity(),
        "Remove Facebook Account",
        "Are you sure you want to remove your Facebook account?",
        R.string.yes,
        R.string.no,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            currentFacebookSite.setDeleteFromServer(Boolean.TRUE);
            updateSocialMediaSitesUI();
          }
        },
        null);
  }

  /**
   * Reuses the existing Facebook site or creates one, stores the fetched URL and pushes it into
   * currentUser. When the screen was opened for auth, it then saves once and navigates back.
   */
  private void getFacebookInfo() {
    getFacebookUrl(new DataApi.Callback<String>() {
      @Override public void onSuccess(String profileUrl) {
        if (currentFacebookSite == null) {
          currentFacebookSite = new SocialMediaSite();
        }

        currentFacebookSite.setSiteType(SocialMediaSiteType.FACEBOOK);
        currentFacebookSite.setProfileUrl(profileUrl);
        // Clears an earlier removal mark, so relinking after a removal saves the site instead of
        // deleting it.
        currentFacebookSite.setDeleteFromServer(null);

        // Must come before updateUI, which reassigns currentFacebookSite from currentUser;
        // otherwise the new URL would be replaced by the old value.
        currentUser.setSocialMediaSite(currentFacebookSite);

        updateUI();

        if (startForResult) {
          // Because saveCalled is shared, only the first of the Facebook, Twitter and LinkedIn
          // automatic saves runs.
          if (!saveCalled) {
            saveCalled = true;
            saveProfile(new DataApi.Callback<SmeUser>() {
              @Override public void onSuccess(SmeUser smeUser) {
                // see if the expected activity is still available
                if (getActivity() != null) {
                  // The fragment may have been detached while both save requests were running.
                  getActivity().onBackPressed();
                }
              }
            });
          }
        }
      }

      @Override public void onError(SmeException error) {
        DialogUtil.showDialog(getActivity(), "Error", "Failed to authorize Facebook!");
      }
    });
  }

  @OnClick({R.id.addTwitterButton, R.id.removeTwitterButton, R.id.twitterTitle})
  void onTwitterClick(View view) {
    if (!isUpdatingUI) {
      Toaster.toast(requireContext(), R.string.dialog_message_coming_soon, false).show();
    }
  }

  private void showRemoveTwitterDialog() {
    // Confirm Remove
    DialogUtil.showDialog(getActivity(),
        "Remove Twitter Account",
        "Are you sure you want to remove your Twitter account?",
        R.string.yes,
        R.string.no,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            currentTwitterSite.setDeleteFromServer(Boolean.TRUE);
            updateSocialMediaSitesUI();
          }
        },
        null);
  }

  /**
   * Follows the same steps as getFacebookInfo for the TWITTER type, and also logs the fetched URL.
   */
  private void getTwitterInfo() {
    getTwitterProfileUrl(new DataApi.Callback<String>() {
      @Override public void onSuccess(String profileUrl) {
        Timber.d("Twitter access success: " + profileUrl);
        if (currentTwitterSite == null) {
          currentTwitterSite = new SocialMediaSite();
        }

        currentTwitterSite.setSiteType(SocialMediaSiteType.TWITTER);
        currentTwitterSite.setProfileUrl(profileUrl);
        currentTwitterSite.setDeleteFromServer(null);

        currentUser.setSocialMediaSite(currentTwitterSite);

        updateUI();

        if (startForResult) {
          if (!saveCalled) {
            saveCalled = true;
            saveProfile(new DataApi.Callback<SmeUser>() {
              @Override public void onSuccess(SmeUser user) {
                // see if the expected activity is still available
                if (getActivity() != null) {
                  getActivity().onBackPressed();
                }
              }
            });
          }
        }
      }

      @Override public void onError(SmeException error) {
        DialogUtil.showDialog(getActivity(),
            getString(R.string.error_generic_title),
            getString(R.string.twitter_auth_error));
      }
    });
  }

  @OnClick({R.id.addLinkedInButton, R.id.removeLinkedInButton, R.id.linkedInTitle})
  void onLinkedinClick(View view) {
    if (!isUpdatingUI) {
      Toaster.toast(getContext(), R.string.dialog_message_coming_soon, false).show();
    }
  }

  private void showRemoveLinkedInDialog() {
    // Confirm Remove
    DialogUtil.showDialog(getActivity(),
        "Remove LinkedIn Account",
        "Are you sure you want to remove your LinkedIn account?",
        R.string.yes,
        R.string.no,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            currentLinkedInSite.setDeleteFromServer(Boolean.TRUE);
            updateSocialMediaSitesUI();
          }
        },
        null);
  }

  /**
   * Follows the same steps as getFacebookInfo for the LINKEDIN type.
   */
  private void getLinkedInInfo() {
    getLinkedInProfileUrl(new DataApi.Callback<String>() {
      @Override public void onSuccess(String profileUrl) {
        Timber.d("Got profile url: " + profileUrl);
        if (currentLinkedInSite == null) {
          currentLinkedInSite = new SocialMediaSite();
        }

        currentLinkedInSite.setSiteType(SocialMediaSiteType.LINKEDIN);
        currentLinkedInSite.setProfileUrl(profileUrl);
        currentLinkedInSite.setDeleteFromServer(null);

        currentUser.setSocialMediaSite(currentLinkedInSite);

        updateUI();

        if (startForResult) {
          if (!saveCalled) {
            saveCalled = true;
            saveProfile(new DataApi.Callback<SmeUser>() {
              @Override public void onSuccess(SmeUser user) {
                // see if the expected activity is still available
                if (getActivity() != null) {
                  getActivity().onBackPressed();
                }
              }
            });
          }
        }
      }

      @Override public void onError(SmeException error) {
        DialogUtil.showDialog(getActivity(), "Error", "Failed to authorize LinkedIn!");
      }
    });
  }

  /**
   * Optional because these views may be absent from the layout. Only the help icon opens a dialog;
   * clicks on the label do nothing.
   */
  @Optional
  @OnClick({R.id.addSocialNetworksLabel, R.id.socialNetworksHelp})
  void onSocialInfoClick(View view) {
    if (view.getId() == R.id.socialNetworksHelp) {
      DialogUtil.showDialog(getActivity(), R.string.social_networks, R.string.adding_and_posting_social_networks);
    }
  }

  @OnClick(R.id.profile_image_placeholder)
  void onPlaceholderClick() {
    showAddPhotoDialog();
  }

  @OnClick(R.id.profile_image)
  void onProfileImageClick() {
    showAddPhotoDialog();
  }

  /**
   * The case numbers are positions in R.array.photo_chooser, so that array's order must stay
   * camera, gallery, avatar. When a permission check returns false, onRequestPermissionsResult
   * runs the photo action later if request code 110 or 111 comes back granted.
   */
  private void showAddPhotoDialog() {
    // Show dialog with list of options
    DialogUtil.showDialogList(getActivity(), R.array.photo_chooser, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            // Take photo
            if (FragmentPermissionUtils.checkCameraPermissions(EditProfileFragment.this)) {
              takePhoto();
            }
            break;
          case 1:
            // Choose existing photo
            if (FragmentPermissionUtils.checkStoragePermissions(EditProfileFragment.this)) {
              chooseExistingPhoto();
            }
            break;

          case 2:
            // navigate to choose avatar activity
            Intent intent = new Intent(getActivity(), ChooseAvatarActivity.class);
            // onActivityResult matches request code 9 to read the chosen avatar.
            startActivityForResult(intent, 9);
            break;
          default:
            // Do nothing
            break;
        }

        // Close dialog
        dialog.dismiss();
      }
    });
  }

  private void takePhoto() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The camera app writes the photo to this URI, so pictureUri must still hold it when the 1888
    // result arrives.
    setPictureUri(ImageUtil.getOutputMediaFileUri(getContext(), 2));

    intent.putExtra(MediaStore.EXTRA_OUTPUT, getPictureUri());
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivityForResult(intent, 1888);
  }

  private void chooseExistingPhoto() {
    // Cleared so that a leftover camera URI is not reused; the gallery result supplies its own URI
    // through the returned intent.
    setPictureUri(null);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1999);
  }

  public Uri getPictureUri() {
    return pictureUri;
  }

  public void setPictureUri(Uri pictureUri) {
    this.pictureUri = pictureUri;
  }

  protected Uri pictureUri;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The camera result comes only from the stored pictureUri. Clearing it after
    // savePhotoAndDisplay means the camera path ends with pictureUri null, while the picture
    // remains in avatarImage.
    if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
      if (getPictureUri() != null) {
        File pictureFile = FileUtil.getFile(getActivity(), getPictureUri());
        savePhotoAndDisplay(pictureFile);
      }
      setPictureUri(null);
      isDirty = true;
    } else if ((requestCode == 1888 && resultCode == Activity.RESULT_CANCELED)
        || (requestCode == 1999 && resultCode == Activity.RESULT_CANCELED)) {
      setPictureUri(null);
    } else if (requestCode == 1999 && data != null && data.getData() != null) {
      Uri selectedImageUri = data.getData();
      File imageFile = FileUtil.getFile(getActivity(), selectedImageUri);
      savePhotoAndDisplay(imageFile);
      isDirty = true;
    } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
      // grab the avatar photo id
      int selectedAvatarId = data.getIntExtra("avatar", R.drawable.lock_blue);

      // convert the int from the avatar drawble id to a file and save it to disk
      Bitmap photo = BitmapFactory.decodeResource(getResources(), selectedAvatarId);
      // Uses a fixed file name in app storage, so each chosen avatar overwrites the previous one.
      File avatarFile = new File(getActivity().getFilesDir(), "selected_avatar.jpg");

      try {
        ImageUtil.saveBitmapToDisk(getActivity(), photo, avatarFile.getAbsolutePath());
      } catch (IOException e) {
        e.printStackTrace();
        Toast.makeText(getActivity(), "Sorry, an error occurred saving your avatar image", Toast.LENGTH_SHORT).show();
        // The bitmap is recycled on both paths because only the file on disk is used after this
        // point.
        photo.recycle();
        return;
      }
      photo.recycle();
      // save the avatar along with profile info
      isDirty = true;
      // Shares the display and encoding path with camera and gallery picks.
      savePhotoAndDisplay(avatarFile);
    }
  }

  /**
   * Does nothing for a null file or a detached fragment. The file is read back for Base64 encoding
   * only after ImageUtil.rotateAndScaleImage has run on it, with 800 passed as its size argument.
   */
  private void savePhotoAndDisplay(File pictureFile) {
    if (pictureFile != null && getActivity() != null) {

      // Set image view
      profileImage.setVisibility(View.VISIBLE);
      profileImagePlaceHolder.setVisibility(View.GONE);

      // Rotate and scale image
      ImageUtil.rotateAndScaleImage(pictureFile, 800);

      // Save path
      setPictureUri(Uri.fromFile(pictureFile));
      avatarImage = Base64.encodeToString(ImageUtil.toByteArray(getPictureUri()), Base64.DEFAULT);

      // Load image
      loadAvatar();
    }
  }
  /**
   * The user's avatar is copied only while avatarImage is null. An empty stored avatar stays
   * empty, and loadAvatar then falls back to the URL.
   */
  private String getAvatarImage() {
    if (avatarImage == null) {
      avatarImage = currentUser.getAvatar();
    }
    return avatarImage;
  }

  /**
   * If there is neither a Base64 avatar nor a medium avatar URL, the views are left as they are,
   * so the placeholder stays visible unless a picture was shown before.
   */
  private void loadAvatar() {

    // prefer the base64 avatar, fall back to the medium avatar url
    if ((getAvatarImage() != null) && (!getAvatarImage().isEmpty())) {
      profileImage.setVisibility(View.VISIBLE);
      profileImagePlaceHolder.setVisibility(View.GONE);
      // The Base64 string is loaded through a Picasso instance from
      // PicassoHelper.withBase64Handler rather than as a URL.
      RequestCreator avatar = PicassoHelper.withBase64Handler(getActivity()).load(getAvatarImage());
      // Cropped to a circle with a black border of width 2, fitted and center-cropped to the view.
      avatar.transform(new CircleTransform().withBorder(Color.BLACK, 2)).fit().centerCrop().into(profileImage);
    } else if ((getCurrentUser().getMediumAvatarUrl() != null) && (!getCurrentUser().getMediumAvatarUrl().isEmpty())) {
      profileImage.setVisibility(View.VISIBLE);
      profileImagePlaceHolder.setVisibility(View.GONE);
      RequestCreator urlCreator = Picasso.get().load(getCurrentUser().getMediumAvatarUrl());
      urlCreator.transform(new CircleTransform().withBorder(Color.BLACK, 2)).fit().centerCrop().into(profileImage);
    }
  }

  protected boolean isEmailLayoutEnabled() {
    return true;
  }

  protected boolean isNewAccountHeaderVisible() {
    return false;
  }

  /**
   * Only ever sets the flag. Example: original "Ann", typed "Anna", flag set; editing back to
   * "Ann" leaves it set.
   */
  @OnTextChanged(R.id.first_name) public void onFirstNameChanged() {
    if (!StringUtils.equals(TextUtil.getText(firstNameView), originalFirstName)) {
      isDirty = true;
    }
  }

  @OnTextChanged(R.id.last_name) public void onLastNameChanged() {
    if (!StringUtils.equals(TextUtil.getText(lastNameView), originalLastName)) {
      isDirty = true;
    }
  }

  // Interface methods
  @Override public boolean isDirty() {
    return isDirty;
  }

  /**
   * Unlike the menu save, this does not clear isDirty.
   */
  @Override public void save(DataApi.Callback callback) {
    saveProfile(callback);
  }

  // end interface methods

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Request code 110 retries the camera and 111 retries the gallery. Only the first grant result
    // is checked.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // If request is cancelled, the result arrays are empty.
    if (requestCode == 110) {
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // camera permission was granted
        takePhoto();
      }
    } else if (requestCode == 111) {
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // read storage permission was granted for Gallery
        chooseExistingPhoto();
      }
    }
  }
}
