package com.bellano.dorvono.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.ContentObserver;
import android.net.Uri;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.provider.custom.tables.email.EmailColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserContentValuesCustom;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserContentValues;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserCursor;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserSelection;
import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The manifest's provider through the ContentResolver, with the generated selection/content values/cursor classes.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureMyEmailProviderTest {
    private static final String[] FROM_USER_COLUMNS = {"from_user_id", "email_user__personal_string", "email_user__email_address"};

    private ContentResolver resolver;
    private long accountId;
    private long folderId;
    private long fromUserId;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        accountId = ContentUris.parseId(new EmailAccountContentValues().putEmail("me@example.com").putIsPrimary(true).insert(resolver));
        folderId = ContentUris.parseId(new FolderContentValues().putName("INBOX").putFullName("INBOX")
                .putEmailAccountId(accountId).putType(FolderType.INBOX).insert(resolver));
        new EmailUserContentValues().putEmailAddress("carol@example.com").insert(resolver);
        // a second user, so that the from user's id differs from the e-mail's: a query must not mix up their "_id"s
        fromUserId = ContentUris.parseId(new EmailUserContentValues().putEmailAddress("bob@example.com").putPersonalString("Bob").insert(resolver));
    }

    @After
    public void tearDown() {
        TestHosts.resetMailAndDatabase(RuntimeEnvironment.getApplication());
    }

    private long insertEmail(String subject, long timeSent) {
        return ContentUris.parseId(new EmailContentValues().putUniqueidentifier(subject + timeSent).putSubject(subject)
                .putFolderId(folderId).putEmailAccountId(accountId).putFromUserId(fromUserId)
                .putIsread(false).putIsdeleted(false).putTimesent(new Date(timeSent)).insert(resolver));
    }

    @Test
    public void emailWithFolderAndAccount_insertQueryUpdateDelete_notifiesObserver() {
        final List<Uri> changes = new ArrayList<>();
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        };
        resolver.registerContentObserver(EmailColumns.CONTENT_URI, true, observer);

        long emailId = insertEmail("Hello", 1000L);

        EmailSelection inbox = new EmailSelectionCustom();
        inbox.isdeleted(false).and().folderId(folderId).and().emailAccountId(accountId);
        EmailCursor cursor = inbox.query(resolver, EmailColumnsCustom.getProjectionWithJoinedColumns(FROM_USER_COLUMNS));
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(emailId, cursor.getId());
        assertEquals("Hello", cursor.getSubject());
        assertEquals(new Date(1000L), cursor.getTimesent());
        assertEquals("INBOX", cursor.getFolderName());
        assertEquals(Long.valueOf(accountId), cursor.getFolderEmailAccountId());
        assertEquals(Long.valueOf(accountId), cursor.getEmailAccountId());
        assertEquals("bob@example.com", cursor.getEmailUserEmailAddress());
        assertEquals(Boolean.FALSE, cursor.getIsread());
        cursor.close();

        assertEquals(1, new EmailContentValues().putIsread(true).update(resolver, new EmailSelection().id(emailId)));
        // no projection: all columns of the e-mail and its joined tables, "_id" still the e-mail's
        cursor = new EmailSelection().isread(true).query(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals(emailId, cursor.getId());
        assertEquals("INBOX", cursor.getFolderName());
        cursor.close();

        assertEquals(1, new EmailSelection().id(emailId).delete(resolver));
        cursor = inbox.query(resolver, EmailColumnsCustom.getProjectionWithJoinedColumns(FROM_USER_COLUMNS));
        assertFalse(cursor.moveToFirst());
        cursor.close();

        resolver.unregisterContentObserver(observer);
        assertEquals(Arrays.asList(EmailColumns.CONTENT_URI, EmailColumns.CONTENT_URI, EmailColumns.CONTENT_URI), changes);
    }

    @Test
    public void emailUserInsert_withHandler_insertsTheUserAndAnswers() throws Exception {
        List<Uri> inserted = new ArrayList<>();
        new EmailUserContentValuesCustom(new EmailUser("dave@example.com")).insert(resolver, inserted::add);
        TestHosts.waitFor("the insert's answer", () -> !inserted.isEmpty());
        EmailUserCursor cursor = new EmailUserSelection().id(ContentUris.parseId(inserted.get(0))).query(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals("dave@example.com", cursor.getEmailAddress());
        cursor.close();
    }

    @Test
    public void groupBy_ofTheSelection_reachesTheQuery() {
        insertEmail("Twice", 2000L);
        insertEmail("Twice", 2000L);
        String[] projection = EmailColumnsCustom.getProjectionWithJoinedColumns(FROM_USER_COLUMNS);

        EmailCursor all = new EmailSelectionCustom().subject("Twice").and().folderId(folderId).query(resolver, projection);
        EmailCursor grouped = new EmailSelectionCustom().subject("Twice").and().folderId(folderId).groupBy("subject,timeSent").query(resolver, projection);
        assertEquals(2, all.getCount());
        assertEquals(1, grouped.getCount());
        all.close();
        grouped.close();
    }
}
