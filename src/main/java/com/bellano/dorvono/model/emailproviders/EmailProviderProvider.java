/*
 * Holds one email provider with its name, server id, dates and list of instructions, filled by
 * Gson from JSON or read from a database row, and turned back into values by getContentValues. The
 * instructions travel only through JSON and the parcel wrapper: the cursor constructor leaves them
 * null and getContentValues leaves them out, so a round trip through the database drops them.
 */
package com.bellano.dorvono.model.emailproviders;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.emailproviderprovider.EmailProviderProviderCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderContentValues;
import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderModel;

import java.util.Date;

public class EmailProviderProvider implements EmailProviderProviderModel{
    @SerializedName("name")
	protected String name;

    @SerializedName("id")
	protected long serverId;
	
    /**
     * Nested instruction list from the JSON key instructions; it stays null when the object comes
     * from a cursor.
     */
    @SerializedName("instructions")
	protected EmailProviderInstructionList instructions;
    
	@SerializedName("created_at")
	protected Date createdAt;
	
    @SerializedName("updated_at")
	protected Date updatedAt;
    
    /**
     * Local row id, never set by JSON; the parcel wrapper copies it along with the other fields.
     */
    protected long dbId;
    
    public EmailProviderProvider() {}
    
    public EmailProviderProvider(EmailProviderProviderCursorCustom emailProviderProviderCursor) {
    	dbId = emailProviderProviderCursor.getId();
    	name = emailProviderProviderCursor.getName();
    	serverId = emailProviderProviderCursor.getServerId();
    	createdAt = emailProviderProviderCursor.getCreatedAt();
    	updatedAt = emailProviderProviderCursor.getUpdatedAt();
    }
	
    /**
     * Puts the name, server id and dates only; neither dbId nor instructions go into the values.
     */
    public EmailProviderProviderContentValues getContentValues() {
        EmailProviderProviderContentValues contentValues = new EmailProviderProviderContentValues();
        contentValues.putName(name);
        contentValues.putServerId(serverId);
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
	public Date getCreatedAt() {
		return createdAt;
	}

	@Override
	public Date getUpdatedAt() {
		return updatedAt;
	}
	
	public EmailProviderInstructionList getInstructions() {
		return instructions;
	}

	public void setInstructions(EmailProviderInstructionList instructions) {
		this.instructions = instructions;
	}

}
