/*
 * Holds one mail server setting for an email provider: server type, host, port, socket type, the
 * authentication and username strings, and dates. Gson fills it from JSON, the cursor constructor
 * reads it from a database row, and getContentValues writes it back, each mapping the same fields.
 * The local row id stays in dbId, apart from the JSON id in serverId.
 */
package com.bellano.dorvono.model.emailproviders;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.emailproviderserver.EmailProviderServerCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerContentValues;
import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerModel;

import java.util.Date;

public class EmailProviderServer implements EmailProviderServerModel{
	/**
	 * Local row id with no SerializedName key, so it is 0 after JSON parsing until setId or the
	 * cursor constructor sets it.
	 */
	protected long dbId;
	
	@SerializedName( "id" )
	protected long serverId;
    
    /**
     * Server id of the owning provider, under the same JSON key that the domain and instruction
     * records use.
     */
    @SerializedName( "email_provider_provider_id" )
    protected long emailProviderProviderServerId;

    @SerializedName( "server_type" )
    protected String serverType;
    
    @SerializedName( "host" )
    protected String host;
    
    /**
     * The port is kept as a long and passed as such to putPort.
     */
    @SerializedName( "port" )
    protected long port;
    
    @SerializedName( "socket_type" )
    protected String socketType;

    /**
     * The field name is singular, but the JSON key, the cursor getter, the put method and the
     * getter all use the plural authentications; setAuthentication is the only singular accessor.
     */
    @SerializedName( "authentications" )
    protected String authentication;
    
    /**
     * Usernames are kept as one string as received; this class does not split or parse them.
     */
    @SerializedName( "usernames" )
    protected String usernames;
    
    @SerializedName( "created_at" )
    protected Date createdAt;

    @SerializedName( "updated_at" )
    protected Date updatedAt;

    public EmailProviderServer() {}
    
    public EmailProviderServer(EmailProviderServerCursorCustom emailProviderServerCursor) {
    	dbId = emailProviderServerCursor.getId();
    	serverId = emailProviderServerCursor.getServerId();
    	emailProviderProviderServerId = emailProviderServerCursor.getEmailProviderProviderServerId();
    	serverType = emailProviderServerCursor.getServerType();
    	host = emailProviderServerCursor.getHost();
    	port = emailProviderServerCursor.getPort();
    	socketType = emailProviderServerCursor.getSocketType();
    	authentication = emailProviderServerCursor.getAuthentications();
    	usernames = emailProviderServerCursor.getUsernames();
    	createdAt = emailProviderServerCursor.getCreatedAt();
    	updatedAt = emailProviderServerCursor.getUpdatedAt();
    }

    /**
     * Copies every field except dbId, the same set the cursor constructor reads, so a row read and
     * written back keeps its values apart from its id.
     */
    public EmailProviderServerContentValues getContentValues() {
        EmailProviderServerContentValues contentValues = new EmailProviderServerContentValues();
        contentValues.putServerId(serverId);
        contentValues.putEmailProviderProviderServerId(emailProviderProviderServerId);
        contentValues.putServerType(serverType);
        contentValues.putHost(host);
        contentValues.putPort(port);
        contentValues.putSocketType(socketType);
        contentValues.putAuthentications(authentication);
        contentValues.putUsernames(usernames);
        contentValues.putCreatedAt(createdAt);
        contentValues.putUpdatedAt(updatedAt);
        return contentValues;
    }
    
    public long getId(){
    	return dbId;
    }
    
    public void setId(long id) {
		this.dbId = id;
	}

	public void setServerId(long serverId) {
		this.serverId = serverId;
	}

	public void setEmailProviderProviderServerId(
			long emailProviderProviderServerId) {
		this.emailProviderProviderServerId = emailProviderProviderServerId;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(long port) {
		this.port = port;
	}

	public void setSocketType(String socketType) {
		this.socketType = socketType;
	}

	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

	public void setUsernames(String usernames) {
		this.usernames = usernames;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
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
	public String getServerType() {
		return serverType;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public long getPort() {
		return port;
	}

	@Override
	public String getSocketType() {
		return socketType;
	}

	/**
	 * Returns the singular authentication field under the interface's plural name.
	 */
	@Override
	public String getAuthentications() {
		return authentication;
	}

	@Override
	public String getUsernames() {
		return usernames;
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
