/*
 * A URL span drawn like a normal link, but with underlining switched off after the parent styles
 * the paint.
 */
package com.bellano.dorvono.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLNoUnderLineSpan extends URLSpan {
    public URLNoUnderLineSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
