/*
 * Holds one PGP key record and converts it between its sources. Gson fills the fields from JSON
 * through the SerializedName mappings, and four constructors copy columns from different database
 * cursors. getContentValues turns the record back into a PgpKeyContentValues. The key id is kept
 * both as a Long and as a hex string: setKeyId derives the string from the number, and getKeyId
 * lazily parses the number from the string. getPurpose defaults to email on first read, and
 * getFormattedFingerprint groups the fingerprint into blocks of four for display.
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipCursor;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyModel;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountCursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class Key implements PgpKeyModel {
    /**
     * Values held in purpose; getPurpose falls back to KEY_PURPOSE_EMAIL when purpose is null.
     */
    public static final String KEY_PURPOSE_EMAIL = "email";
    public static final String KEY_PURPOSE_PASSWORD = "password";
    /**
     * Zero stands for unset: getContentValues leaves it out, and the Friendship and SmeUser cursor
     * constructors store 0 when the source column is null.
     */
    protected long smeUserId;
    /**
     * Row id returned by getId. The Friendship, SmeUser and SmeEmailAccount cursor constructors
     * fill it from the active public key id column, using 0 when that column is null.
     */
    protected long dbId;
    protected String exportedFile;
    /**
     * Filled from the JSON field key_id. It is the text form of keyId: getKeyId parses it on
     * demand, and setKeyId rewrites it as lowercase hex.
     */
    @SerializedName("key_id")
    protected String keyIdStr;
    protected String fingerprint;
    protected Long subKeyId;
    /**
     * Cached numeric id; once it is non-null, getKeyId returns it without looking at keyIdStr
     * again.
     */
    protected Long keyId;

    @SerializedName("content")
    protected String content;

    @SerializedName("device_id")
    protected String deviceId;

    /**
     * The JSON field id maps here, not to dbId.
     */
    @SerializedName("id")
    protected Integer serverKeyId;

    /**
     * A Boolean rather than a boolean, so an absent value stays null, and getContentValues passes
     * that null on.
     */
    @SerializedName("active")
    protected Boolean isActive;

    @SerializedName("time_to_live")
    protected Long timeToLive;

    @SerializedName("key_type")
    protected String keyType;

    @SerializedName("purpose")
    protected String purpose;

    protected Date expiresAt;
    protected Date revokedAt;
    protected Date exportedAt;

    @SerializedName("uploaded_at")
    protected Date uploadedAt;

    protected boolean isSynced;
    protected String keyIdHex;

    /**
     * transient keeps these two fields out of Java serialization, and Gson skips transient fields
     * under its default settings. They are not in the parcel form either, so only the cursor
     * constructors and setters fill them.
     */
    protected transient String email;
    protected transient String algorithm;

    /**
     * Values for keyType; nothing in this class checks keyType against them.
     */
    public static final String KEY_TYPE_PRIVATE = "private";
    public static final String KEY_TYPE_PUBLIC = "public";

    /**
     * A named, non-generic list type for collections of keys.
     */
    public static class List extends ArrayList<Key> {
    }

    public Key() {
    }

    /**
     * Copies each column directly. The key id goes through setKeyId so that keyIdStr is filled in
     * as well.
     */
    public Key(PgpKeyCursor cursor) {
        smeUserId = cursor.getSmeUserId();
        serverKeyId = cursor.getServerKeyId();
        dbId = cursor.getId();
        isActive = cursor.getIsActive();
        email = cursor.getEmail();
        content = cursor.getContent();
        keyIdHex = cursor.getKeyIdHex();
        setKeyId(cursor.getKeyId());
        keyType = cursor.getKeyType();
        purpose = cursor.getPurpose();
        algorithm = cursor.getAlgorithm();
        timeToLive = cursor.getTimeToLive();
        fingerprint = cursor.getFingerprint();
        expiresAt = cursor.getExpiresAt();
        revokedAt = cursor.getRevokedAt();
        uploadedAt = cursor.getUploadedAt();
        exportedAt = cursor.getExportedAt();
        isSynced = cursor.getIsSynced();
    }

    /**
     * Null numeric ids become 0 and a null synced flag becomes false, because the target fields
     * are primitives. purpose is not read, so getPurpose later reports email.
     */
    public Key(FriendshipCursor cursor) {
        smeUserId = cursor.getSmeUserSmeId() == null ? 0 : cursor.getSmeUserSmeId();
        serverKeyId = cursor.getSmeUserPgpKeyServerKeyId();
        dbId = cursor.getSmeUserActivePublicKeyId() == null ? 0 : cursor.getSmeUserActivePublicKeyId();
        isActive = cursor.getSmeUserPgpKeyIsActive();
        email = cursor.getSmeUserPgpKeyEmail();
        content = cursor.getSmeUserPgpKeyContent();
        keyIdHex = cursor.getSmeUserPgpKeyKeyIdHex();
        setKeyId(cursor.getSmeUserPgpKeyKeyId());
        keyType = cursor.getSmeUserPgpKeyKeyType();
        algorithm = cursor.getSmeUserPgpKeyAlgorithm();
        timeToLive = cursor.getSmeUserPgpKeyTimeToLive();
        fingerprint = cursor.getSmeUserPgpKeyFingerprint();
        expiresAt = cursor.getSmeUserPgpKeyExpiresAt();
        revokedAt = cursor.getSmeUserPgpKeyRevokedAt();
        uploadedAt = cursor.getSmeUserPgpKeyUploadedAt();
        exportedAt = cursor.getSmeUserPgpKeyExportedAt();
        isSynced = cursor.getSmeUserPgpKeyIsSynced() != null && cursor.getSmeUserPgpKeyIsSynced();
    }

    /**
     * Reads the user's active key columns from a user cursor, with the same null handling as the
     * Friendship constructor.
     */
    public Key(SmeUserCursorCustom cursor) {
        smeUserId = cursor.getSmeId() == null ? 0 : cursor.getSmeId();
        serverKeyId = cursor.getPgpKeyServerKeyId();
        dbId = cursor.getActivePublicKeyId() == null ? 0 : cursor.getActivePublicKeyId();
        isActive = cursor.getPgpKeyIsActive();
        email = cursor.getPgpKeyEmail();
        content = cursor.getPgpKeyContent();
        keyIdHex = cursor.getPgpKeyKeyIdHex();
        setKeyId(cursor.getPgpKeyKeyId());
        keyType = cursor.getPgpKeyKeyType();
        algorithm = cursor.getPgpKeyAlgorithm();
        timeToLive = cursor.getPgpKeyTimeToLive();
        fingerprint = cursor.getPgpKeyFingerprint();
        expiresAt = cursor.getPgpKeyExpiresAt();
        revokedAt = cursor.getPgpKeyRevokedAt();
        uploadedAt = cursor.getPgpKeyUploadedAt();
        exportedAt = cursor.getPgpKeyExportedAt();
        isSynced = cursor.getPgpKeyIsSynced() != null && cursor.getPgpKeyIsSynced();
    }

    /**
     * Reads the same key columns from an email account cursor; dbId and isSynced get the same null
     * handling as in the constructors above.
     */
    public Key(SmeEmailAccountCursor cursor) {
        smeUserId = cursor.getSmeUserId();
        serverKeyId = cursor.getSmeUserPgpKeyServerKeyId();
        dbId = cursor.getSmeUserActivePublicKeyId() == null ? 0 : cursor.getSmeUserActivePublicKeyId();
        isActive = cursor.getSmeUserPgpKeyIsActive();
        email = cursor.getSmeUserPgpKeyEmail();
        content = cursor.getSmeUserPgpKeyContent();
        keyIdHex = cursor.getSmeUserPgpKeyKeyIdHex();
        setKeyId(cursor.getSmeUserPgpKeyKeyId());
        keyType = cursor.getSmeUserPgpKeyKeyType();
        algorithm = cursor.getSmeUserPgpKeyAlgorithm();
        timeToLive = cursor.getSmeUserPgpKeyTimeToLive();
        fingerprint = cursor.getSmeUserPgpKeyFingerprint();
        expiresAt = cursor.getSmeUserPgpKeyExpiresAt();
        revokedAt = cursor.getSmeUserPgpKeyRevokedAt();
        uploadedAt = cursor.getSmeUserPgpKeyUploadedAt();
        exportedAt = cursor.getSmeUserPgpKeyExportedAt();
        isSynced = cursor.getSmeUserPgpKeyIsSynced() != null && cursor.getSmeUserPgpKeyIsSynced();
    }

    @Override
    public long getId() {
        return dbId;
    }

    /**
     * The argument is unboxed, so passing null throws NullPointerException.
     */
    public void setId(Long dbId) {
        this.dbId = dbId;
    }

    @Override
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getKeyIdHex() {
        return keyIdHex;
    }

    public void setKeyIdHex(String keyIdHex) {
        this.keyIdHex = keyIdHex;
    }

    @Override
    public Long getKeyId() {
        // Parses keyIdStr only when no numeric id is cached and the string is non-empty. The
        // result is cached, so a later setKeyIdStr does not change what this returns.
        if (keyId == null && StringUtils.isNotEmpty(keyIdStr)) {
            try {
                // BigInteger accepts all 16 hex digits, and longValue keeps the low 64 bits. So
                // "ffffffffffffffff" yields -1, which matches what setKeyId(-1L) stores.
                keyId = new BigInteger(keyIdStr, 16).longValue();
            } catch (NumberFormatException e) {
                // Fallback for strings that are not plain hex, such as "0x1A" or "#1A", both of
                // which give 26; Long.decode throws NumberFormatException if this fails too.
                keyId = Long.decode(keyIdStr);
            }
        }
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
        // With null, keyIdStr keeps its old value, and the next getKeyId call parses that value
        // back into keyId.
        if (keyId != null) {
            keyIdStr = Long.toHexString(keyId);
        }
    }

    public Long getSubKeyId() {
        return subKeyId;
    }

    public void setSubKeyId(Long subKeyId) {
        this.subKeyId = subKeyId;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Long getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(Long timeToLive) {
        this.timeToLive = timeToLive;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Integer getServerKeyId() {
        return serverKeyId;
    }

    public void setServerKeyId(Integer serverKeyId) {
        this.serverKeyId = serverKeyId;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public Date getRevokedAt() {
        return revokedAt;
    }

    public void setRevokedAt(Date revokedAt) {
        this.revokedAt = revokedAt;
    }

    @Override
    public boolean getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public long getSmeUserId() {
        return smeUserId;
    }

    public void setSmeUserId(long smeUserId) {
        this.smeUserId = smeUserId;
    }

    /**
     * A zero smeUserId and a null keyIdHex, uploadedAt or exportedAt are left out of the result;
     * every other field is put even when null.
     */
    public PgpKeyContentValues getContentValues() {
        PgpKeyContentValues res = new PgpKeyContentValues();

        if (smeUserId != 0) {
            res.putSmeUserId(smeUserId);
        }
        res.putIsActive(getIsActive());
        res.putEmail(getEmail());
        if (getKeyIdHex() != null) {
            res.putKeyIdHex(getKeyIdHex());
        }
        // getKeyId may parse keyIdStr here and cache the result in keyId.
        res.putKeyId(getKeyId());
        res.putKeyType(getKeyType());
        res.putServerKeyId(getServerKeyId());
        res.putTimeToLive(getTimeToLive());
        res.putExpiresAt(getExpiresAt());
        res.putRevokedAt(getRevokedAt());
        if (getUploadedAt() != null) {
            res.putUploadedAt(getUploadedAt());
        }
        if (getExportedAt() != null) {
            res.putExportedAt(getExportedAt());
        }
        res.putIsSynced(getIsSynced());
        res.putContent(getContent());
        res.putFingerprint(getFingerprint());
        // getPurpose turns a null purpose into email, so this value is never null.
        res.putPurpose(getPurpose());
        return res;
    }

    @Override
    public Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    @Override
    public Date getExportedAt() {
        return exportedAt;
    }

    public void setExportedAt(Date exportedAt) {
        this.exportedAt = exportedAt;
    }

    @Override
    public String getPurpose() {
        // The default is stored, not just returned, so the parcel writer, which reads the field
        // directly, also sees email after this call.
        if (purpose == null) {
            purpose = KEY_PURPOSE_EMAIL;
        }
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getExportedFile() {
        return exportedFile;
    }

    public void setExportedFile(String exportedFile) {
        this.exportedFile = exportedFile;
    }

    public String getKeyIdStr() {
        return keyIdStr;
    }

    /**
     * Leaves keyId untouched; if keyId is already set, getKeyId keeps returning that cached value.
     */
    public void setKeyIdStr(String keyIdStr) {
        this.keyIdStr = keyIdStr;
    }

    public String getFormattedFingerprint() {
        StringBuilder sb = new StringBuilder("");
        if (fingerprint != null) {
            for (int i = 0; i < fingerprint.length(); i++) {
                sb.append(fingerprint.charAt(i));
                // A space follows every fourth character, including the last one when the length
                // is a multiple of four: "abcd1234" becomes "ABCD 1234 ".
                if (i % 4 == 3) {
                    sb.append(" ");
                }
            }
        }
        // Upper-casing happens after grouping; a null fingerprint yields an empty string.
        return sb.toString().toUpperCase();
    }
}
