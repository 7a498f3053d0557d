/*
 * Builds a projection for the email provider table. It lists all of that table's own columns first
 * and then the extra columns the caller passes in.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderprovider;

import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderColumns;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("unused")
public class EmailProviderProviderColumnsCustom extends EmailProviderProviderColumns {

	public static String[] getProjectionWithJoinedColumns(String[] projections) {
		ArrayList<String> projectionsList = new ArrayList<>(
				Arrays.asList(ALL_COLUMNS));
		// Order and duplicates are kept, so four own columns plus two extra give six; a null array
		// throws.
		projectionsList.addAll(Arrays.asList(projections));
		String[] newProjections = new String[projectionsList.size()];
		newProjections = projectionsList.toArray(newProjections);
		return newProjections;
	}

}
