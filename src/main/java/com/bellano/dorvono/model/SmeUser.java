/*
 * Models a user as it comes from the server as JSON, with field names given by Gson's
 * @SerializedName. The same model is rebuilt from three kinds of local database cursors and
 * written back as content values. Several getters fill a missing value from related fields and
 * keep the result. The primary email address falls back to the primary email account and then to
 * the plain email field, and avatar URLs come from the avatars object. The active public key is
 * searched for in keys, and the trust counts sit in a TrustStats that is created on first access.
 * Equality and hashing use only the primary email address.
 */
package com.bellano.dorvono.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.network.responses.Avatars;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.TrustLevel;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserModel;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserSelection;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmeUser implements SmeUserModel {

    @SerializedName("id")
    protected Long smeId;
    /**
     * Local database row id, read and written through getId/setId; smeId holds the server's id.
     */
    protected long dbId;

    @SerializedName("first_name")
    protected String firstName;

    @SerializedName("last_name")
    protected String lastName;

    @SerializedName("primary_email_address")
    protected String primaryEmailAddress;

    @SerializedName("email")
    protected String email;

    protected Long primaryEmailId;

    @SerializedName("password")
    protected String password;
    /**
     * getTrustLevel maps "full" and "partial"; any other value means NONE.
     */
    @SerializedName("trust_level")
    protected String trustLevelString;

    @SerializedName("updated_at")
    protected String updatedAt;
    @SerializedName("created_at")
    protected String createdAt;

    @SerializedName("requested_at")
    protected String requestedAt;
    @SerializedName("invited_at")
    protected String invitedAt;
    @SerializedName("expires_at")
    protected String expiresAt;

    @SerializedName("power_user_level")
    protected Long powerUserLevel;

    @SerializedName("trusted")
    protected TrustStats trustStats;

    @SerializedName("keys")
    protected List<Key> keys;

    @SerializedName("mutual_contacts")
    protected List<SmeUser> mutualContacts;

    @SerializedName("emails")
    protected List<EmailAccount> emailAccounts;

    @SerializedName("status")
    protected String status;

    /**
     * The outer list is indexed by position: INDEX_INVITES for invites, INDEX_REQUESTS for
     * requests.
     */
    @SerializedName("invites")
    protected List<List<SmeUser>> invites;

    @SerializedName("service_id")
    protected String serviceId;

    @SerializedName("subscriptions")
    protected List<Subscription> subscriptions;

    @SerializedName("subscription")
    protected Subscription subscription;

    /**
     * Positions inside invites used by getInvites and getRequests.
     */
    public static final int INDEX_INVITES = 0;
    public static final int INDEX_REQUESTS = 1;

    @SerializedName("avatar")
    protected String avatar;

    @SerializedName("avatar_url")
    protected String avatarUrl;

    protected String mediumAvatarUrl;

    protected String avatarFileName;

    @SerializedName("avatar_filename")
    protected String avatarImageName;

    @SerializedName("avatar_urls")
    protected Avatars avatars;

    /**
     * When set, getContactStatus parses it ahead of status.
     */
    protected String contactStatus;

    //Links to social sites
    @SerializedName("verification_links")
    protected List<SocialMediaSite> socialMediaSites;

    @SerializedName("sme_user")
    protected Boolean isSmeUser;

    @SerializedName("key")
    protected Key activePublicKey;
    /**
     * Filled from the active key by getActivePublicKeyId when still null.
     */
    protected Long activePublicKeyId;

    /**
     * Chooses the partial content values in getContentValues.
     */
    protected boolean isMutualContact;

    public SmeUser() {

    }


    /**
     * Rebuilds a user from a friendship row joined with its user data; only this constructor
     * copies a trust level, and the key is built from the same cursor.
     */
    public SmeUser(FriendshipCursorCustom friendShipUserCursor) {
        setId(friendShipUserCursor.getFriendUserId());
        setSmeId(friendShipUserCursor.getSmeUserSmeId());
        setFirstName(friendShipUserCursor.getSmeUserFirstName());
        setLastName(friendShipUserCursor.getSmeUserLastName());
        setPrimaryEmailAddress(friendShipUserCursor.getSmeUserPrimaryEmailAddress());
        setStatus(friendShipUserCursor.getSmeUserStatus());
        setPrimaryEmailId(friendShipUserCursor.getSmeUserPrimaryEmailId());
        setAvatarFileName(friendShipUserCursor.getSmeUserAvatarFileName());
        setEmailAccounts(friendShipUserCursor.getEmailAccounts());
        setIsSmeUser(friendShipUserCursor.getSmeUserIsSmeUser());
        setTrustLevel(friendShipUserCursor.getTrustLevel());
        setActivePublicKeyId(friendShipUserCursor.getSmeUserActivePublicKeyId());
        setActivePublicKey(new Key(friendShipUserCursor));
        setFullyTrustedBy(friendShipUserCursor.getSmeUserFullyTrustedBy());
        setFullyTrusts(friendShipUserCursor.getSmeUserFullyTrusts());
        setPartiallyTrusts(friendShipUserCursor.getSmeUserPartiallyTrusts());

        setAvatarUrl(friendShipUserCursor.getSmeUserAvatarUrl());
        setMediumAvatarUrl(friendShipUserCursor.getSmeUserMediumAvatarUrl());
    }

    /**
     * Rebuilds a user from its own table row; the active key comes ready-made from the cursor.
     */
    public SmeUser(SmeUserCursorCustom smeUserCursor) {

        setId(smeUserCursor.getId());
        setSmeId(smeUserCursor.getSmeId());
        setFirstName(smeUserCursor.getFirstName());
        setLastName(smeUserCursor.getLastName());
        setPrimaryEmailAddress(smeUserCursor.getPrimaryEmailAddress());
        setStatus(smeUserCursor.getStatus());
        setPrimaryEmailId(smeUserCursor.getPrimaryEmailId());
        setAvatarFileName(smeUserCursor.getAvatarFileName());
        setEmailAccounts(smeUserCursor.getEmailAccounts());
        setIsSmeUser(smeUserCursor.getIsSmeUser());
        setActivePublicKeyId(smeUserCursor.getActivePublicKeyId());
        setActivePublicKey(smeUserCursor.getKey());
        setFullyTrustedBy(smeUserCursor.getFullyTrustedBy());
        setFullyTrusts(smeUserCursor.getFullyTrusts());
        setPartiallyTrusts(smeUserCursor.getPartiallyTrusts());

        setAvatarUrl(smeUserCursor.getAvatarUrl());
        setMediumAvatarUrl(smeUserCursor.getMediumAvatarUrl());

    }

    /**
     * Rebuilds a user from an email-account row joined with the owning user.
     */
    public SmeUser(SmeEmailAccountCursorCustom smeCursor) {
        setId(smeCursor.getSmeUserId());
        setSmeId(smeCursor.getSmeUserSmeId());
        setFirstName(smeCursor.getSmeUserFirstName());
        setLastName(smeCursor.getSmeUserLastName());
        setPrimaryEmailAddress(smeCursor.getSmeUserPrimaryEmailAddress());
        setStatus(smeCursor.getSmeUserStatus());
        setPrimaryEmailId(smeCursor.getSmeUserPrimaryEmailId());
        // Overwrites the address set just above with the email of this cursor's account row.
        setPrimaryEmailAddress(smeCursor.getEmailAccountEmail());
        setAvatarFileName(smeCursor.getSmeUserAvatarFileName());
        setIsSmeUser(smeCursor.getSmeUserIsSmeUser());
        setActivePublicKeyId(smeCursor.getSmeUserActivePublicKeyId());
        setActivePublicKey(new Key(smeCursor));
        setFullyTrustedBy(smeCursor.getSmeUserFullyTrustedBy());
        setFullyTrusts(smeCursor.getSmeUserFullyTrusts());
        setPartiallyTrusts(smeCursor.getSmeUserPartiallyTrusts());

        setAvatarUrl(smeCursor.getSmeUserAvatarUrl());
        setMediumAvatarUrl(smeCursor.getSmeUserMediumAvatarUrl());

    }


    /**
     * For a mutual contact, status, avatar file name, isSmeUser and the avatar URLs are left out
     * of the values.
     */
    public SmeUserContentValuesCustom getContentValues() {
        if (isMutualContact()) {
            return getPartialContentValues();
        }
        return getFullContentValues();
    }

    public SmeUserContentValuesCustom getFullContentValues() {
        SmeUserContentValuesCustom values = new SmeUserContentValuesCustom();
        values.putSmeId(getSmeId());
        values.putFirstName(getFirstName());
        values.putLastName(getLastName());
        values.putPrimaryEmailAddress(getPrimaryEmailAddress());
        values.putStatus(status);
        // A primary email id of null or 0 is treated as unset and not put.
        if (getPrimaryEmailId() != null && (getPrimaryEmailId() != 0)) {
            values.putPrimaryEmailId(getPrimaryEmailId());
        }
        if (getAvatarFileName() != null) {
            values.putAvatarFileName(getAvatarFileName());
        }
        // getIsSmeUser turns null into false, so this column is always given a value.
        values.putIsSmeUser(getIsSmeUser());
        if (getActivePublicKeyId() != null && getActivePublicKeyId() != 0) {
            values.putActivePublicKeyId(getActivePublicKeyId());
        }

        if (getFullyTrustedBy() != null) {
            values.putFullyTrustedBy(getFullyTrustedBy());
        }
        if (getFullyTrusts() != null) {
            values.putFullyTrusts(getFullyTrusts());
        }
        if (getPartiallyTrusts() != null) {
            values.putPartiallyTrusts(getPartiallyTrusts());
        }
        // The avatars object wins over the separately stored URLs when present.
        if (getAvatars() != null) {
            values.putAvatarUrl(getAvatars().defaultAvatar);
            values.putMediumAvatarUrl(getAvatars().medium);
        } else {
            values.putAvatarUrl(getAvatarUrl());
            values.putMediumAvatarUrl(getMediumAvatarUrl());
        }
        return values;
    }

    /**
     * Holds only identity, email, key and trust-count columns.
     */
    public SmeUserContentValuesCustom getPartialContentValues() {
        SmeUserContentValuesCustom values = new SmeUserContentValuesCustom();
        values.putSmeId(getSmeId());
        values.putFirstName(getFirstName());
        values.putLastName(getLastName());
        values.putPrimaryEmailAddress(getPrimaryEmailAddress());
        if (getPrimaryEmailId() != null && getPrimaryEmailId() != 0) {
            values.putPrimaryEmailId(getPrimaryEmailId());
        }
        if (getActivePublicKeyId() != null && getActivePublicKeyId() != 0) {
            values.putActivePublicKeyId(getActivePublicKeyId());
        }

        if (getFullyTrustedBy() != null) {
            values.putFullyTrustedBy(getFullyTrustedBy());
        }
        if (getFullyTrusts() != null) {
            values.putFullyTrusts(getFullyTrusts());
        }
        if (getPartiallyTrusts() != null) {
            values.putPartiallyTrusts(getPartiallyTrusts());
        }
        return values;
    }

    public EmailAccount getPrimaryEmail() {
        EmailAccount primaryEmail = null;
        // getEmailAccounts never returns null, so in practice only an empty list returns null
        // here.
        if (getEmailAccounts() == null || getEmailAccounts().size() <= 0) {
            return primaryEmail;
        }

        for (EmailAccount email : getEmailAccounts()) {
            // Every account is checked, so when several are flagged primary the last one wins.
            if (email.getIsPrimary()) {
                primaryEmail = email;
            }
        }

        // if the server didn't set a primary, take the last one
        if (primaryEmail == null) {
            primaryEmail = getEmailAccounts().get(emailAccounts.size() - 1);
            // The chosen fallback account is flagged primary, so it is found directly on later
            // calls.
            primaryEmail.setIsPrimary(true);
        }


        return primaryEmail;
    }

    /**
     * Builds the name from first and last name; without either, falls back to the primary
     * email's display name and then to the primary email address.
     */
    public String getDisplayName() {
        String displayName;

        // For example first "Ann" with last null gives "Ann", both set give "Ann Lee", and neither
        // falls back to the email's display name.
        if (getFirstName() == null && getLastName() == null) {
            displayName = (getPrimaryEmail() != null ? getPrimaryEmail().getDisplayName() : null);
            if (displayName == null) {
                displayName = getPrimaryEmailAddress();
            }
        } else if (getFirstName() == null) {
            displayName = getLastName();
        } else if (getLastName() == null) {
            displayName = getFirstName();
        } else {
            displayName = String.format("%s %s", getFirstName(), getLastName());
        }

        return displayName;
    }

    /**
     * Produces "Name <address>", or only the address when the display name is empty or is the
     * address itself.
     */
    public String getPrimaryUserIdSignature() {
        if (StringUtils.isNotEmpty(getDisplayName()) && !getDisplayName().equals(getPrimaryEmailAddress())) {
            return getDisplayName() + " <" + getPrimaryEmailAddress() + ">";
        } else {
            return getPrimaryEmailAddress();
        }
    }

    /**
     * Replaces any existing accounts with a one-element list.
     */
    public void setInitialEmailAccount(EmailAccount emailAccount) {
        ArrayList<EmailAccount> emailAccounts = new ArrayList<>();
        emailAccounts.add(emailAccount);
        setEmailAccounts(emailAccounts);
    }

    /**
     * Updates the local row whose id matches getId(), with content values built from the whole
     * user; the handler receives the outcome.
     */
    public void save(DataApi api, DataApi.UpdateHandler handler) {
        SmeUserSelection smeUserSelection = new SmeUserSelectionCustom();
        smeUserSelection.id(getId());
        api.updateContentProvider(new SmeUserContentValuesCustom(this), smeUserSelection, handler);
    }

    public void save(DataApi api) {
        // The default handler only logs.
        save(api, new DataApi.UpdateHandler() {
            @Override
            public void onUpdateFinished(int status) {
                Log.i(SmeUser.class.getSimpleName(), "SME user saved successfully");
            }
        });
    }

    /**
     * Returns the last site of the given type, or null for a null type, a null list or no match.
     */
    public SocialMediaSite getSocialMediaSiteOfType(SocialMediaSiteType siteType) {
        SocialMediaSite returnLink = null;
        if (socialMediaSites != null) {
            for (SocialMediaSite link : socialMediaSites) {
                if (siteType != null && link.getSiteType() == siteType) {
                    returnLink = link;
                }
            }
        }
        return returnLink;
    }

    /**
     * A site of the same type is replaced: the new one takes over the old server id and is
     * appended at the end.
     */
    public void setSocialMediaSite(SocialMediaSite mediaSite) {
        if (socialMediaSites == null) {
            socialMediaSites = new ArrayList<>();
        }

        for (int i = 0; i < socialMediaSites.size(); i++) {
            SocialMediaSite socialMediaSite = socialMediaSites.get(i);
            if (socialMediaSite.getSiteType() == mediaSite.getSiteType()) {
                mediaSite.setServerId(socialMediaSite.getServerId());
                // The loop stops after the first match, so at most one existing entry is removed.
                socialMediaSites.remove(i);
                break;
            }
        }

        socialMediaSites.add(mediaSite);
    }

    public long getId() {
        return dbId;
    }

    public void setId(Long id) {
        this.dbId = id;
    }

    public Long getSmeId() {
        return smeId;
    }

    public void setSmeId(Long smeId) {
        this.smeId = smeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Long getPrimaryEmailId() {
        return primaryEmailId;
    }

    public void setPrimaryEmailId(Long primaryEmailId) {
        this.primaryEmailId = primaryEmailId;
    }

    /**
     * Creates and keeps an empty list when none is set, so callers never get null; getEmails
     * returns the raw field instead.
     */
    public List<EmailAccount> getEmailAccounts() {
        if (emailAccounts == null) {
            emailAccounts = new ArrayList<>();
        }
        return emailAccounts;
    }

    public void setEmailAccounts(ArrayList<EmailAccount> emails) {
        this.emailAccounts = emails;
    }

    public List<EmailAccount> getEmails() {
        return emailAccounts;
    }

    public void setEmails(List<EmailAccount> emails) {
        this.emailAccounts = emails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getPowerUserLevel() {
        return powerUserLevel;
    }

    public void setPowerUserLevel(Long powerUserLevel) {
        this.powerUserLevel = powerUserLevel;
    }

    public List<Key> getKeys() {
        return keys;
    }

    public void setKeys(List<Key> keys) {
        this.keys = keys;
    }

    /**
     * Expects invites to hold an inner list at INDEX_INVITES.
     */
    public List<SmeUser> getInvites() {
        return invites.get(INDEX_INVITES);
    }

    /**
     * Expects invites to hold an inner list at INDEX_REQUESTS.
     */
    public List<SmeUser> getRequests() {
        return invites.get(INDEX_REQUESTS);
    }

    public static class SmeUserList extends ArrayList<SmeUser> {

    }

    public String getAvatarFileName() {
        return avatarFileName;
    }

    public void setAvatarFileName(String avatarFileName) {
        this.avatarFileName = avatarFileName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarImageName() {
        return avatarImageName;
    }

    public void setAvatarImageName(String avatarImageName) {
        this.avatarImageName = avatarImageName;
    }

    public Avatars getAvatars() {
        return avatars;
    }

    public String getAvatarUrl() {
        // Takes the default URL from avatars and keeps it once it is found.
        if (avatarUrl == null && avatars != null) {
            avatarUrl = avatars.defaultAvatar;
        }
        return avatarUrl;
    }

    public String getMediumAvatarUrl() {
        if (mediumAvatarUrl == null && avatars != null) {
            mediumAvatarUrl = avatars.medium;
        }
        return mediumAvatarUrl;
    }

    public void setMediumAvatarUrl(String mediumAvatarUrl) {
        this.mediumAvatarUrl = mediumAvatarUrl;
    }

    public String getFullAvatarUrl() {
        return getAvatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The chain is stored address, then the primary account's email, then the email field; an
     * empty string counts as missing, and the result is kept in the field.
     */
    public String getPrimaryEmailAddress() {
        if (StringUtils.isEmpty(primaryEmailAddress)) {
            EmailAccount emailAccount = getPrimaryEmail();
            if (emailAccount != null) {
                primaryEmailAddress = emailAccount.getEmail();
            }
        }
        if (StringUtils.isEmpty(primaryEmailAddress)) {
            primaryEmailAddress = email;
        }

        return primaryEmailAddress;
    }

    public void setPrimaryEmailAddress(String primaryEmailAddress) {
        this.primaryEmailAddress = primaryEmailAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<SocialMediaSite> getSocialMediaSites() {
        return socialMediaSites;
    }

    public void setSocialMediaSites(List<SocialMediaSite> socialMediaSites) {
        this.socialMediaSites = socialMediaSites;
    }

    public Boolean getIsSmeUser() {
        // Null reads as false.
        return isSmeUser != null && isSmeUser;
    }

    public void setIsSmeUser(Boolean isSmeUser) {
        this.isSmeUser = isSmeUser;
    }

    public Key getActivePublicKey() {
        // The first key that is active and of type "public" is kept; when none matches, nothing is
        // kept and the search repeats on the next call.
        if (activePublicKey == null && getKeys() != null) {
            for (Key key : getKeys()) {
                if (key.getIsActive() && key.getKeyType().equals("public")) {
                    activePublicKey = key;
                    break;
                }
            }
        }
        return activePublicKey;
    }

    public void setActivePublicKey(Key activePublicKey) {
        // A key is kept only if it has a key id or a server key id, and then its id becomes
        // activePublicKeyId; otherwise the key is cleared and the id is left as it was.
        if (activePublicKey != null && (activePublicKey.getKeyId() != null || activePublicKey.getServerKeyId() != null)) {
            this.activePublicKey = activePublicKey;
            if (activePublicKey != null) {
                setActivePublicKeyId(activePublicKey.getId());
            }
        } else {
            this.activePublicKey = null;
        }
    }

    public Long getActivePublicKeyId() {
        // Derived from the active key and kept once it is found.
        if (activePublicKeyId == null && getActivePublicKey() != null) {
            activePublicKeyId = getActivePublicKey().getId();
        }
        return activePublicKeyId;
    }

    public void setActivePublicKeyId(Long activePublicKeyId) {
        this.activePublicKeyId = activePublicKeyId;
    }

    public boolean hasActivePublicKey() {
        return getActivePublicKey() != null;
    }

    /**
     * The first active key of type "private", looked up on each call without being kept.
     */
    public Key getActivePrivateKeyIfExists() {
        if (getKeys() != null) {
            for (Key key: getKeys()) {
                if (key.getIsActive() && key.getKeyType().equals("private")) {
                    return key;
                }
            }
        }
        return null;
    }

    public String getTrustLevelString() {
        return trustLevelString;
    }

    public void setTrustLevelString(String trustLevelString) {
        this.trustLevelString = trustLevelString;
    }

    public TrustLevel getTrustLevel() {
        // Null or unknown strings give NONE.
        TrustLevel trustLevel = TrustLevel.NONE;

        if (trustLevelString != null) {
            if (trustLevelString.equals("full")) {
                trustLevel = TrustLevel.FULL;
            } else if (trustLevelString.equals("partial")) {
                trustLevel = TrustLevel.PARTIAL;
            }
        }
        return trustLevel;
    }

    /**
     * NONE and null both store "none".
     */
    public void setTrustLevel(TrustLevel trustLevel) {
        if (trustLevel == TrustLevel.FULL) {
            trustLevelString = "full";
        } else if (trustLevel == TrustLevel.PARTIAL) {
            trustLevelString = "partial";
        } else {
            trustLevelString = "none";
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactStatusStr() {
        return contactStatus;
    }

    public void setContactStatusStr(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public ContactStatus getContactStatus() {
        // contactStatus takes precedence over status; the text is upper-cased to match a constant
        // name, and a name with no match is logged and leaves OTHER.
        ContactStatus contactStatus = ContactStatus.OTHER;

        if (getContactStatusStr() != null) {
            try {
                contactStatus = ContactStatus.valueOf(getContactStatusStr().toUpperCase());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (getStatus() != null) {
            try {
                contactStatus = ContactStatus.valueOf(getStatus().toUpperCase());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return contactStatus;
    }

    public void setContactStatus(ContactStatus contactStatus) {
        // Stores the lower-case constant name, which getContactStatus upper-cases back.
        setContactStatusStr(contactStatus.name().toLowerCase());
    }

    public List<SmeUser> getMutualContacts() {
        return mutualContacts;
    }

    public void setMutualContacts(List<SmeUser> mutualContacts) {
        this.mutualContacts = mutualContacts;
    }

    public TrustStats getTrustStats() {
        // Created on demand so the trust count accessors below never dereference null.
        if (this.trustStats == null) {
            this.trustStats = new TrustStats();
        }
        return trustStats;
    }

    public void setTrustStats(TrustStats trustStats) {
        this.trustStats = trustStats;
    }

    public Integer getFullyTrustedBy() {
        return getTrustStats().getFullyTrustedBy();
    }

    public void setFullyTrustedBy(Integer fullyTrustedBy) {
        getTrustStats().setFullyTrustedBy(fullyTrustedBy);
    }

    public Integer getPartiallyTrusts() {
        return getTrustStats().getPartiallyTrusts();
    }

    public void setPartiallyTrusts(Integer partiallyTrusts) {
        getTrustStats().setPartiallyTrusts(partiallyTrusts);
    }

    public Integer getFullyTrusts() {
        return getTrustStats().getFullyTrusts();
    }

    public void setFullyTrusts(Integer fullyTrusts) {
        getTrustStats().setFullyTrusts(fullyTrusts);
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public String getInvitedAt() {
        return invitedAt;
    }

    public void setInvitedAt(String invitedAt) {
        this.invitedAt = invitedAt;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SmeUser smeUser = (SmeUser) o;

        // Users without a primary address are never equal, except when the same instance is
        // compared; the lookup may fill the address first through its fallback chain.
        return getPrimaryEmailAddress() != null && getPrimaryEmailAddress().equals(smeUser.getPrimaryEmailAddress());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same address, with 0 when none exists.
        return getPrimaryEmailAddress() != null ? getPrimaryEmailAddress().hashCode() : 0;
    }

    public boolean isMutualContact() {
        return isMutualContact;
    }

    public void setMutualContact(boolean isMutualContact) {
        this.isMutualContact = isMutualContact;
    }

    @Override
    public String toString() {
        // Prints the same text as getPrimaryUserIdSignature.
        return getPrimaryUserIdSignature();
    }
}
