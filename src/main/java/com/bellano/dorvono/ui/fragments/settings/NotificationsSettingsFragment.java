/*
 * Shows three switches for notification preferences and saves each change. onCreate injects
 * dependencies and reads one NotificationSettings object from AppSettings. onViewCreated copies
 * its three flags into the switches. Each switch change sets the matching flag on that same object
 * and writes the whole object back through AppSettings.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.settings.NotificationSettings;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.AppSettings;

import javax.inject.Inject;

public class NotificationsSettingsFragment extends BaseFragment {
  @Inject protected AppSettings appSettings;
  @BindView(R.id.invite_received_switch) protected Switch inviteReceivedSwitch;
  @BindView(R.id.invite_accepted_switch) protected Switch inviteAcceptedSwitch;
  @BindView(R.id.email_received_switch) protected Switch emailReceivedSwitch;

  /**
   * Loaded once in onCreate and changed in place by onCheckChanged, so it must exist before the
   * view is created and before any switch event.
   */
  private NotificationSettings notificationSettings;

  /**
   * Constructor
   */
  public NotificationsSettingsFragment() {
  }

  /**
   * Creates and returns a new instance.
   *
   * @return a new instance
   */
  public static NotificationsSettingsFragment newInstance() {
    return new NotificationsSettingsFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inject dependencies
    ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

    // Get the notification settings
    notificationSettings = appSettings.getNotificationSettings();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // After the superclass call, the switches take the stored flags. CompoundButton.setChecked
    // fires a listener only when the state really changes, so if onCheckChanged is already
    // attached it may run here and save the value it just read.
    super.onViewCreated(view, savedInstanceState);

    // Set initial checked states of the switches
    inviteReceivedSwitch.setChecked(notificationSettings.isInviteRequestReceived());
    inviteAcceptedSwitch.setChecked(notificationSettings.isInviteAccepted());
    emailReceivedSwitch.setChecked(notificationSettings.isEmailMessageReceived());
  }

  @Override
  protected boolean shouldInject() {
    return true;
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_notifications_settings;
  }

  @OnCheckedChanged({R.id.invite_received_switch, R.id.invite_accepted_switch, R.id.email_received_switch})
  public void onCheckChanged(Switch switchButton) {
    // The switch id picks which flag to change. An id outside these three changes nothing, but the
    // object is still saved below.
    switch (switchButton.getId()) {
      case R.id.invite_received_switch:
        notificationSettings.setInviteRequestReceived(switchButton.isChecked());
        break;
      case R.id.invite_accepted_switch:
        notificationSettings.setInviteAccepted(switchButton.isChecked());
        break;
      case R.id.email_received_switch:
        notificationSettings.setEmailMessageReceived(switchButton.isChecked());
        break;
    }

    // Save the updated notification settings
    appSettings.setNotificationSettings(notificationSettings);
  }
}
