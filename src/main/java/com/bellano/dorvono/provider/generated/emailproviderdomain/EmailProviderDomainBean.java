/*
 * Holds one email provider domain row as a mutable in-memory EmailProviderDomainModel: the local
 * id, the name, the server id, the owning provider's server id, and the created and updated dates.
 * A bean is filled by setters, by newInstance, by copy from any model, or by the Builder. Equality
 * and hash code look only at the local id, so two beans with the same id but different server data
 * count as the same.
 */
package com.bellano.dorvono.provider.generated.emailproviderdomain;

import java.util.Date;

public class EmailProviderDomainBean implements EmailProviderDomainModel {

	private long mId;
	
	private String mName;
	
	private long mServerId;
	
	private long mEmailProviderProviderServerId;
	
	/**
	 * May be null; setters and factories store the Date reference they are given, so changing that
	 * Date afterwards changes this bean's value.
	 */
	private Date mCreatedAt;
	
	private Date mUpdatedAt;
	
	public EmailProviderDomainBean() {
		super();
	}

	public long getId() {
		return mId;
	}

	public void setId(long id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public long getServerId() {
		return mServerId;
	}

	public void setServerId(long serverId) {
		mServerId = serverId;
	}

	public long getEmailProviderProviderServerId() {
		return mEmailProviderProviderServerId;
	}

	public void setEmailProviderProviderServerId(long emailProviderProviderServerId) {
		mEmailProviderProviderServerId = emailProviderProviderServerId;
	}

	public Date getCreatedAt() {
		return mCreatedAt;
	}

	public void setCreatedAt(Date createdAt) {
		mCreatedAt = createdAt;
	}

	public Date getUpdatedAt() {
		return mUpdatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		mUpdatedAt = updatedAt;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		EmailProviderDomainBean that = (EmailProviderDomainBean) o;
		return mId == that.mId;
	}

	@Override
	public int hashCode() {
		// XORs the id's high 32 bits into its low 32 bits and truncates to int, which agrees with
		// equals using only mId; id 7 gives 7, and id 4294967303 (2^32 + 7) gives 6.
		return (int) (mId ^ (mId >>> 32));
	}
	
	public static EmailProviderDomainBean newInstance(long id, String name, long serverId, long emailProviderProviderServerId, Date createdAt, Date updatedAt) {
		EmailProviderDomainBean res = new EmailProviderDomainBean();
		res.mId = id;
		res.mName = name;
		res.mServerId = serverId;
		res.mEmailProviderProviderServerId = emailProviderProviderServerId;
		res.mCreatedAt = createdAt;
		res.mUpdatedAt = updatedAt;
		return res;
	}
	
	/**
	 * Calls each getter of the given model once, so a cursor-backed model yields the values of its
	 * current row; a null model throws NullPointerException.
	 */
	public static EmailProviderDomainBean copy(EmailProviderDomainModel model) {
		EmailProviderDomainBean res = new EmailProviderDomainBean();
		res.mId = model.getId();
		res.mName = model.getName();
		res.mServerId = model.getServerId();
		res.mEmailProviderProviderServerId = model.getEmailProviderProviderServerId();
		res.mCreatedAt = model.getCreatedAt();
		res.mUpdatedAt = model.getUpdatedAt();
		return res;
	}
	
	/**
	 * Every setter writes into the one bean created in the constructor, and build returns that
	 * same bean, so setters called after build change the object already returned.
	 */
	public static class Builder {
		private EmailProviderDomainBean mRes;
		public Builder() {
			mRes = new EmailProviderDomainBean();
		}
		public Builder id(long value) {
			mRes.mId = value;
			return this;
		}
		public Builder name(String value) {
			mRes.mName = value;
			return this;
		}
		public Builder serverId(long value) {
			mRes.mServerId = value;
			return this;
		}
		public Builder emailProviderProviderServerId(long value) {
			mRes.mEmailProviderProviderServerId = value;
			return this;
		}
		public Builder createdAt(Date value) {
			mRes.mCreatedAt = value;
			return this;
		}
		public Builder updatedAt(Date value) {
			mRes.mUpdatedAt = value;
			return this;
		}
		public EmailProviderDomainBean build() {
			return mRes;
		}
	}
	
	public static Builder newBuilder() {
		return new Builder();
	}

}
