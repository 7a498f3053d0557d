package com.bellano.dorvono.provider.custom.tables.email;

import com.bellano.dorvono.provider.generated.email.EmailSelection;

/**
 * Selection Custom Methods for the email table
 */
@SuppressWarnings("unused")
public class EmailSelectionCustom extends EmailSelection {

	/**
	 * Selects the emails whose unique identifier is greater than the given one.
	 *
	 * @param uniqueIdentifier lower bound exclusive
	 * @return This selection chain
	 */
	public EmailSelection uniqueidentifierGreaterThan(String uniqueIdentifier){
		addGreaterThan("uniqueIdentifier", uniqueIdentifier);
		return this;

	}

	/**
	 * Selects the emails whose unique identifier lies between the given bounds.
	 * @param minEmailIdentifier lower bound, exclusive
	 * @param maxEmailIdentifier upper bound, inclusive
	 * @return this selection chain
	 */
	public EmailSelection uniqueidentifierBetween(String minEmailIdentifier, String maxEmailIdentifier){
		addGreaterThan("uniqueIdentifier", minEmailIdentifier);
		and();
		addLessThanOrEquals("uniqueIdentifier", maxEmailIdentifier);
		return this;
	}
}
