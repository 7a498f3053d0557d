/*
 * Passes Android content change notifications on to a DataChangedListener, along with the
 * ContentProviderSettings fixed when the observer was built.
 */
package com.bellano.dorvono.model.dbhelper;

import android.database.ContentObserver;
import android.os.Handler;

import com.bellano.dorvono.provider.base.ContentProviderSettings;

public class SmeContentObserver extends ContentObserver {
	private ContentProviderSettings contentProviderSettings;
	private DataChangedListener dataChangedListener;
	
	public SmeContentObserver(Handler handler, ContentProviderSettings contentProviderSettings, DataChangedListener dataChangedListener) {
		super(handler);
		this.contentProviderSettings = contentProviderSettings;
		this.dataChangedListener = dataChangedListener;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		dataChangedListener.dataDidChange(contentProviderSettings);
	}
		
	
}
