package com.bellano.dorvono.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * A password field for an input dialog (layout password_input_show, see DialogUtil.getPasswordInputView):
 * the dialog shows {@link #getRoot()} and reads the password from {@link #getInput()}.
 */
public class PasswordInputView {
    private final RelativeLayout root;
    private final EditText input;

    private PasswordInputView(Builder builder) {
        this.root = builder.root;
        this.input = builder.input;
    }

    public static Builder newBuilder(RelativeLayout root) {
        return new Builder(root);
    }

    public EditText getInput() {
        return input;
    }

    public View getRoot() {
        return root;
    }

    public static class Builder {
        private final RelativeLayout root;
        private EditText input;

        private Builder(RelativeLayout root) {
            this.root = root;
        }

        public Builder input(EditText input) {
            this.input = input;
            return this;
        }

        public PasswordInputView build() {
            return new PasswordInputView(this);
        }
    }
}
