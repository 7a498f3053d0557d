package com.bellano.dorvono.utils;

import android.widget.MultiAutoCompleteTextView;

/*
* Comma tokenizer that leaves a completed token as it is,
* without appending a comma after it.
* */
public class NoCommaTokenizer extends MultiAutoCompleteTextView.CommaTokenizer {
    @Override
    public CharSequence terminateToken(CharSequence text) {
        return text;
    }
}
