package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteCursorCustom;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteSelectionCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteSelection;

import java.util.ArrayList;

public class UpsertSocialMediaSitesInDatabaseCallable extends BaseContentProviderCallable<ContentProviderOperationResults> {

	private long userDbId;
	private SocialMediaSite.SocialMediaSiteList socialMediaSiteList;

	public UpsertSocialMediaSitesInDatabaseCallable(Context context, long userDbId, SocialMediaSite.SocialMediaSiteList socialMediaSiteList) {
		super(context);
		this.userDbId = userDbId;
		this.socialMediaSiteList = socialMediaSiteList;
	}

	@Override
	public ContentProviderOperationResults call() throws Exception {
		contentProviderOperations.addAll(upsertSocialMediaSites(contentResolver, socialMediaSiteList, userDbId));
		return runOperations(contentResolver, contentProviderOperations);
	}

	/**
	 * Upserts a list of {@link SocialMediaSite}s into the app.
	 *
	 * @param contentResolver       the {@link ContentResolver} used to build the content provider operations.
	 * @param socialMediaSiteList   the list of {@link SocialMediaSite}s
	 * @param userId                the id of the {@link SmeUser} that these {@link SocialMediaSite}s are
	 *                              associated with.
	 * @return the {@link ArrayList<ContentProviderOperation>}s needed to run in order to upsert the {@link SocialMediaSite}s.
	 */
	public static ArrayList<ContentProviderOperation> upsertSocialMediaSites(ContentResolver contentResolver, SocialMediaSite.SocialMediaSiteList socialMediaSiteList, long userId) {
		ArrayList<ContentProviderOperation> socialMediaSiteOperations = new ArrayList<ContentProviderOperation>();
		// Remove social media sites that are no longer in our list
		socialMediaSiteOperations.addAll(deleteExtraSocialMediaSites(contentResolver, socialMediaSiteList, userId));

		for (SocialMediaSite socialMediaSite : socialMediaSiteList) {
			socialMediaSite.setUserId(userId);
			AbstractContentValues contentValues = socialMediaSite.getContentValues();
			SocialMediaSiteSelectionCustom selection = new SocialMediaSiteSelectionCustom();
			selection.userId(userId).and().serverId(socialMediaSite.getServerId());
			CursorWrapper cursor = selection.query(contentResolver);
			ContentProviderOperation operation;
			if (cursor.moveToFirst()) {
				operation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(selection.sel(), selection.args()).withValues(contentValues.values()).build();
			} else {
				operation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values()).build();
			}
			socialMediaSiteOperations.add(operation);
			cursor.close();
		}

		return socialMediaSiteOperations;
	}

	/**
	 * Builds delete operations for the {@link SocialMediaSite}s of the specified {@link SmeUser}
	 * that are not in the given list.
	 *
	 * @param contentResolver       the {@link ContentResolver} used to query the existing sites.
	 * @param socialMediaSiteList   the list of {@link SocialMediaSite}s to keep
	 * @param userId                to delete {@link SocialMediaSite}s for.
	 * @return the {@link ArrayList<ContentProviderOperation>}s.
	 */
	public static ArrayList<ContentProviderOperation> deleteExtraSocialMediaSites(ContentResolver contentResolver, SocialMediaSite.SocialMediaSiteList socialMediaSiteList, long userId) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		SocialMediaSiteSelectionCustom selection = new SocialMediaSiteSelectionCustom();
		selection.userId(userId);
		if (socialMediaSiteList.size() > 0) {
			for (SocialMediaSite socialMediaSite : socialMediaSiteList) {
				selection.and().serverIdNot(socialMediaSite.getServerId());
			}
		}
		SocialMediaSiteCursorCustom cursor = new SocialMediaSiteCursorCustom(selection.query(contentResolver));
		if (cursor.moveToFirst()) {
			do {
				new SocialMediaSite(cursor);
				SocialMediaSiteSelection deleteSelection = new SocialMediaSiteSelection();
				deleteSelection.id(cursor.getId());
				ContentProviderOperation operation = ContentProviderOperation.newDelete(deleteSelection.uri()).withSelection(deleteSelection.sel(), deleteSelection.args()).build();
				operations.add(operation);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return operations;
	}

}
