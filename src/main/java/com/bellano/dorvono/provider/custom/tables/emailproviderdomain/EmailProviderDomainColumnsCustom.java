/*
 * Builds a projection for the email provider domain table. It puts all of its own columns first,
 * followed by the caller's extra columns.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderdomain;

import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainColumns;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EmailProviderDomainColumnsCustom extends EmailProviderDomainColumns {

	public static String[] getProjectionWithJoinedColumns(String[] projections) {
		ArrayList<String> projectionsList = new ArrayList<>(
				Arrays.asList(ALL_COLUMNS));
		// Extra columns follow ALL_COLUMNS and duplicates are kept, so three columns plus two
		// extra give five; a null array throws.
		projectionsList.addAll(Arrays.asList(projections));
		String[] newProjections = new String[projectionsList.size()];
		newProjections = projectionsList.toArray(newProjections);
		return newProjections;
	}

}
