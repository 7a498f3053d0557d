/*
 * Entry screen for a user who is not signed in. On the first view creation after onCreate, it
 * shows the landing panel with the consent text and asks for a home-screen shortcut. Otherwise it
 * shows the splash panel and resumes a session through inherited methods. The isOnCreate flag and
 * an application-wide flag choose the branch, and the two buttons open the create-account or login
 * activity. The animation helpers chain their steps with Timer delays of 400 and 800 ms, and each
 * step checks isAdded before touching views.
 */
package com.bellano.dorvono.ui.fragments;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.Urls;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.ui.activities.CreateAccountActivity;
import com.bellano.dorvono.ui.activities.LandingActivity;
import com.bellano.dorvono.ui.activities.LoginActivity;
import com.bellano.dorvono.ui.fragments.account.AbstractLoginFragment;
import com.bellano.dorvono.utils.PxUtil;
import com.bellano.dorvono.utils.Timer;
import com.bellano.dorvono.utils.URLNoUnderLineSpan;

/**
 * isUserLoggedIn, the two resume methods, showLoggedInActivity and getAppSettings are not defined
 * here and come from AbstractLoginFragment or its own superclasses.
 */
public class LandingFragment extends AbstractLoginFragment {
    private static final String TAG = LandingFragment.class.getSimpleName();

    /**
     * These view fields are filled by LandingFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two points.
     */
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.landingView)
    RelativeLayout landingView;
    @BindView(R.id.splashView)
    protected RelativeLayout splashView;
    @BindView(R.id.logInButton)
    protected View logInButton;
    @BindView(R.id.createAccountButton)
    protected View createAccountButton;
    @BindView(R.id.userConsentTextView)
    protected TextView userConsentTextView;
    @BindView(R.id.smeLogoView)
    protected View smeLogoView;
    @BindView(R.id.progress_bar)
    protected View progressBar;

    /**
     * True from onCreate until the landing panel is first shown. A later onViewCreated on the same
     * instance, such as after its view is recreated, then skips the landing branch even if the
     * user is still signed out.
     */
    protected boolean isOnCreate;

    public LandingFragment() {
        super();
    }

    /**
     * Instantiates a LandingFragment.
     *
     * @return A new instance of fragment LandingFragment.
     */
    public static LandingFragment newInstance() {
        // The bundle is empty, but attaching it means getArguments() returns a bundle rather than
        // null.
        Bundle args = new Bundle();
        LandingFragment fragment = new LandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_landing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnCreate = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application flag is written here, before the branches below read it back through
        // isOnAppCreate.
        SecureMyEmailApplication.getInstance().setOnAppCreate(false);
        // Landing is shown only for a signed-out user on the first view creation since onCreate.
        // Clearing isOnCreate sends the next onViewCreated to one of the splash branches.
        if (!isUserLoggedIn() && isOnCreate) {
            isOnCreate = false;
            splashView.setVisibility(View.GONE);
            landingView.setVisibility(View.VISIBLE);
            showUserConsentText();
            addShortcut();
        } else if (!SecureMyEmailApplication.getInstance().isOnAppCreate()) {
            landingView.setVisibility(View.GONE);
            splashView.setVisibility(View.VISIBLE);
            resumeLoggedInSession();
        } else {
            landingView.setVisibility(View.GONE);
            splashView.setVisibility(View.VISIBLE);
            resumeMailSession();
        }
    }

    @OnClick({R.id.logInButton, R.id.createAccountButton})
    public void onClick(View view){
        // Only the two bound button ids reach this method; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.createAccountButton:
                startActivity(new Intent(getActivity(), CreateAccountActivity.class));
                break;

            case R.id.logInButton:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * Runs the reveal as a timed sequence: the create-account button grows at once, the login
     * button starts at 400 ms, and the consent text appears at 800 ms. It returns early without an
     * activity or when detached, since getString and view access need both.
     */
    private void showLandingWithAnimation() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        startCreateAccountButtonAnimation();
        startLoginButtonAnimationAfterDelay();
        showUserConsentAfterDelay();
    }

    private void startLogoAnimation() {
        // The Y delta is absolute and negative, so the logo rises by the pixel value PxUtil
        // returns for 100 dp over 1000 ms while X stays put.
        long distance = PxUtil.dpToPx(getActivity(), 100);
        Animation up = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, -distance
        );
        up.setInterpolator(new AccelerateDecelerateInterpolator());
        up.setDuration(1000);
        // Fill-after keeps the logo drawn at its raised position when the animation ends instead
        // of snapping back, though its layout position does not change.
        up.setFillAfter(true);
        smeLogoView.clearAnimation();
        smeLogoView.startAnimation(up);
    }

    private void startCreateAccountButtonAnimation() {
        // Scales X from 0 to 1 with Y held at 1, pivoting on the horizontal centre and top edge,
        // so the button widens outward from its middle.
        ScaleAnimation grow = new ScaleAnimation(
                0, 1,
                1, 1,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, 0);
        grow.setDuration(400);
        // A tension of 1 lets the width pass slightly beyond full size before settling, all within
        // the 400 ms.
        grow.setInterpolator(new OvershootInterpolator(1));
        grow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Visibility is changed only after this check, so a detached fragment leaves the button
        // untouched.
        if (!isAdded()) {
            return;
        }
        createAccountButton.setVisibility(View.VISIBLE);
        createAccountButton.clearAnimation();
        createAccountButton.startAnimation(grow);
    }

    private void startLoginButtonAnimationAfterDelay() {
        ScaleAnimation grow = new ScaleAnimation(
                0, 1,
                1, 1,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, 0);
        grow.setDuration(400);
        grow.setInterpolator(new OvershootInterpolator(1));
        grow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The 400 ms delay equals the create-account animation's duration, so the login button
        // starts growing as the first one finishes. The grow animation is built up front and
        // captured by the Runnable.
        Timer.newBuilder()
                .delay(400)
                .endAction(new Runnable() {
                    @Override
                    public void run() {
                        // The timer can fire after the fragment has been detached, and this check
                        // stops the view calls in that case.
                        if (!isAdded()) {
                            return;
                        }
                        logInButton.setVisibility(View.VISIBLE);
                        logInButton.clearAnimation();
                        logInButton.startAnimation(grow);
                    }
                })
                .start();
    }

    /**
     * Each link phrase is located in the full consent string with indexOf and covered by a link
     * span plus an orange colour span with the same bounds. For example, a phrase starting at
     * index 30 with 16 characters gets spans over 30 to 46, end exclusive.
     */
    private void showUserConsentText() {
        String termsOfServiceText = getString(R.string.terms_of_services_text);
        String privacyPolicyText = getString(R.string.privacy_policy_text);

        String userConsentRawText = getString(R.string.user_consent_text);
        Spannable userConsentSpannableText = new SpannableString(userConsentRawText);

        int startIndexOfLink1 = userConsentRawText.indexOf(termsOfServiceText);
        int startIndexOfLink2 = userConsentRawText.indexOf(privacyPolicyText);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range outside the link.
        userConsentSpannableText.setSpan(new URLNoUnderLineSpan(Urls.TERMS_OF_SERVICES), startIndexOfLink1,
                startIndexOfLink1 + termsOfServiceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userConsentSpannableText.setSpan(new URLNoUnderLineSpan(Urls.PRIVACY_POLICY), startIndexOfLink2,
                startIndexOfLink2 + privacyPolicyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userConsentSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.sme_orange)), startIndexOfLink1, startIndexOfLink1 + termsOfServiceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userConsentSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.sme_orange)), startIndexOfLink2, startIndexOfLink2 + privacyPolicyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userConsentTextView.setText(userConsentSpannableText);
        // LinkMovementMethod routes taps on the text to the link spans; without it the phrases are
        // coloured but do not open.
        userConsentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        userConsentTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the same spans as showUserConsentText, but applies the text 800 ms later. That is
     * when the login button's animation, started at 400 ms and lasting 400 ms, has finished.
     */
    private void showUserConsentAfterDelay() {
        String termsOfServiceText = getString(R.string.terms_of_services_text);
        String privacyPolicyText = getString(R.string.privacy_policy_text);

        String userConsentRawText = getString(R.string.user_consent_text);
        final Spannable userConsentSpannableText = new SpannableString(userConsentRawText);

        int startIndexOfLink1 = userConsentRawText.indexOf(termsOfServiceText);
        int startIndexOfLink2 = userConsentRawText.indexOf(privacyPolicyText);

        userConsentSpannableText.setSpan(new URLNoUnderLineSpan(Urls.TERMS_OF_SERVICES), startIndexOfLink1,
                startIndexOfLink1 + termsOfServiceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userConsentSpannableText.setSpan(new URLNoUnderLineSpan(Urls.PRIVACY_POLICY), startIndexOfLink2,
                startIndexOfLink2 + privacyPolicyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userConsentSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.sme_orange)), startIndexOfLink1, startIndexOfLink1 + termsOfServiceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userConsentSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.sme_orange)), startIndexOfLink2, startIndexOfLink2 + privacyPolicyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Timer.newBuilder()
                .delay(800)
                .endAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        userConsentTextView.setText(userConsentSpannableText);
                        userConsentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        userConsentTextView.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    @Override
    public void onLoginError(SmeException smeException) {
        // Any login error leads to the logged-in activity rather than keeping this screen; the
        // exception is not inspected.
        showLoggedInActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop restores the background image to visible, whatever the earlier branch chose.
        backgroundImage.setVisibility(View.VISIBLE);
    }

    /**
     * Requests a home-screen shortcut that opens LandingActivity. From API 26 this goes through a
     * ShortcutManager pin request, and before that through the launcher install broadcasts. Each
     * path has its own guard against repeating.
     */
    private void addShortcut(){
        Intent shortcutIntent = new Intent(getContext().getApplicationContext(), LandingActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);
            // A pin is requested only when the launcher supports pinning and the app has no pinned
            // shortcuts yet, so once any is pinned no request follows. The null callback means no
            // result is delivered back.
            if (shortcutManager.isRequestPinShortcutSupported()
                    && shortcutManager.getPinnedShortcuts().size() == 0) {
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getActivity(), "sme_shortcut")
                        .setIntent(shortcutIntent)
                        .setShortLabel(getString(R.string.app_name_short))
                        .setLongLabel("SecureMyEmail")
                        .setIcon(Icon.createWithResource(getActivity(), R.mipmap.ic_launcher))
                        .build();
                shortcutManager.requestPinShortcut(shortcutInfo, null);
            }
        } else {
            // Below API 26 the stored AppSettings flag is the only record of a past install. It is
            // set right after the broadcasts are sent, without checking whether the launcher acted
            // on them.
            if (!getAppSettings().isShortcutAdded()) {
                addShortcutBeforeApi_O(shortcutIntent);
                getAppSettings().setShortcutAdded(true);
            }
        }
    }

    /**
     * Sends one intent twice with different actions so the launcher removes a shortcut with this
     * name and target before adding a fresh one. The duplicate extra set to false also asks the
     * launcher not to add a second copy.
     */
    private void addShortcutBeforeApi_O(Intent shortcutIntent) {
        Intent intent = new Intent();
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name_short));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(getContext().getApplicationContext(), R.mipmap.ic_launcher));
        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        // At first REMOVE the Shortcut
        getContext().getApplicationContext().sendBroadcast(intent);
        // Only the action changes between the two broadcasts; the extras stay on the reused
        // intent.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getContext().getApplicationContext().sendBroadcast(intent);
    }
}
