/*
 * Describes a user's profile on a social site, filled from JSON through Gson, from a
 * SocialMediaSiteCursor row, or from a Parcel. The site type is kept only as the string
 * siteTypeString. getSiteType and setSiteType convert between that string and SocialMediaSiteType.
 * getContentValues turns the fields into content values for the provider.
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteContentValuesCustom;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteCursor;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteModel;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;

import java.util.ArrayList;

public class SocialMediaSite implements SocialMediaSiteModel {

    /**
     * serverId is the JSON "id" and may be null. dbId is the local row id.
     */
    @SerializedName("id")
    protected Long serverId;
    protected long dbId;

    /**
     * Gson skips transient fields by default, so userId is never read from JSON and has to be set
     * locally, for example from the cursor.
     */
    protected transient long userId;

    @SerializedName("profile_url")
    protected String profileUrl;

    @SerializedName("site_type")
    protected String siteTypeString;

    /**
     * Null means no choice was made; shouldDeleteFromServer reads it as false.
     */
    protected Boolean deleteFromServer;

    private static final String SITE_TYPE_FACEBOOK = "facebook";
    private static final String SITE_TYPE_LINKEDIN = "linkedin";
    private static final String SITE_TYPE_TWITTER = "twitter";

    public static class SocialMediaSiteList extends ArrayList<SocialMediaSite> {
        public SocialMediaSiteList() { }
        public SocialMediaSiteList(ArrayList<SocialMediaSite> list) { super(list); }
    }


    public SocialMediaSite() {}

    /**
     * Copies id, server id, user id, profile URL and site type from the cursor's current row.
     * deleteFromServer stays null. The cursor's site type must be non-null, because setSiteType
     * switches on it.
     */
    public SocialMediaSite(SocialMediaSiteCursor socialMediaSiteCursor) {
        setId(socialMediaSiteCursor.getId());
        setServerId(socialMediaSiteCursor.getServerId());
        setUserId(socialMediaSiteCursor.getUserId());
        setProfileUrl(socialMediaSiteCursor.getProfileUrl());
        setSiteType(socialMediaSiteCursor.getSiteType());
    }


    /**
     * The site type goes through getSiteType, so an unrecognised siteTypeString is put as null.
     * dbId is not included.
     */
    public SocialMediaSiteContentValuesCustom getContentValues() {
        SocialMediaSiteContentValuesCustom contentValues = new SocialMediaSiteContentValuesCustom();
        contentValues.putServerId(this.serverId);
        contentValues.putUserId(this.userId);
        contentValues.putProfileUrl(this.profileUrl);
        contentValues.putSiteType(this.getSiteType());
        return contentValues;
    }

    @Override
    public long getId() {
        return dbId;
    }

    /**
     * Unboxes id into the long field, so a null argument throws NullPointerException.
     */
    public void setId(Long id) {
        dbId = id;
    }

    @Override
    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getSiteTypeString() {
        return siteTypeString;
    }

    public void setSiteTypeString(String siteTypeString) {
        this.siteTypeString = siteTypeString;
    }

    @Override
    public SocialMediaSiteType getSiteType() {
        // The comparison is case-insensitive through toLowerCase: "Twitter" gives TWITTER, while
        // "google" or a null string gives null.
        if (siteTypeString != null) {
            if (siteTypeString.toLowerCase().equals(SITE_TYPE_FACEBOOK)) {
                return SocialMediaSiteType.FACEBOOK;
            } else if (siteTypeString.toLowerCase().equals(SITE_TYPE_TWITTER)) {
                return SocialMediaSiteType.TWITTER;
            } else if (siteTypeString.toLowerCase().equals(SITE_TYPE_LINKEDIN)) {
                return SocialMediaSiteType.LINKEDIN;
            }
        }
        return null;
    }

    public void setSiteType(SocialMediaSiteType type) {
        // type must be non-null, since a switch on a null enum throws NullPointerException. Each
        // constant stores its lowercase string, which getSiteType maps back to the same constant.
        switch (type) {
            case FACEBOOK:
                this.siteTypeString = SITE_TYPE_FACEBOOK;
                break;
            case TWITTER:
                this.siteTypeString = SITE_TYPE_TWITTER;
                break;
            case LINKEDIN:
                this.siteTypeString = SITE_TYPE_LINKEDIN;
                break;
        }
    }

    /**
     * Returns false in place of null, so callers never receive null.
     */
    public Boolean shouldDeleteFromServer() {
        if (deleteFromServer != null) {
            return deleteFromServer;
        } else {
            return false;
        }
    }

    public void setDeleteFromServer(Boolean deleteFromServer) {
        this.deleteFromServer = deleteFromServer;
    }




}
