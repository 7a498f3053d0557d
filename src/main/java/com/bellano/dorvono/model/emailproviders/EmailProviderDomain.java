/*
 * Holds one email provider domain and moves it between three forms: Gson fills the fields from
 * JSON through the SerializedName keys, the cursor constructor reads them from a database row, and
 * getContentValues turns them back into values for writing. The JSON id lands in serverId, while
 * the local row id travels separately in dbId.
 */
package com.bellano.dorvono.model.emailproviders;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.emailproviderdomain.EmailProviderDomainCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainContentValues;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainModel;

import java.util.Date;

public class EmailProviderDomain implements EmailProviderDomainModel{
    @SerializedName( "name" )
	protected String name;
    
    @SerializedName( "id" )
    protected long serverId;
	
	/**
	 * Server id of the owning provider as sent under this JSON key, not a local row id.
	 */
	@SerializedName( "email_provider_provider_id" )
	protected long emailProviderProviderServerId;
	
	@SerializedName( "created_at" )
	protected Date createdAt;
	
    @SerializedName( "updated_at" )
	protected Date updatedAt;

	/**
	 * Local row id; it has no SerializedName key, so JSON never sets it, and it stays 0 until the
	 * cursor constructor or setId fills it.
	 */
	protected long dbId;

	public EmailProviderDomain() {}

	public EmailProviderDomain(EmailProviderDomainCursorCustom emailProviderDomainCursor) {
		dbId = emailProviderDomainCursor.getId(); 
		name = emailProviderDomainCursor.getName();
		serverId = emailProviderDomainCursor.getServerId();
		emailProviderProviderServerId = emailProviderDomainCursor.getEmailProviderProviderServerId();
		createdAt = emailProviderDomainCursor.getCreatedAt();
		updatedAt = emailProviderDomainCursor.getUpdatedAt();
	}
	
    /**
     * Builds values from every field except dbId, so writing them never touches the row id.
     */
    public EmailProviderDomainContentValues getContentValues() {
        EmailProviderDomainContentValues contentValues = new EmailProviderDomainContentValues();
        contentValues.putName(name);
        contentValues.putServerId(serverId);
        contentValues.putEmailProviderProviderServerId(emailProviderProviderServerId);
        contentValues.putCreatedAt(createdAt);
        contentValues.putUpdatedAt(updatedAt);
        return contentValues;
    }
    
    public long getId(){
    	return dbId;
    }
    
    public void setId(long id) {
		dbId = id;
	}
    
	public void setName(String name) {
		this.name = name;
	}

	public void setServerId(long serverId) {
		this.serverId = serverId;
	}

	public void setEmailProviderProviderServerId(
			long emailProviderProviderServerId) {
		this.emailProviderProviderServerId = emailProviderProviderServerId;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getServerId() {
		return serverId;
	}

	@Override
	public long getEmailProviderProviderServerId() {
		return emailProviderProviderServerId;
	}

	@Override
	public Date getCreatedAt() {
		return createdAt;
	}

	@Override
	public Date getUpdatedAt() {
		return updatedAt;
	}
}
