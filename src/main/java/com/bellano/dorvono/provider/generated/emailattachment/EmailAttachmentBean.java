/*
 * Holds one email attachment row (its id, file name and owning email id) as a mutable in-memory
 * EmailAttachmentModel. A bean can come from the no-arg constructor plus setters, from
 * newInstance, from copy of any other model, or from the Builder. Identity for equals and hashCode
 * rests on the id alone.
 */
package com.bellano.dorvono.provider.generated.emailattachment;

public class EmailAttachmentBean implements EmailAttachmentModel {

	private long mId;
	
	private String mFilename;
	
	private long mEmailId;
	
	public EmailAttachmentBean() {
		super();
	}

	public long getId() {
		return mId;
	}

	public void setId(long id) {
		mId = id;
	}

	public String getFilename() {
		return mFilename;
	}

	public void setFilename(String filename) {
		mFilename = filename;
	}

	public long getEmailId() {
		return mEmailId;
	}

	public void setEmailId(long emailId) {
		mEmailId = emailId;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		EmailAttachmentBean that = (EmailAttachmentBean) o;
		return mId == that.mId;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XORing its high half into its low half, so id 5
		// hashes to 5 and id 4294967296 (2^32) hashes to 1.
		return (int) (mId ^ (mId >>> 32));
	}
	
	public static EmailAttachmentBean newInstance(long id, String filename, long emailId) {
		EmailAttachmentBean res = new EmailAttachmentBean();
		res.mId = id;
		res.mFilename = filename;
		res.mEmailId = emailId;
		return res;
	}
	
	public static EmailAttachmentBean copy(EmailAttachmentModel model) {
		EmailAttachmentBean res = new EmailAttachmentBean();
		res.mId = model.getId();
		res.mFilename = model.getFilename();
		res.mEmailId = model.getEmailId();
		return res;
	}
	
	public static class Builder {
		private EmailAttachmentBean mRes;
		public Builder() {
			mRes = new EmailAttachmentBean();
		}
		public Builder id(long value) {
			mRes.mId = value;
			return this;
		}
		public Builder filename(String value) {
			mRes.mFilename = value;
			return this;
		}
		public Builder emailId(long value) {
			mRes.mEmailId = value;
			return this;
		}
		public EmailAttachmentBean build() {
			return mRes;
		}
	}
	
	public static Builder newBuilder() {
		return new Builder();
	}

}
