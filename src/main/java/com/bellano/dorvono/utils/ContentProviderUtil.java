/*
 * Finds the row id that a batch of content provider operations produced for the table named by the
 * uri's last path segment. The first result whose uri starts with that segment gives its last
 * segment parsed as a Long. It returns null when nothing matches.
 */
package com.bellano.dorvono.utils;

import android.content.ContentProviderResult;
import android.net.Uri;

import com.bellano.dorvono.tasks.db.ContentProviderOperationResults;

public class ContentProviderUtil {

	public static Long getIdOfUriFromResults(Uri uri, ContentProviderOperationResults contentProviderOperationResults) {
		Long id = null;
		String tableName = uri.getLastPathSegment();
		for (ContentProviderResult result : contentProviderOperationResults) {
			if (result.uri != null) {
				if (result.uri.getPathSegments() != null && result.uri.getPathSegments().size() > 0 && result.uri.getPathSegments().get(0).equals(tableName)) {
					id = Long.valueOf(result.uri.getLastPathSegment());
					return id;
				}
			}
		}
		return id;
	}
}
