/*
 * Shared base for the app's fragments. It inflates the subclass layout and binds its views with
 * ButterKnife, and fills the injected fields from the application's Dagger component only when
 * shouldInject allows it. It ties the scoped event bus to the lifecycle: register in onStart,
 * resumed and paused in onResume and onPause, unregister in onStop. It also sets the activity
 * title from the "arg_title" argument and offers helpers for swapping fragments, launching web or
 * email intents, showing snackbars and driving one progress dialog. Progress show and hide
 * requests go through two Handlers on the same looper, so they are handled in the order they are
 * posted.
 */
package com.bellano.dorvono.ui.fragments.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.EventHandler;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.eventbus.events.OAuthTokenExpiredEvent;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.views.SmeProgressDialog;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.Keyboard;
import com.bellano.dorvono.utils.NetworkUtils;
import com.bellano.dorvono.utils.UserUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment implements EventHandler {
    /**
     * These three fields stay null unless a subclass's shouldInject returns true, which is why
     * scopedBus and userUtil are null-checked before every use below.
     */
    @Inject
    protected ScopedBus scopedBus;
    @Inject
    protected UserUtil userUtil;
    @Inject
    protected AppSettings appSettings;
    /**
     * Set by onCreateView through injectViews and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Holds only the latest snackbar; each showSnackBar overwrites it without dismissing the
     * previous one, so hideSnackbar reaches just the most recent.
     */
    protected Snackbar snackbar;
    /**
     * A new instance is made on every onStart and registered beside the fragment; onStop
     * unregisters that same instance.
     */
    private OAuthTokenExpiredHandler oAuthTokenExpiredHandler;
    /**
     * Created lazily by showProgress, reused on later calls, and dismissed and cleared in
     * onDestroy.
     */
    private SmeProgressDialog progressDialog;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the dialog update and
     * show run on that looper, not on the thread that called showProgress. If onDestroy cleared
     * the dialog before the message arrives, the message does nothing.
     */
    private Handler progressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog != null) {
                String message = (String) msg.obj;
                progressDialog.updateMessage(message);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }
    };

    /**
     * Shares progressHandler's looper, so a hide posted after a show is handled after it. It calls
     * hide rather than dismiss so the dialog object stays for reuse.
     */
    private Handler hideProgressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.hide();
            }
        }
    };

    private SmeUser currentUser;

    /**
     * Backs the EventHandler registration flag; this class only stores and returns it.
     */
    private boolean isRegistered;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the userUtil read below; without it userUtil stays null and
        // currentUser is never set.
        if (shouldInject()) {
            SecureMyEmailApplication application = (SecureMyEmailApplication) getActivity().getApplication();
            application.getDaggerMainComponent().inject(this);
        }
        if (userUtil != null) {
            setCurrentUser(userUtil.getCurrentuser());
        }
        // The title is applied here and again in onResume, so coming back to the fragment restores
        // it.
        updateTitle();
    }

    /**
     * Only a non-empty "arg_title" changes the title; null arguments, a missing key or an empty
     * string leave the activity title as it was.
     */
    private void updateTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("arg_title");
            if (StringUtils.isNotEmpty(title)) {
                getActivity().setTitle(title);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        injectViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Layout resource that onCreateView inflates; each concrete subclass supplies it.
     */
    protected abstract int getFragmentLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        oAuthTokenExpiredHandler = new OAuthTokenExpiredHandler();
        if (scopedBus != null) {
            scopedBus.register(oAuthTokenExpiredHandler);
            scopedBus.register(this);
        }
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scopedBus != null) {
            scopedBus.unregister(oAuthTokenExpiredHandler);
            scopedBus.unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scopedBus != null) {
            // Forwards the resume to the bus; onPause forwards the matching pause.
            scopedBus.resumed();
        }
        updateTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scopedBus != null) {
            scopedBus.paused();
        }
    }

    /*
     * When a view is created using onCreateView layouts are inflated, this needs to be cleared out
     * when the root view is removed for this fragment
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran, for example for a fragment without a
        // view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses dismiss rather than hide so the dialog window is released, then clears the field so
        // a later showProgress builds a new dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Default skips injection; a subclass that needs the injected fields overrides this to return
     * true.
     */
    protected boolean shouldInject() {
        return false;
    }

    private void injectViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    protected ActionBar getActionBar() {
        // The cast requires the host to be an AppCompatActivity; the result is null when that
        // activity has no action bar.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    protected void changeFragment(BaseFragment fragment) {
        // Requires the host to be MainActivity, and passes false as the second replaceFragment
        // argument.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.replaceFragment(fragment, false);
    }

    public SmeUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(SmeUser currentUser) {
        this.currentUser = currentUser;
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment, false);
    }

    protected void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        // The keyboard is hidden first so it does not stay open over the incoming fragment.
        Keyboard.dismiss(getActivity());
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Removes this fragment and adds the new one in a single transaction instead of calling
        // replace, so other fragments in containerId are not removed. executePendingTransactions
        // then runs it at once, so the swap is finished when the method returns.
        transaction.remove(this);
        transaction.add(containerId, fragment);
        transaction.commit();
        getFragmentManager().executePendingTransactions();
    }

    protected void showFragmentWithSlidingTransition(Fragment fragment, boolean addToBackStack) {
        // Forward navigation uses the app's slide in from right and out to left; back navigation
        // uses the platform's slide in from left and out to right.
        showFragmentWithTransition(fragment, R.anim.slide_in_right, R.anim.slide_out_left,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right, addToBackStack);
    }

    protected void showFragmentWithTransition(Fragment fragment,
                                              int enterAnimation, int exitAnimation, int popEnterAnimation, int popExitAnimation,
                                              boolean addToBackstack) {
        Keyboard.dismiss(getActivity());
        // Unlike replaceFragment, this uses the activity's fragment manager and always targets
        // R.id.content, and the commit runs asynchronously.
        FragmentTransaction transaction =
            getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enterAnimation, exitAnimation,
            popEnterAnimation, popExitAnimation);
        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    public void launchExternalWebsite(int resId) {
        launchExternalWebsite(getString(resId));
    }

    public void launchExternalWebsite(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the parsed
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * If getPackageInfo finds the checked package, the url is appended unencoded to that app's
     * deep-link prefix; NameNotFoundException falls back to viewing the plain url.
     */
    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = null;
        try {
            pm.getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://facewebmodal/f?href=" + url);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse(url);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public void launchEmailCompose(String emailAddress) {
        // Builds a draft with one recipient and passes it, wrapped by Parceler, under the key
        // "arg_email_send_to_recipient".
        Email email = new Email();
        email.addToRecipient(emailAddress);
        Intent intent = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);
        intent.putExtra("arg_email_send_to_recipient", Parcels.wrap(email));
        startActivity(intent);
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void showError(Exception e) {
        try {
            // If showing the dialog fails, for example because getString throws while the fragment
            // is detached, the failure is only logged.
            DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), e.getMessage());
        } catch (Exception ex) {
            Timber.e(ex.getLocalizedMessage());
        }
    }

    /**
     * Registered on the bus together with the fragment in onStart and removed in onStop; it keeps
     * a registration flag separate from the fragment's own.
     */
    public class OAuthTokenExpiredHandler implements EventHandler {

        private boolean isRegistered;

        @Override
        public boolean isRegistered() {
            return isRegistered;
        }

        @Override
        public void setIsRegistered(boolean isRegistered) {
            this.isRegistered = isRegistered;
        }

        @Subscribe
        public void onOAuthTokenExpired(OAuthTokenExpiredEvent event) {
        }
    }

    public SmeProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * A dialog set here is reused by showProgress instead of creating a new one.
     */
    public void setProgressDialog(SmeProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(message, getActivity());
            // The cancel button calls hideProgress, and setCancelable(false) means the back key
            // cannot dismiss the dialog; only that button can.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideProgress();
                    }
                }
            );
            progressDialog.setCancelable(false);
        }
        // Message.obtain reuses a pooled message, and sendToTarget queues it, so the dialog
        // appears on a later pass of the looper, not inside this call.
        Message messageObj = Message.obtain();
        messageObj.obj = message;
        messageObj.setTarget(progressHandler);
        messageObj.sendToTarget();
    }

    public void showProgress(int messageId) {
        showProgress(getString(messageId));
    }

    public void hideProgress() {
        // A message with no payload is enough, because hideProgressHandler only checks the
        // dialog's state.
        Message message = Message.obtain();
        message.setTarget(hideProgressHandler);
        message.sendToTarget();
    }

    // default is LENGTH_INDEFINITE
    protected Snackbar showSnackBar(View root, int messageId) {
        return showSnackBar(root, messageId, Snackbar.LENGTH_INDEFINITE);
    }

    protected Snackbar showSnackBar(View root, int messageId, int length) {
        snackbar = Snackbar.make(root, messageId, length);
        snackbar.show();
        return snackbar;
    }

    protected Snackbar showSnackBar(View root, int messageId, int actionMessageId, View.OnClickListener onClickListener) {
        // The snackbar stays until something dismisses it or the user taps the action.
        snackbar = Snackbar.make(root, messageId, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionMessageId, onClickListener);
        snackbar.show();
        return snackbar;
    }

    protected Snackbar showSnackBar(int messageId, int length) {
        // Needs the fragment's root view, so call it only between onCreateView and onDestroyView.
        snackbar = Snackbar.make(getView(), messageId, length);
        snackbar.show();
        return snackbar;
    }

    protected void hideSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public boolean isRegistered() {
        return isRegistered;
    }

    @Override
    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(getActivity())) {
            // When there is no connection, shows a long network-error snackbar on the fragment's
            // view and returns false.
            showSnackBar(R.string.network_error, Snackbar.LENGTH_LONG);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
