/*
 * Gson fills these fields from the backend's JSON by the key named in each @SerializedName, and
 * the plain getters and setters read and write them without any checks. The nested List type lets
 * a JSON array of servers be read straight into one concrete collection.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An incoming (imap) or outgoing (smtp) mail server of an e-mail account, as the backend stores it.
 */
public class EmailServerResponse {

    @SerializedName("id")
    protected Long id;

    @SerializedName("email")
    protected String email;

    @SerializedName("username")
    protected String username;

    @SerializedName("host")
    protected String host;

    /**
     * A primitive int, so a missing or null "port" key leaves 0, while a missing id stays null.
     */
    @SerializedName("port")
    protected int port;

    @SerializedName("ssl_level")
    protected String sslLevel;

    @SerializedName("server_type")
    protected String serverType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getSslLevel() {
        return sslLevel;
    }

    public void setSslLevel(String sslLevel) {
        this.sslLevel = sslLevel;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    /**
     * A concrete ArrayList subclass carries its element type in its superclass, so Gson can read a
     * JSON array into it with no extra type token.
     */
    public static class List extends ArrayList<EmailServerResponse> {
    }
}
