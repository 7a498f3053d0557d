/*
 * Adds content-observer wiring on top of the billing fragment, so that while resumed it watches
 * each URI listed by initializeObservedLoaderIds and reports changes to dataDidChange. onResume
 * asks the subclass for the list and registers a fresh observer per entry, storing it back into
 * that entry, then calls refreshData. onPause unregisters the stored observers, so registrations
 * exist only between resume and pause. A subclass that returns null observes nothing.
 */
package com.bellano.dorvono.ui.fragments.common;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment;

import java.util.List;

public abstract class ContentFragment extends AbstractInAppBillingFragment {

    private List<ContentProviderSettings> observedContentSettings;

    public ContentFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The list is fetched before super.onResume and again on every resume, so a subclass can
        // change what it observes between resumes.
        observedContentSettings = initializeObservedLoaderIds();
        super.onResume();
        //register for data changes on all the set up loaders
        registerContentObservers();
        refreshData();
    }

    public void registerContentObservers() {
        if (observedContentSettings != null) {
            for (ContentProviderSettings contentProviderSettings : observedContentSettings) {
                // Each resume stores a new observer in the entry, replacing the one onPause
                // already unregistered. The Handler binds to the calling thread's looper, so
                // onChange runs there, and passing true also reports changes to descendant URIs.
                contentProviderSettings.setContentObserver(
                        new SmeContentObserver(new Handler(), contentProviderSettings));
                getActivity().getContentResolver().registerContentObserver(
                        contentProviderSettings.getUri(), true, contentProviderSettings.getContentObserver());
            }
        }
    }

    public void unregisterContentObservers() {
        if (observedContentSettings != null) {
            for (ContentProviderSettings contentProviderSettings : observedContentSettings) {
                // Skips entries that never got an observer.
                if (contentProviderSettings.getContentObserver() != null) {
                    getActivity().getContentResolver().unregisterContentObserver(contentProviderSettings.getContentObserver());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterContentObservers();
    }

    /**
     * The default null means no observers are registered.
     */
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {
        return null;
    }

    protected void refreshData() {
    }

    protected void dataDidChange(ContentProviderSettings contentProviderSettings) {
    }

    protected class SmeContentObserver extends ContentObserver {
        private ContentProviderSettings contentProviderSettings;

        public SmeContentObserver(Handler handler, ContentProviderSettings contentProviderSettings) {
            super(handler);
            this.contentProviderSettings = contentProviderSettings;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // selfChange is ignored; dataDidChange receives the entry whose URI changed.
            dataDidChange(contentProviderSettings);
        }
    }

}
