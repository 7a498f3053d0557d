package com.bellano.dorvono.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.utils.Keyboard;

import java.lang.reflect.Field;

public class QuerySearchView extends SearchView {

    public QuerySearchView(Context context) {
        super(context);
        init();
    }

    public QuerySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuerySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnSearchViewCloseListener(new OnSearchViewCloseListener() {
            @Override public void onClose(View closeButton) {
                setQuery("", true);
                clearFocus();
                Keyboard.dismiss(QuerySearchView.this);
            }
        });
        int greyColor = getResources().getColor(R.color.sme_grey);
        setIconTintColor(greyColor);
    }

    /**
     * Interface to define a callback to the client when a query has been generated
     * and performed.
     */
    public interface SearchViewCallbacks {
        // The callback to be run when a new query has been generated.
        void onNewSearchReceived(String query);
    }

    /**
     * Interface to define a listener that responds to a user closing the search view.
     */
    public interface OnSearchViewCloseListener {
        void onClose(View closeButton);
    }

    /**
     * Method to intercept the click event on the close button of the {@link SearchView}.
     * Done through reflection into the original view.
     *
     * @param closeListener The listener that will respond to any close action performed by the user.
     */
    public void setOnSearchViewCloseListener(final OnSearchViewCloseListener closeListener) {
        try {
            // Access the close button using reflection.
            final Field searchCloseButtonField = SearchView.class.getDeclaredField("mCloseButton");
            // Allow access to private fields.
            searchCloseButtonField.setAccessible(true);
            // Access the close button.
            final ImageView searchCloseButton = (ImageView) searchCloseButtonField.get(this);
            // Assign the listener.
            if (searchCloseButton != null) {
                searchCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        closeListener.onClose(v);
                    }
                });
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    public void setIconTintColor(int color) {
        ImageView magIconImage = findViewById(R.id.search_mag_icon);
        if (magIconImage != null) {
            magIconImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        ImageView closeBtnImage = findViewById(R.id.search_close_btn);
        if (closeBtnImage != null) {
            closeBtnImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        TextView hintText = findViewById(R.id.search_src_text);
        if (hintText != null) {
            hintText.setHintTextColor(color);
        }
    }
}
