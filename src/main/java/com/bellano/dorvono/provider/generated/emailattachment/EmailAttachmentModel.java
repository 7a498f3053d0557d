package com.bellano.dorvono.provider.generated.emailattachment;

import com.bellano.dorvono.provider.generated.base.BaseModel;

public interface EmailAttachmentModel extends BaseModel {

	long getId();
	
	/**
	 * The file name of the attachment
	 */
	String getFilename();

	/**
	 * The email the attachment belongs to (This table is to store emails attachment names)
	 */
	long getEmailId();

}
