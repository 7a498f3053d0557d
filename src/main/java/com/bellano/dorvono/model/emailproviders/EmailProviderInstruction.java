/*
 * Holds one setup instruction for an email provider, filled by Gson from JSON, read from a
 * database row by the cursor constructor, and written back through getContentValues. Each
 * instruction carries its device type and server type as plain strings and refers to its provider
 * through the JSON key email_provider_provider_id, while its own local row id stays in dbId.
 */
package com.bellano.dorvono.model.emailproviders;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.emailproviderinstruction.EmailProviderInstructionCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionContentValues;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionModel;

import java.util.Date;

public class EmailProviderInstruction implements EmailProviderInstructionModel{
	/**
	 * String values meant for deviceType and serverType; nothing in this class checks that those
	 * fields hold one of them.
	 */
	public static String DEVICE_TYPE_ANDROID = "android";
	public static String DEVICE_TYPE_ANY = "any";
	public static String SERVER_TYPE_INCOMING = "incoming";
	public static String SERVER_TYPE_OUTGOING = "outgoing";
	public static String SERVER_TYPE_BOTH = "both";
	
	/**
	 * Local row id with no SerializedName key, so JSON leaves it at 0; only the cursor constructor
	 * and setId set it.
	 */
	protected long dbId;

    @SerializedName( "id" )
    protected long serverId;
	
	/**
	 * Id of the owning provider, sent under the same JSON key that the domain and server records
	 * use.
	 */
	@SerializedName( "email_provider_provider_id" )
	protected long emailProviderProviderId;
	
	@SerializedName( "device_type" )
	protected String deviceType;
	
	@SerializedName( "server_type" )
	protected String serverType;
	
	@SerializedName( "content" )
	protected String content;
	
    @SerializedName( "created_at" )
	protected Date createdAt;
	
    @SerializedName( "updated_at" )
	protected Date updatedAt;

	public EmailProviderInstruction() {}
	
	public EmailProviderInstruction(EmailProviderInstructionCursorCustom emailProviderInstructionCursor) {
		dbId = emailProviderInstructionCursor.getId();
		serverId = emailProviderInstructionCursor.getServerId();
		emailProviderProviderId = emailProviderInstructionCursor.getEmailProviderProviderId();
		deviceType = emailProviderInstructionCursor.getDeviceType();
		serverType = emailProviderInstructionCursor.getServerType();
		content = emailProviderInstructionCursor.getContent();
		createdAt = emailProviderInstructionCursor.getCreatedAt();
		updatedAt = emailProviderInstructionCursor.getUpdatedAt();
	}

	/**
	 * Copies every field but dbId into new values, so an insert or update built from them carries
	 * no row id; the provider id goes in through putEmailProviderProviderId.
	 */
	public EmailProviderInstructionContentValues getContentValues() {
        EmailProviderInstructionContentValues contentValues = new EmailProviderInstructionContentValues();
        contentValues.putServerId(serverId);
        contentValues.putEmailProviderProviderId(emailProviderProviderId);
        contentValues.putDeviceType(deviceType);
        contentValues.putServerType(serverType);
        contentValues.putContent(content);
        contentValues.putCreatedAt(createdAt);
        contentValues.putUpdatedAt(updatedAt);
        return contentValues;
    }

	/**
	 * Returns the local row id, not the server id.
	 */
	@Override
	public long getId() {
		return dbId;
	}
	
	public void setId(long id) {
		this.dbId = id;
	}

	@Override
	public long getServerId() {
		return serverId;
	}

	public void setServerId(long serverId) {
		this.serverId = serverId;
	}

	@Override
	public long getEmailProviderProviderId() {
		return emailProviderProviderId;
	}

	public void setEmailProviderProviderId(long emailProviderProviderId) {
		this.emailProviderProviderId = emailProviderProviderId;
	}

	@Override
	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	@Override
	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	@Override
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

}
