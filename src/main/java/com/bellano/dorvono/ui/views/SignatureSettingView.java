package com.bellano.dorvono.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellano.dorvono.R;

/**
 * One choice of the signature setting (global or per e-mail account) in EditSignatureFragment: its name and a
 * check mark when it is the chosen one. Same row as {@link SettingView} (row_check_for_new_email_setting).
 */
public class SignatureSettingView extends LinearLayout {
    private TextView settingView;
    private ImageView checkMarkView;

    public SignatureSettingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.row_check_for_new_email_setting, this);
        settingView = findViewById(R.id.setting);
        checkMarkView = findViewById(R.id.check_mark);
    }

    public void setSetting(String setting) {
        settingView.setText(setting);
    }

    public void setChecked(boolean isChecked) {
        checkMarkView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
