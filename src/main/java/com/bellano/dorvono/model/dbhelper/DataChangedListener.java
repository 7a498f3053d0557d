/*
 * Callback that is handed the ContentProviderSettings whose data changed.
 */
package com.bellano.dorvono.model.dbhelper;

import com.bellano.dorvono.provider.base.ContentProviderSettings;

public interface DataChangedListener{
    public void dataDidChange(ContentProviderSettings contentProviderSettings);
}
