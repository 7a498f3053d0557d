/*
 * Three site kinds; SocialMediaSiteSelection filters the site_type column by them.
 */
package com.bellano.dorvono.provider.generated.socialmediasite;

public enum SocialMediaSiteType {
    FACEBOOK,
    TWITTER,
    LINKEDIN,
}
