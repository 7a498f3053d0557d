/*
 * Model of an email participant. It can be built from a SmeUser, from several database cursors,
 * from a bare address string or from a javax.mail Address, and Gson maps it from the JSON keys id,
 * password, personal_string and email. Identity rests on the email address alone, because equals
 * and hashCode look only at the address. Two users with different ids or names but the same
 * address are therefore equal, and a user without an address equals only itself. The display
 * helpers fall back to the address when no personal name is set.
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserModel;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

public class EmailUser implements EmailUserModel {

    @SerializedName("id")
    long id;

    @SerializedName("password")
    String password;

    @SerializedName("personal_string")
    String personalString;

    @SerializedName("email")
    String emailAddress;

    Key key;

    RecipientType recipientType;

    /**
     * Both flags default to false, and setKey also switches isSecure on when it is given a
     * non-null key.
     */
    boolean isSecure = false;
    boolean isSmeUser = false;

    public EmailUser() {
        //required for parcelable
    }


    /**
     * Needs a SmeUser that has a primary email, and leaves the id at zero.
     */
    public EmailUser(SmeUser smeUser) {
        setEmailAddress(smeUser.getPrimaryEmail().getEmail());
        setPersonalString(smeUser.getDisplayName());
    }

    public EmailUser(EmailCursorCustom c) {
        setId(c.getFromUserId());
        setPersonalString(c.getEmailUserPersonalString());
        setEmailAddress(c.getEmailUserEmailAddress());
    }

    public EmailUser(EmailUserCursorCustom c) {
        setId(c.getId());
        setPersonalString(c.getPersonalString());
        setEmailAddress(c.getEmailAddress());
    }

    /**
     * Takes the primary email's id and the account's name and address, not the SmeUser row id.
     */
    public EmailUser(SmeUserCursorCustom c) {
        setId(c.getPrimaryEmailId());
        setPersonalString(c.getEmailAccountPersonalString());
        setEmailAddress(c.getEmailAccountEmail());
    }

    public EmailUser(RecipientEmailCursor c) {
        setId(c.getEmailUserId());
        setPersonalString(c.getEmailUserPersonalString());
        setEmailAddress(c.getEmailUserEmailAddress());
    }

    public EmailUser(String email) {
        setEmailAddress(email);
    }

    /**
     * Casts to InternetAddress, so any other Address subtype throws ClassCastException.
     */
    public EmailUser(Address address) {
        InternetAddress ad = (InternetAddress) address;
        setEmailAddress(ad.getAddress());
        setPersonalString(ad.getPersonal());
    }


    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPersonalString(String personalString) {
        this.personalString = personalString;
    }


    @Override
    public String getPersonalString() {
        return this.personalString;
    }

    @Override
    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setAddress(Address address) {
        InternetAddress ad = (InternetAddress) address;
        setEmailAddress(ad.getAddress());
        setPersonalString(ad.getPersonal());
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * A personal string of "Alpha Beta" is returned as is, and a null personal string returns the
     * bare address.
     */
    public String getDisplayName() {
        return getPersonalString() == null ? getEmailAddress() : getPersonalString();
    }

    /**
     * With a name, the result is the name, a space and the address in angle brackets; without one
     * it is just the address.
     */
    public String getFullDisplayName() {
        return getPersonalString() != null ? getPersonalString() + " <" + getEmailAddress() + ">" : getEmailAddress();
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Splits the personal string on single spaces and returns the first piece, so "Alpha Beta"
     * gives "Alpha". An empty string, or a name that starts with a space, gives an empty first
     * piece.
     */
    public String getFirstName(){
        if(getPersonalString() != null ) {
            String[] split = getPersonalString().split(" ");
            if( split.length > 0 ) {
                return split[0];
            }
        }
        return null;
    }

    /**
     * Needs at least two space-separated pieces and returns the last one, so "Alpha Beta Gamma"
     * gives "Gamma". A one-word name gives null.
     */
    public String getLastName(){
        if(getPersonalString() != null ) {
            String[] split = getPersonalString().split(" ");
            if( split.length > 1 ) {
                return split[split.length-1];
            }
        }
        return null;
    }


    public boolean isSecure() {
        return isSecure;
    }

    public void setSecure(boolean isSecure) {
        this.isSecure = isSecure;
    }

    public boolean isSmeUser() {
        return isSmeUser;
    }

    public void setSmeUser(boolean isSmeUser) {
        this.isSmeUser = isSmeUser;
    }

    public Key getKey() { return key; }

    /**
     * A null key clears the key but leaves isSecure as it was.
     */
    public void setKey(Key key) {
        if( key != null ) {
            isSecure = true;
        }
        this.key = key;
    }

    public RecipientType getRecipientType() { return recipientType; }

    public void setRecipientType(RecipientType recipientType) { this.recipientType = recipientType;}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // EmailUser.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EmailUser emailUser = (EmailUser) o;

        // users without an address are never equal to another instance
        if (getEmailAddress() == null || !getEmailAddress().equals(emailUser.getEmailAddress())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the address, which keeps it consistent with equals; a null address hashes to
        // zero.
        int result = getEmailAddress() != null ? getEmailAddress().hashCode() : 0;
        return result;
    }
}
