/*
 * Holds an error reply that may carry a single error string, an errors array, or both.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Error {

	@SerializedName("error")
	private String errorMessage;

	@SerializedName("errors")
	private List<String> errors;

	public String getErrorMessage() {
		// The chosen entry is stored in errorMessage, so later calls return it directly. With no
		// entries, the null or empty message is returned unchanged.
		if (StringUtils.isEmpty(errorMessage)){//fall back to the first entry of the errors array
			if (errors!=null && errors.size()>0){
				errorMessage = errors.get(0);

			}
		}

		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
