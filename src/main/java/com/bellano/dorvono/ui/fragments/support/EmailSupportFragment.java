package com.bellano.dorvono.ui.fragments.support;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.requests.emails.ReportIssueRequest;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;

import timber.log.Timber;

public class EmailSupportFragment extends BaseFragment {
    @BindView(R.id.support_message_input_edittext)
    TextInputEditText issueTextInputEditText;

    public static EmailSupportFragment newInstance() {
        return new EmailSupportFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_support, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
          reportIssue();
        }
        return false;
    }

    void reportIssue() {
        showProgress("Submitting report ...");

        String issue = issueTextInputEditText.getText().toString();
        // platform, OS API level, app version code, message
        ReportIssueRequest request = new ReportIssueRequest(
                "android",
                String.valueOf(Build.VERSION.SDK_INT),
                String.valueOf(67),
                issue);

        request.reportIssue(new DataApi.Callback<Void>() {
            @Override public void onSuccess(Void response) {
                Timber.d("Error report submission request completed.");
                hideProgress();
                if (!isAdded()) {
                    return;
                }
                issueTextInputEditText.setText("");
                showReportSubmissionCompletionAlert(getString(R.string.thank_you_label_text), getString(R.string.support_message_submission_success_text));
            }

            @Override public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Error report submission request failed.");
                hideProgress();
                if (!isAdded()) {
                    return;
                }
                showReportSubmissionCompletionAlert(getString(R.string.error_label_text), getString(R.string.support_message_error_text));
            }
        });
    }

    void showReportSubmissionCompletionAlert(String title, String message) {
        DialogUtil.showDialog(requireContext(), title, message);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_support;
    }
}
