/*
 * Adds no members, so it behaves exactly like SocialMediaSiteSelection.
 */
package com.bellano.dorvono.provider.custom.tables.socialmediasite;

import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteSelection;

public class SocialMediaSiteSelectionCustom extends SocialMediaSiteSelection {

}
