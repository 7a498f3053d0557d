/*
 * Settings screen that shows the user's current plan and lets them pick a monthly, annual or
 * lifetime plan. It turns that pick into a subscribe, change or cancel action through the in-app
 * billing base class. Plan state lives in two frequency strings: the current one comes from the
 * fragment arguments and the selected one is toggled by taps. manageSubscriptionSelection derives
 * subscriptionActionType from them, and updateUI repaints the check marks and the main button from
 * all three. Prices arrive through updateSkuDetails, and purchase results arrive through
 * purchaseCompleted and purchaseFailed, which clear the selection and repaint. Google-vendor plans
 * are handled in-app, while other vendors are sent to their store page.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.Urls;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.SubscriptionActionType;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.general.CheckUrlAvailableCallable;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.SubscriptionUtils;
import com.bellano.dorvono.utils.TextUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.ViewUtil;
import com.bellano.dorvono.utils.iab.SkuDetails;
import com.bellano.dorvono.utils.pgp.AppUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class ManageSubscriptionFragment extends AbstractInAppBillingFragment {

    @Inject
    UserApi userApi;

    @BindView(R.id.textview_subscriber_status)
    protected TextView subscriberStatusTextView;

    @BindView(R.id.textview_subscription_monthly_cost)
    protected TextView monthlySubscriptionCostTextView;

    @BindView(R.id.imagebutton_subscription_monthly_top_icon)
    protected ImageButton monthlySubscriptionTopImageButton;

    @BindView(R.id.card_view_subscription_lifetime)
    protected CardView lifetimeSubscriptionCardView;

    @BindView(R.id.textview_subscription_lifetime_cost)
    protected TextView lifetimeSubscriptionCostTextView;

    @BindView(R.id.textview_subscription_lifetime_title)
    protected TextView lifetimeSubscriptionTitleTextView;

    @BindView(R.id.imagebutton_subscription_lifetime_top_icon)
    protected ImageButton lifetimeSubscriptionTopImageButton;

    @BindView(R.id.button_subscription_monthly)
    protected Button monthlySubscribeButton;

    @BindView(R.id.textview_subscription_annual_cost)
    protected TextView annualSubscriptionCostTextView;

    @BindView(R.id.textview_subscription_annual_secondary_cost)
    protected TextView annualSubscriptionSecondaryCostTextView;

    @BindView(R.id.textview_subscription_annual_title)
    protected TextView annualSubscriptionTitleTextView;

    @BindView(R.id.imagebutton_subscription_annual_top_icon)
    protected ImageButton annualSubscriptionTopImageButton;

    @BindView(R.id.group_subscription_annual)
    protected Group subscriptionAnnualGroup;

    @BindView(R.id.group_subscription_monthly)
    protected Group monthlySubscriptionGroup;

    @BindView(R.id.button_subscription_annual)
    protected Button annualSubscribeButton;

    @BindView(R.id.group_subscription_lifetime)
    protected Group subscriptionLifetimeGroup;

    @BindView(R.id.group_promo)
    protected Group promoGroup;

    @BindView(R.id.webview_promo)
    protected WebView promoWebView;

    @BindView(R.id.webview_lifetime_promo)
    protected WebView lifetimePromoWebView;

    @BindView(R.id.button_subscribe)
    protected Button subscribeButton;

    @BindView(R.id.group_subscription_options)
    protected Group subscriptionOptionsGroup;

    @BindView(R.id.group_subscriber_status)
    protected Group subscriptionStatusGroup;

    @BindView(R.id.textview_terms_of_service_and_privacy_policy)
    protected TextView termsOfServiceAndPrivacyPolicyTextView;

    /**
     * Read by checkForPendingPurchase and retryPurchaseVerification, so injection in onCreate must
     * happen before onViewCreated runs.
     */
    @Inject
    AppSettings appSettings;

    /**
     * Plan record unwrapped from the arguments; it stays null when the argument is missing, and
     * then the subscribe, change and cancel paths only toast or log instead of acting.
     */
    Subscription subscription = null;

    /**
     * Action the main button performs; recomputed by manageSubscriptionSelection after every
     * selection change and every purchase result, and NO_ACTION also disables the button in
     * updateUI.
     */
    SubscriptionActionType subscriptionActionType = SubscriptionActionType.NO_ACTION;
    /**
     * Frequency of the plan the user already holds; LIFETIME hides every plan option and skips
     * billing setup, UNSPECIFIED hides the status group.
     */
    String currentPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
    /**
     * Frequency the user has tapped; UNSPECIFIED means nothing is selected, and tapping the
     * selected plan again toggles back to it.
     */
    String selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;

    /**
     * Latest product list handed to updateSkuDetails; null until that method has run once.
     */
    List<SkuDetails> skuDetailsList = null;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment after a
     * configuration change or process restart.
     */
    public ManageSubscriptionFragment(){}

    public static ManageSubscriptionFragment newInstance() {
        // Attaches no arguments; a caller that needs the plan or email shown must add a bundle
        // with arg_subscription and arg_email_address before the view is created.
        return new ManageSubscriptionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Injection happens here rather than later because onViewCreated reaches appSettings
        // through checkForPendingPurchase.
        super.onCreate(savedInstance);
        ((SecureMyEmailApplication) (getActivity().getApplication())).getDaggerMainComponent().inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments bundle, billing is never initialised, but the screen still renders
        // with both frequencies left at UNSPECIFIED.
        Bundle args = getArguments();
        if(args != null) {
            if(args.containsKey("arg_subscription")) {
                // currentPlanFrequency is updated only when the unwrapped plan is non-null, so a
                // missing or null plan leaves it UNSPECIFIED.
                subscription = Parcels.unwrap(args.getParcelable("arg_subscription"));
                if(subscription!= null) {
                    currentPlanFrequency = subscription.getFrequency();
                    Timber.d("Subscription status: %s frequency: %s", subscription.getStatus(), currentPlanFrequency);
                }
            }
            // A lifetime holder has nothing left to buy, so billing setup is skipped entirely for
            // that plan.
            if(!currentPlanFrequency.equals(Subscription.FREQUENCY_LIFETIME)) {
                if (args.containsKey("arg_email_address")) {
                    String emailAddress = args.getString("arg_email_address");
                    Timber.d("Email address: %s", emailAddress);
                    initInAppBilling(emailAddress);
                }else{
                    // Without an email argument the parameterless billing setup is used instead.
                    initInAppBilling();
                }
            } else {
                Timber.d("Subscribed to Lifetime. Not initiating In App Billing Information.");
            }
        }
        // updateUI paints synchronously from the frequencies just read; the two promo checks
        // complete later on their callbacks, so those views appear or hide afterwards.
        updateUI();
        setUpTermsOfServiceAndPrivacyPolicy();
        checkAndShowPromoView();
        checkAndShowLifetimePromoView();
        checkForPendingPurchase();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void checkAndShowLifetimePromoView() {
        // Enabled before the callback calls loadUrl so the promo page's scripts can run once it
        // loads.
        lifetimePromoWebView.getSettings().setJavaScriptEnabled(true);
        final String url = Urls.LIFETIME_PROMO;
        // Availability is checked through GeneralOperation with CheckUrlAvailableCallable, and the
        // WebView is loaded only when the result is true.
        GeneralOperation.execute(new CheckUrlAvailableCallable(url), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(final Boolean available) {
                // The callback can arrive after the fragment is detached, so the views are touched
                // only while isAdded() is true.
                if (ManageSubscriptionFragment.this.isAdded()) {
                    if(available){
                        lifetimePromoWebView.loadUrl(url);
                        lifetimePromoWebView.setVisibility(View.VISIBLE);
                    }else{
                        lifetimePromoWebView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(final SmeException ex) {
                // An error hides the WebView just as an unavailable URL does, so a failed check
                // never leaves a blank page visible.
                super.onError(ex);
                ex.printStackTrace();
                if(ManageSubscriptionFragment.this.isAdded()){
                    lifetimePromoWebView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void checkForPendingPurchase() {
        // A stored but unverified purchase triggers a prompt; accepting dismisses the dialog
        // before retrying, while declining only dismisses and leaves the stored information in
        // place.
        if(appSettings.hasPendingPurchaseInformation()){
            DialogUtil.showDialog(requireContext(), getString(R.string.title_pending_purchase), getString(R.string.message_pending_purchase), (dialog, id) -> {
                dialog.dismiss();
                retryPurchaseVerification();
            }, (dialog, id) -> dialog.dismiss());
        }
    }

    private void setUpTermsOfServiceAndPrivacyPolicy() {
        // LinkMovementMethod is what lets any clickable spans in the consent text react to taps;
        // without it they would render but do nothing.
        SpannableUtil spannableUtil = new SpannableUtil();
        String termsText = getString(R.string.terms_of_services_and_privacy_policy_label_text);
        SpannableString spannableString = spannableUtil.getUserConsentSpannableString(requireContext(), termsText);
        termsOfServiceAndPrivacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsOfServiceAndPrivacyPolicyTextView.setText(spannableString);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void checkAndShowPromoView() {
        // Same availability check as the lifetime promo, but this one toggles promoGroup, so every
        // view in that group shows or hides together.
        promoWebView.getSettings().setJavaScriptEnabled(true);
        final String url = Urls.SUBSCRIPTION_PROMO;
        GeneralOperation.execute(new CheckUrlAvailableCallable(url), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(final Boolean available) {
                if (ManageSubscriptionFragment.this.isAdded()) {
                    if(available){
                        promoWebView.loadUrl(url);
                        promoGroup.setVisibility(View.VISIBLE);
                    }else{
                        promoGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(final SmeException ex) {
                super.onError(ex);
                ex.printStackTrace();
                if(ManageSubscriptionFragment.this.isAdded()){
                    promoGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    public void updateUI() {

        //Show current plan status
        subscriberStatusTextView.setText(String.format(getString(R.string.text_subscriber_status),
                TextUtil.getIndefiniteArticle(currentPlanFrequency),
                SubscriptionUtils.formattedSubscriptionFrequency(currentPlanFrequency)));

        // Lifetime hides the options and enlarges the status label with extra padding and margins.
        // Other plans reset the smaller values so the label does not keep the lifetime spacing
        // from an earlier pass.
        if(currentPlanFrequency.equals(Subscription.FREQUENCY_LIFETIME)){
            subscriptionOptionsGroup.setVisibility(View.GONE);
            //extra padding and margin around the subscription status label
            ViewUtil.setPadding(subscriberStatusTextView, 16, 64, 16, 64);
            ViewUtil.setMargins(subscriberStatusTextView, 8, 32, 8, 32);
            subscriptionStatusGroup.setVisibility(View.VISIBLE);
        }else{
            //reset padding and margin
            ViewUtil.setPadding(subscriberStatusTextView, 16, 16,16,16);
            ViewUtil.setMargins(subscriberStatusTextView, 8, 8, 8, 8);

            subscriptionOptionsGroup.setVisibility(View.VISIBLE);
            // Current-plan pass: checks the icon of the held monthly or annual plan; with no held
            // plan the status group is hidden.
            if(!currentPlanFrequency.equals(Subscription.FREQUENCY_UNSPECIFIED)) {
                if (currentPlanFrequency.equals(Subscription.FREQUENCY_MONTHLY)) {
                    monthlySubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_checked);
                } else {
                    monthlySubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                }
                if (currentPlanFrequency.equals(Subscription.FREQUENCY_ANNUAL)) {
                    annualSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_checked);
                } else {
                    annualSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                }
                subscriptionStatusGroup.setVisibility(View.VISIBLE);
            }else{
                subscriptionStatusGroup.setVisibility(View.GONE);
                Timber.d("Subscription: Current plan unspecified!");
            }
            Timber.d("Subscription selected: %s", selectedPlanFrequency);
            // The selection pass runs after the current-plan pass and overwrites the same icons,
            // so the selection wins. For example, held MONTHLY with selected ANNUAL ends with only
            // the annual icon checked. With nothing selected, the else branch leaves every icon
            // unchecked.
            if (!selectedPlanFrequency.equals(Subscription.FREQUENCY_UNSPECIFIED)) {
                if (selectedPlanFrequency.equals(Subscription.FREQUENCY_MONTHLY)) {
                    monthlySubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_checked));
                    monthlySubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_checked);

                } else {
                    monthlySubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                    monthlySubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                }
                if (selectedPlanFrequency.equals(Subscription.FREQUENCY_ANNUAL)) {
                    annualSubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_checked));
                    annualSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_checked);
                } else {
                    annualSubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                    annualSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                }
                if (selectedPlanFrequency.equals(Subscription.FREQUENCY_LIFETIME)) {
                    // The lifetime option is a CardView, so its highlight drawable is set as the
                    // foreground instead of the background used by the two buttons.
                    lifetimeSubscriptionCardView.setForeground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_checked));
                    lifetimeSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_checked);
                } else {
                    lifetimeSubscriptionCardView.setForeground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                    lifetimeSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                }
            } else {
                monthlySubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                monthlySubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                annualSubscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                annualSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                lifetimeSubscriptionCardView.setForeground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_bg_subscription_unchecked));
                lifetimeSubscriptionTopImageButton.setImageResource(R.mipmap.ic_subscription_unchecked);
                Timber.d("Subscription: Selected plan unspecified!");
            }

            // Label and enabled state both come from the action derived before this call, so
            // callers must run manageSubscriptionSelection first.
            String subscribeButtonText = getSubscriptionButtonLabel(subscriptionActionType);
            subscribeButton.setText(subscribeButtonText);
            subscribeButton.setEnabled(subscriptionActionType != SubscriptionActionType.NO_ACTION);
        }
    }

    @OnClick(R.id.button_subscribe)
    protected void onSubscribeButtonClicked() {
        // Dispatches on the action computed by manageSubscriptionSelection. CHANGE and CANCEL go
        // through confirmation dialogs, SUBSCRIBE starts billing directly, and NO_ACTION only
        // logs.
        switch (subscriptionActionType){
            case SUBSCRIBE:
                subscribe();
                break;
            case CHANGE:
                showSubscriptionChangeAlert();
                break;
            case CANCEL:
                manageCancelSubscription();
                break;
            default:
                Timber.d("No action taken for subscription button.");
        }
    }

    protected void onLifeTimeConsumptionButtonClicked() {
        //Consumes the lifetime purchase
        consume("d83h");
    }

    @OnClick({R.id.button_subscription_monthly, R.id.button_subscription_annual, R.id.card_view_subscription_lifetime})
    protected void onPlanSelected(View view) {
        // Each tap toggles: choosing a different plan selects it, and tapping the already selected
        // plan clears it. For example, selected ANNUAL plus an annual tap gives UNSPECIFIED, and a
        // monthly tap from there gives MONTHLY.
        switch (view.getId()) {
            case R.id.button_subscription_monthly:
                if(!selectedPlanFrequency.equals(Subscription.FREQUENCY_MONTHLY)) {
                    selectedPlanFrequency = Subscription.FREQUENCY_MONTHLY;
                }else{
                    selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
                }
                break;
            case R.id.button_subscription_annual:
                if(!selectedPlanFrequency.equals(Subscription.FREQUENCY_ANNUAL)) {
                    selectedPlanFrequency = Subscription.FREQUENCY_ANNUAL;
                }else{
                    selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
                }
                break;
            case R.id.card_view_subscription_lifetime:
                if(!selectedPlanFrequency.equals(Subscription.FREQUENCY_LIFETIME)) {
                    selectedPlanFrequency = Subscription.FREQUENCY_LIFETIME;
                }else{
                    selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
                }
                break;
        }
        // The action must be recomputed before updateUI, which reads subscriptionActionType for
        // the button label and enabled state.
        manageSubscriptionSelection(currentPlanFrequency, selectedPlanFrequency);
        updateUI();
    }

    /**
     * No selection or no stored plan gives NO_ACTION. No held plan, a free trial, expired or
     * canceled status, or isExpired() gives SUBSCRIBE. A different held plan gives CHANGE, and the
     * same plan gives CANCEL. Example: held MONTHLY, active, selected ANNUAL gives CHANGE, while
     * selected MONTHLY gives CANCEL. The parameters shadow the fields.
     */
    public void manageSubscriptionSelection(String currentPlanFrequency, String selectedPlanFrequency) {
        if(selectedPlanFrequency.equals(Subscription.FREQUENCY_UNSPECIFIED) || subscription == null) {
            subscriptionActionType = SubscriptionActionType.NO_ACTION;
        }else{
            String status = subscription.getStatus();
            if(currentPlanFrequency.equals(Subscription.FREQUENCY_UNSPECIFIED)
                    || status.equals(Subscription.STATUS_FREE_TRIAL)
                    || status.equals(Subscription.STATUS_EXPIRED)
                    || status.equals(Subscription.STATUS_CANCELED)
                    || subscription.isExpired()){
                subscriptionActionType = SubscriptionActionType.SUBSCRIBE;
            }else if (!currentPlanFrequency.equals(selectedPlanFrequency)){
                subscriptionActionType = SubscriptionActionType.CHANGE;
            }else{
                subscriptionActionType = SubscriptionActionType.CANCEL;
            }
        }
    }

    @Override
    public void updateSkuDetails(List<SkuDetails> skuDetailsList) {
        // The list is stored, then each product id is matched against three literals to fill a
        // price view and reveal a group; unmatched ids are only logged.
        super.updateSkuDetails(skuDetailsList);
        this.skuDetailsList = skuDetailsList;
        for (SkuDetails skuDetails : skuDetailsList) {
            Timber.d("SkuDetails: %s", skuDetails);
            // The price of product 2st2 goes to the monthly cost text with a "/mo" suffix styled
            // smaller.
            if(skuDetails.getSku().equals("2st2")){
                String formatted = skuDetails.getPrice();

                SpannableString spannable = getMonthlySpannableString(formatted);

                monthlySubscriptionCostTextView.setText(spannable);
                subscriptionAnnualGroup.setVisibility(View.VISIBLE);
            }
            // For tfv6 the full price goes to the annual cost text with "/yr". A secondary line is
            // built by SubscriptionUtils from the price in micros and the currency code, then
            // given the "/mo" suffix.
            if(skuDetails.getSku().equals("tfv6")){
                SpannableString spannable = getAnnualSpannableString(skuDetails.getPrice());
                annualSubscriptionCostTextView.setText(spannable);

                String monthlyApproximatePrice =  SubscriptionUtils.getMonthlyFormattedPrice(skuDetails.getPriceAmountMicros(), skuDetails.getPriceCurrencyCode());
                SpannableString monthlyApproximatePriceSpannableString = getMonthlySpannableString(monthlyApproximatePrice);

                annualSubscriptionSecondaryCostTextView.setText(monthlyApproximatePriceSpannableString);
                monthlySubscriptionGroup.setVisibility(View.VISIBLE);
            }
            // The d83h price is shown exactly as the product reports it, with no suffix or
            // styling.
            if(skuDetails.getSku().equals("d83h")){
                lifetimeSubscriptionCostTextView.setText(skuDetails.getPrice());
                subscriptionLifetimeGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends "/mo" and styles only the suffix black at 0.7 size. Since formattedPrice starts with
     * formatted, indexOf returns 0 and the span starts right after the price: "4.99" becomes
     * "4.99/mo" with spans over indices 4 to 7. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge outside the span.
     */
    private SpannableString getMonthlySpannableString(String formatted) {
        String formattedPrice = formatted + "/mo";
        SpannableString spannable = new SpannableString(formattedPrice);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black));
        int extraTextStartIndex = formattedPrice.indexOf(formatted) + formatted.length();
        int extraTextEndIndex = formattedPrice.length();
        spannable.setSpan(foregroundColorSpan, extraTextStartIndex, extraTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        spannable.setSpan(relativeSizeSpan, extraTextStartIndex, extraTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Same scheme as the monthly helper but with "/yr"; for "49.99" the suffix spans run from
     * index 5 to 8.
     */
    private SpannableString getAnnualSpannableString(String formatted) {
        String formattedPrice = formatted + "/yr";
        SpannableString spannable = new SpannableString(formattedPrice);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black));
        int extraTextStartIndex = formattedPrice.indexOf(formatted) + formatted.length();
        int extraTextEndIndex = formattedPrice.length();
        spannable.setSpan(foregroundColorSpan, extraTextStartIndex, extraTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        spannable.setSpan(relativeSizeSpan, extraTextStartIndex, extraTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Needs a stored plan and a product id for the selected frequency, and toasts otherwise. Two
     * ids go to the superclass subscribe call, d83h goes to the superclass purchase call, and any
     * other id also toasts.
     */
    private void subscribe() {
        if (subscription != null) {
            String skuId = SubscriptionUtils.getSkuIdFromFrequency(selectedPlanFrequency);
            if(skuId != null) {
                switch (skuId) {
                    case "2st2":
                    case "tfv6":
                        super.subscribe(skuId);
                        break;
                    case "d83h":
                        super.purchase(skuId);
                        break;
                    default:
                        Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscribe)).show();
                        break;
                }
            }else{
                Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscribe)).show();
            }
        }else{
            Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscription_null)).show();
        }
    }

    /**
     * Vendor match is case-insensitive by lowering both sides. Google-vendor plans open the
     * platform management page for the current product, then the superclass change call receives
     * the selected and current ids. Other vendors get their store URL passed to
     * launchExternalWebsite.
     */
    private void changeSubscription(String vendor) {
        if(vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())){
            String currentPlanSkuId = SubscriptionUtils.getSkuIdFromFrequency(currentPlanFrequency);
            String selectedPlanSkuId = SubscriptionUtils.getSkuIdFromFrequency(selectedPlanFrequency);
            if(currentPlanSkuId != null && selectedPlanSkuId != null){
                AppUtils.openManageSubscription(requireContext(), "com.witopia.securemyemail", currentPlanSkuId);
                changeSubscription(selectedPlanSkuId, currentPlanSkuId);
            }else{
                Toaster.toast(requireContext(), getString(R.string.toast_text_error_change_subscription)).show();
            }
        }else{
            String url = SubscriptionUtils.getVendorStoreUrl(vendor);
            launchExternalWebsite(url);
        }
    }

    /**
     * Both frequencies must map to product ids, and otherwise only a toast is shown. On success
     * the management page for the current product opens before the superclass change call receives
     * the selected id, then the current id.
     */
    private void changeSubscriptionForGoogle() {
        String currentPlanSkuId = SubscriptionUtils.getSkuIdFromFrequency(currentPlanFrequency);
        String selectedPlanSkuId = SubscriptionUtils.getSkuIdFromFrequency(selectedPlanFrequency);
        if(currentPlanSkuId != null && selectedPlanSkuId != null){
            AppUtils.openManageSubscription(requireContext(), "com.witopia.securemyemail", currentPlanSkuId);
            changeSubscription(selectedPlanSkuId, currentPlanSkuId);
        }else{
            Toaster.toast(requireContext(), getString(R.string.toast_text_error_change_subscription)).show();
        }
    }

    /**
     * Other vendors are not changed in-app; their store URL from SubscriptionUtils is handed to
     * launchExternalWebsite.
     */
    private void changeSubscriptionForDifferentVendor(String vendor) {
        String url = SubscriptionUtils.getVendorStoreUrl(vendor);
        launchExternalWebsite(url);
    }

    private void manageCancelSubscription() {
        // Only monthly or annual plans reach the cancel dialog; lifetime or UNSPECIFIED are just
        // logged.
        if(currentPlanFrequency!=null && (currentPlanFrequency.equals(Subscription.FREQUENCY_MONTHLY) || currentPlanFrequency.equals(Subscription.FREQUENCY_ANNUAL))){
            showCancelSubscriptionAlert();
        }else{
            Timber.d("Subscription not cancellable!");
        }

    }

    private void showCancelSubscriptionAlert() {
        // Vendor is read into a local before the dialog so the confirm lambda uses the value
        // present when the dialog was shown. Without a stored plan only a log line is written.
        if(subscription!=null) {
            String vendor = subscription.getVendor();
            DialogUtil.showDialog(requireContext(), getString(R.string.dialog_title_subscription_cancel), getString(R.string.dialog_message_subscription_cancel), (dialog, id) -> {
                        cancelSubscriptionForVendor(vendor);
                    }
                    , (dialog, id) -> dialog.dismiss()
            );
        }else{
            Timber.d(getString(R.string.subscription_information_unavailable_text));
        }
    }

    private void cancelSubscriptionForVendor(String vendor) {
        // Google-vendor plans are cancelled through the superclass with the current product id,
        // and other vendors go to their store page. A frequency with no product id gives an error
        // toast.
        if(currentPlanFrequency!=null) {
            String currentPlanSkuId = SubscriptionUtils.getSkuIdFromFrequency(currentPlanFrequency);
            if (currentPlanSkuId != null) {
                if (vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())) {
                    cancelSubscription(currentPlanSkuId);
                } else {
                    String url = SubscriptionUtils.getVendorStoreUrl(subscription.getVendor());
                    launchExternalWebsite(url);
                }
            } else {
                Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscription_cancel)).show();
            }
        }else{
            Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscription_null)).show();
        }
    }

    /**
     * Shows progress first, then rebuilds an IabPurchase from the stored purchase information and
     * hands it to the superclass verification overload.
     */
    private void retryPurchaseVerification() {
        showProgress(getString(R.string.verifying_purchase));
        retryPurchaseVerification(new IabPurchase(appSettings.getPurchaseInformation()));
    }

    @Override
    public void purchaseCompleted(SmeUser user) {
        // Current plan comes from the returned user's plan, or resets to UNSPECIFIED when none
        // comes back. Clearing the selection makes the recompute yield NO_ACTION, so the button
        // stays disabled until the user picks again.
        super.purchaseCompleted(user);
        if(user!=null && user.getSubscription()!=null) {
            Timber.d("Purchase completed: status: %s, frequency %s", user.getSubscription().getStatus(), user.getSubscription().getFrequency());
            currentPlanFrequency = user.getSubscription().getFrequency();
        }else{
            currentPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
        }
        selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
        manageSubscriptionSelection(currentPlanFrequency, selectedPlanFrequency);
        updateUI();
    }

    @Override
    public void purchaseFailed() {
        // On failure the held plan is kept and only the selection is cleared, giving NO_ACTION and
        // a screen with no plan highlighted.
        super.purchaseFailed();
        selectedPlanFrequency = Subscription.FREQUENCY_UNSPECIFIED;
        manageSubscriptionSelection(currentPlanFrequency, selectedPlanFrequency);
        updateUI();
    }

    public String getSubscriptionButtonLabel(SubscriptionActionType subscriptionActionType) {
        // The initial value is the fallback for any case not listed; NO_ACTION shares the
        // subscribe label because updateUI disables the button in that state.
        String labelText = getString(R.string.label_subscribe_text);
        switch (subscriptionActionType){
            case SUBSCRIBE:
                labelText = getString(R.string.label_subscribe_text);
                break;
            case CHANGE:
                labelText = getString(R.string.button_text_change_subscription);
                break;
            case CANCEL:
                labelText = getString(R.string.button_text_cancel_subscription);
                break;
            case NO_ACTION:
                labelText = getString(R.string.label_subscribe_text);
                break;
        }
        return labelText;
    }

    public void showSubscriptionChangeAlert() {
        // A lifetime choice goes through the upgrade flow and a monthly or annual choice through
        // the plan-change flow; both receive the held frequency.
        if(selectedPlanFrequency.equals(Subscription.FREQUENCY_LIFETIME)){
            showLifetimeUpgradeAlertForVendor(currentPlanFrequency);
        }else{
            manageMonthlyOrAnnualSubscriptionChangeForVendor(currentPlanFrequency);
        }
    }

    private void manageMonthlyOrAnnualSubscriptionChangeForVendor(String frequency) {
        // Google-vendor plans change without a dialog; other vendors get an explanatory dialog
        // first. Without a stored plan only a log line is written.
        if (subscription != null) {
            String vendor = subscription.getVendor();
            if(vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())){
                changeSubscriptionForGoogle();
            }else{
                showMonthlyOrAnnualSubscriptionChangeAlertForDifferentVendor(frequency, vendor);
            }
        }else{
            Timber.d(getString(R.string.subscription_information_unavailable_text));
        }
    }

    private void showMonthlyOrAnnualSubscriptionChangeAlertForDifferentVendor(String frequency, String vendor) {
        // The dialog body is the bold-highlighted other-vendor text; confirming dismisses the
        // dialog and then opens the vendor's store page.
        SpannableString chanceSubscriptionPlanDescription = getManageSubscriptionForDifferentVendorDescriptionText();
        String okLabel = getString(R.string.manage_subscription);
        String cancelLabel = getString(R.string.button_label_not_now_text);
        DialogUtil.showDialog(requireContext(), getString(R.string.dialog_label_change_subscription_plan_text), chanceSubscriptionPlanDescription, okLabel, cancelLabel, (dialog, id) -> {
                    dialog.dismiss();
                    changeSubscriptionForDifferentVendor(vendor);
                }
                , (dialog, id) -> dialog.dismiss());
    }

    /**
     * Builds a vendor-specific body and confirm label, then on confirm dismisses and calls
     * changeSubscription(vendor), which repeats the vendor check.
     */
    private void showMonthlyOrAnnualSubscriptionChangeAlert(String frequency) {
        if(subscription!=null) {
            String vendor = subscription.getVendor();
            SpannableString chanceSubscriptionPlanDescription = getSubscriptionChangeDescriptionTextForVendor(vendor, frequency);
            String okLabel = getSubscriptionButtonLabelForVendor(vendor);
            String cancelLabel = getString(R.string.button_label_not_now_text);
            DialogUtil.showDialog(requireContext(), getString(R.string.dialog_label_change_subscription_plan_text), chanceSubscriptionPlanDescription, okLabel, cancelLabel, (dialog, id) -> {
                        dialog.dismiss();
                        changeSubscription(vendor);
                    }
                    , (dialog, id) -> dialog.dismiss());
        }else{
            Timber.d(getString(R.string.subscription_information_unavailable_text));
        }
    }

    /**
     * Google vendor gets the change text formatted with the frequency in lowercase, so "Annual" is
     * inserted as "annual". Other vendors get the bolded store description.
     */
    public SpannableString getSubscriptionChangeDescriptionTextForVendor(String vendor, String frequency) {
        SpannableString descriptionText;
        if(vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())){
            descriptionText = new SpannableString(String.format(getString(R.string.description_subscription_change_text), frequency.toLowerCase()));
        }else{
            descriptionText = getManageSubscriptionForDifferentVendorDescriptionText();
        }
        return descriptionText;
    }

    /**
     * The Google vendor gets the update label and others the manage-subscription label, matching
     * the two paths that changeSubscription takes.
     */
    public String getSubscriptionButtonLabelForVendor(String vendor) {
        String buttonLabel;
        if(vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())){
            buttonLabel = getString(R.string.button_label_update_text);
        }else{
            buttonLabel = getString(R.string.button_label_manage_subscription_text);
        }
        return buttonLabel;
    }

    /**
     * The upgrade dialog is chosen by vendor; without a stored plan only a log line is written.
     */
    private void showLifetimeUpgradeAlertForVendor(String frequency) {
        if (subscription != null) {
            String vendor = subscription.getVendor();
            if(vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())) {
                showLifetimeUpgradeAlert(vendor);
            }else{
                showLifetimeUpgradeForDifferentVendorAlert(vendor);
            }
        }else{
            Timber.d(getString(R.string.subscription_information_unavailable_text));
        }
    }

    /**
     * Confirming dismisses and opens the vendor's store page; declining only dismisses.
     */
    private void showLifetimeUpgradeForDifferentVendorAlert(String vendor) {
        SpannableString changeSubscriptionForDifferentVendorDescription = getManageSubscriptionForDifferentVendorDescriptionText();
        String okLabel = getString(R.string.button_label_manage_subscription_text);
        String cancelLabel = getString(R.string.button_label_not_now_text);
        DialogUtil.showDialog(requireContext(), getString(R.string.dialog_label_upgrade_to_lifetime_text), changeSubscriptionForDifferentVendorDescription, okLabel, cancelLabel, (dialog, id) -> {
            dialog.dismiss();
            changeSubscriptionForDifferentVendor(vendor);
        }, (dialog, id) -> dialog.dismiss());
    }

    /**
     * The first listener, on the manage-subscription label, cancels the held plan. The second, on
     * the purchase-lifetime label, calls subscribe() while the lifetime selection is still set, so
     * the product id is resolved from that selection.
     */
    private void showLifetimeUpgradeAlert(String vendor) {
        SpannableString cancelSubscriptionForGoogleDescription = getCancelSubscriptionSpannableString();
        DialogUtil.showDialog(requireContext(), getString(R.string.dialog_label_upgrade_to_lifetime_text),
                cancelSubscriptionForGoogleDescription, R.string.button_label_manage_subscription_text, R.string.button_label_purchase_lifetime_text, (dialog, id) -> {
                    dialog.dismiss();
                    cancelSubscriptionForVendor(vendor);
                }
                , (dialog, id) -> {
                    dialog.dismiss();
                    subscribe();
                }
        );
    }

    /**
     * Bolds three phrases found by indexOf inside the description, covering only the first
     * occurrence of each. Each phrase must occur in the description for the current locale,
     * because indexOf returns -1 when it is missing and setSpan throws for a negative start.
     */
    private SpannableString getCancelSubscriptionSpannableString() {
        String description = getString(R.string.description_cancel_subscription_text);
        SpannableString spannableString = new SpannableString(description);
        String spannableText0 = getString(R.string.description_cancel_subscription_spannable_text_0);
        int indexOfSpannableText0 = description.indexOf(spannableText0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText0, indexOfSpannableText0+spannableText0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String spannableText1 = getString(R.string.description_cancel_subscription_spannable_text_1);
        int indexOfSpannableText1 = description.indexOf(spannableText1);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText1, indexOfSpannableText1+spannableText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String spannableText2 = getString(R.string.description_cancel_subscription_spannable_text_2);
        int indexOfSpannableText2 = description.indexOf(spannableText2);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText2, indexOfSpannableText2+spannableText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same bolding scheme with four phrases for the other-vendor description; the same presence
     * rule holds for each phrase.
     */
    private SpannableString getManageSubscriptionForDifferentVendorDescriptionText() {
        String description = getString(R.string.description_change_subscription_different_vendor);
        SpannableString spannableString = new SpannableString(description);
        String spannableText0 = getString(R.string.description_chance_subscription_different_vendor_spannable_text_0);
        int indexOfSpannableText0 = description.indexOf(spannableText0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText0, indexOfSpannableText0+spannableText0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String spannableText1 = getString(R.string.description_chance_subscription_different_vendor_spannable_text_1);
        int indexOfSpannableText1 = description.indexOf(spannableText1);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText1, indexOfSpannableText1+spannableText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String spannableText2 = getString(R.string.description_chance_subscription_different_vendor_spannable_text_2);
        int indexOfSpannableText2 = description.indexOf(spannableText2);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText2, indexOfSpannableText2+spannableText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String spannableText3 = getString(R.string.description_chance_subscription_different_vendor_spannable_text_3);
        int indexOfSpannableText3 = description.indexOf(spannableText3);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSpannableText3, indexOfSpannableText3+spannableText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected int getFragmentLayoutId() {
        // Layout resource for this screen; every @BindView id declared above is expected to exist
        // in it.
        return R.layout.fragment_manage_subscription;
    }
}
