/*
 * Content fragment whose refresh runs a content-provider query through the injected DataApi and
 * passes itself as the result handler. Subclasses build the selection in onCreateQuery, while
 * projection and orderBy default to null. shouldInject returns true, so BaseFragment.onCreate
 * fills the injected fields.
 */
package com.bellano.dorvono.ui.fragments.common;

import android.os.Bundle;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.serviceapi.DataApi;

import javax.inject.Inject;

public abstract class QueryFragment extends ContentFragment implements DataApi.QueryHandler {

    @Inject
    protected DataApi dataApi;

    public QueryFragment() {
        SecureMyEmailApplication.get(getContext()).getDaggerMainComponent().inject(this);
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The refresh triggered from onResume passes null args, so onCreateQuery must accept null.
        refreshData(null);
    }

    protected void refreshData(Bundle args) {
        dataApi.getDataFromContentProvider(onCreateQuery(args), projection(), orderBy(), this);
    }

    public abstract AbstractSelection onCreateQuery(Bundle args);

    protected String orderBy() {
        return null;
    }

    protected String[] projection() {
        return null;
    }

}
