/*
 * Adds no members, so it behaves exactly like SocialMediaSiteContentValues.
 */
package com.bellano.dorvono.provider.custom.tables.socialmediasite;

import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteContentValues;

public class SocialMediaSiteContentValuesCustom extends SocialMediaSiteContentValues {

}
