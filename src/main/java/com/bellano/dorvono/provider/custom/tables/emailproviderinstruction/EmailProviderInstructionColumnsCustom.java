/*
 * Builds a projection for the email provider instruction table. It starts with every column of
 * this table and then appends the caller's extra columns.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderinstruction;

import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionColumns;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("unused")
public class EmailProviderInstructionColumnsCustom extends EmailProviderInstructionColumns {

	public static String[] getProjectionWithJoinedColumns(String[] projections) {
		ArrayList<String> projectionsList = new ArrayList<>(
				Arrays.asList(ALL_COLUMNS));
		// The result keeps this order and any duplicates, so two own columns plus one extra give
		// three; a null array throws.
		projectionsList.addAll(Arrays.asList(projections));
		String[] newProjections = new String[projectionsList.size()];
		newProjections = projectionsList.toArray(newProjections);
		return newProjections;
	}

}
