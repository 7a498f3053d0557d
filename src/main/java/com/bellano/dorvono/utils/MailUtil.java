/*
 * Wraps one JavaMail IMAP session and store for one email account: it opens folders, pages and
 * prefetches messages, moves or trashes messages by UID, and prunes the local email table to match
 * the server. init resets all cached state and installs the account settings. getSession then
 * builds connection properties from those settings on first use, and getConnectedStore lazily
 * creates and connects the store that every folder operation goes through. The folder last opened
 * by getFolder is cached in the folder field and reused by getCurrentFolder, getCachedFolder,
 * getReadWriteFolder() and removeDeletedMessages, so a folder must be opened before those are
 * called. UID and sync bookkeeping lives in AppSettings, and the local provider is reached through
 * the application's ContentResolver.
 */
package com.bellano.dorvono.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.os.NetworkOnMainThreadException;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.EmptyFolder;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.model.MessagesUpdate;
import com.bellano.dorvono.model.emailsettings.DefaultEmailSettings;
import com.bellano.dorvono.network.requests.emails.UpdateOlderMessagesCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.tasks.MailServerOperation;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPStore;
import com.sun.mail.util.MailSSLSocketFactory;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessageRemovedException;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.UIDFolder;

import timber.log.Timber;

public class MailUtil
{
    /**
     * Page size for every paging calculation below: page n covers the n-th block of 20 message
     * numbers, counting down from the highest.
     */
    public static final int MAX_MESSAGES = 20;

    // in milliseconds (5 minutes)
    private static String TIMEOUT = "300000";
    /**
     * Built once by getSession and cleared by reset; its properties are fixed when it is created,
     * so changed settings only apply after reset or init.
     */
    private Session session;
    /**
     * Created lazily in getConnectedStore; reset closes it and sets it back to null.
     */
    private IMAPStore store;
    private EmailSettings emailSettings;
    private FolderList smeFolderList;

    /**
     * Read-only folder last opened by getFolder; getCurrentFolder, getCachedFolder,
     * getReadWriteFolder() and removeDeletedMessages all read it.
     */
    private IMAPFolder folder;
    /**
     * Set only when getFolder opens the inbox or getInbox is called.
     */
    private IMAPFolder inbox;
    /**
     * Resolved lazily by getSmeFolder and cleared by reset.
     */
    private Folder smeFolder;
    private AppSettings appSettings;

    /**
     * Process-wide instance that getInstance creates on first call; because init calls reset,
     * re-initializing it closes the store any other caller of the same instance holds.
     */
    public static MailUtil INSTANCE = null;
    public static MailUtil getInstance()
    {
        if ( INSTANCE == null )
        {
            INSTANCE = new MailUtil();
        }

        return INSTANCE;
    }

    /**
     * Resets first so that no session, store or folder built for a previous account survives;
     * returns this for chaining, as in getInstance().init(settings).getInbox().
     */
    public MailUtil init(EmailSettings emailSetting)
    {
        // lets always cleanup
        reset();

        setEmailSettings(emailSetting);
        return this;
    }

    /**
     * If store.close() throws, the exception is printed and the field keeps the old store, which
     * the next getConnectedStore call then reuses; appSettings is kept because it belongs to the
     * application, not the account.
     */
    public void reset()
    {
        if ( store != null )
        {
            try
            {
                store.close();
                store = null;
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }

        session = null;
        folder = null;
        inbox = null;
        emailSettings = null;
        smeFolderList = null;
        smeFolder = null;
    }

    /**
     * Returns a one-element array; the overload below also passes an explicit server.
     */
    public static EmailSettings[] getDefaultEmailSettings(String username, String password)
    {
        return new EmailSettings[]{new DefaultEmailSettings(username, password)};
    }

    public static EmailSettings[] getDefaultEmailSettings(String username, String password, String server)
    {
        return new EmailSettings[]{new DefaultEmailSettings(username, password, server)};
    }

    /**
     * init must have set emailSettings before the first call; the incoming security type and port
     * pick the properties, and a null authenticator gives a new, unshared session.
     */
    public Session getSession()
    {
        if ( session == null )
        {
            Properties props = new Properties();

            setProperties(props, getEmailSettings().getIncomingSecurityType(), getEmailSettings().getIncomingServerPort());

            session = Session.getInstance(props, null);
        }

        return session;
    }

    /**
     * Default properties always apply. When the OAuth flag is present and true, the XOAUTH2
     * properties are used and the security type is ignored; checking isUseOauthNull first keeps
     * getUseOauth from being read when the flag is unset.
     */
    private void setProperties(Properties props, SecurityType securityType, int port)
    {

        setDefaultProperties(props);

        if ( !emailSettings.isUseOauthNull() && emailSettings.getUseOauth() )
        {
            setGmailProperties(props);
            return;
        }

        // For example, SSL_TLS_TRUST_ALL gets the imaps properties plus a trust-all socket factory
        // under the imaps key; any other type falls to default and keeps only the plain imap
        // properties.
        switch ( securityType )
        {
            case SSL_TLS:
                setSslProperties(props);
                break;

            case SSL_TLS_TRUST_ALL:
                setSslProperties(props);
                setTrustAll(props, true);
                break;

            case STARTTLS:
                setStartTlsProperties(props);
                break;

            case STARTTLS_TRUST_ALL:
                setStartTlsProperties(props);
                setTrustAll(props, false);
                break;

            default:
                break;
        }

    }

    private void setDefaultProperties(Properties props)
    {
        //IMAP
        props.setProperty("mail.store.protocol", "imap");
        // Both the read timeout and the connect timeout are 300000 ms; the pool allows five
        // connections.
        props.put("mail.imap.timeout", TIMEOUT);
        props.put("mail.imap.connectiontimeout", TIMEOUT);
        props.put("mail.imap.connectionpoolsize", "5");
        props.put("mail.imap.user", getEmailSettings().getIncomingUsername());
        props.put("mail.imap.host", getEmailSettings().getIncomingServerHost());
        props.put("mail.imap.port", getEmailSettings().getIncomingServerPort());
    }

    /**
     * Enables SSL and limits authentication to XOAUTH2, replacing the security-type switch in
     * setProperties.
     */
    private void setGmailProperties(Properties props)
    {
        // This property must be enabled to use OAuth (XOAUTH2)
        props.put("mail.imap.ssl.enable", "true");

        // This property must be enabled to use OAuth (XOAUTH2)
        props.put("mail.imap.auth.mechanisms", "XOAUTH2");

    }

    private void setSslProperties(Properties props)
    {
        props.setProperty("mail.imap.auth", "true");
        // Switching the protocol to imaps makes getStore() in getConnectedStore return an SSL
        // store.
        props.setProperty("mail.store.protocol", "imaps");
        props.setProperty("mail.imap.ssl.enable", "true");
        props.setProperty("mail.imap.starttls.enable", "true");
    }

    /**
     * Keeps the plain imap protocol and lets the connection upgrade through STARTTLS.
     */
    private void setStartTlsProperties(Properties props)
    {
        props.setProperty("mail.imap.auth", "true");
        props.setProperty("mail.imap.starttls.enable", "true");
    }

    /**
     * The factory accepts every host. It is registered under the imaps key for the SSL case and
     * the imap key for STARTTLS, matching the protocol each case sets. On GeneralSecurityException
     * only a debug line is logged and no factory is registered.
     */
    private void setTrustAll(Properties props, boolean isSslProtocol)
    {
        MailSSLSocketFactory socketFactory = null;
        try
        {
            socketFactory = new MailSSLSocketFactory();
            socketFactory.setTrustAllHosts(true);
            if (isSslProtocol)
            {
                props.put("mail.imaps.ssl.socketFactory", socketFactory);
            }
            else
            {
                props.put("mail.imap.ssl.socketFactory", socketFactory);
            }
        }
        catch ( GeneralSecurityException e )
        {
            // TODO Handle exception better
            Timber.d("Got security exception!");
        }
    }


    /**
     * The store type follows mail.store.protocol (imap or imaps), so the IMAPStore cast holds for
     * both; it connects only when not already connected, and a failed connect propagates as
     * MessagingException.
     */
    private Store getConnectedStore() throws MessagingException
    {
        if ( store == null )
        {
            store = (IMAPStore) getSession().getStore();
        }

        if ( !store.isConnected() )
        {
            try {

                store.connect(getEmailSettings().getIncomingServerHost(), getEmailSettings().getIncomingServerPort(), getEmailSettings().getIncomingUsername(), getEmailSettings().getIncomingPassword());
            } catch (MessagingException e) {
                throw e;
            }
        }

        return store;
    }

    /**
     * The name is resolved under the root folder; returns null when the server refuses to create
     * it, otherwise the new folder, not opened.
     */
    public IMAPFolder createFolder(String folderName) throws MessagingException
    {
        IMAPFolder newFolder = (IMAPFolder) getConnectedStore().getDefaultFolder().getFolder(folderName);

        if (newFolder.create(javax.mail.Folder.HOLDS_MESSAGES) == false)
        {
            return null;
        }

        return newFolder;
    }

    /**
     * delete(true) also removes subfolders; returns the server's result.
     */
    public boolean deleteFolder(String folderName) throws MessagingException
    {
        IMAPFolder deleteFolder = (IMAPFolder) getConnectedStore().getDefaultFolder().getFolder(folderName);

        return deleteFolder.delete(true);
    }

    /**
     * Testing
     *
     * @throws MessagingException
     */
    public void testConnection() throws MessagingException
    {
        // Opening the connection is the whole test; a failure surfaces as MessagingException.
        getConnectedStore();
    }

    /**
     * Testing
     * might be useful to list the folders
     *
     * @throws MessagingException
     */
    public javax.mail.Folder[] getFolderList() throws MessagingException, NetworkOnMainThreadException
    {

        // The star represents get all the folders/subfolders (recursively) under the root.
        javax.mail.Folder[] folders = getConnectedStore().getDefaultFolder().list("*");

        // Logs each listed folder at debug level before returning the array.
        for ( javax.mail.Folder listedFolder : folders )
        {
            Timber.d(listedFolder.toString());
        }

        return folders;
    }

    /**
     * Returns the current folder, reopening it if it was closed.
     */
    public IMAPFolder getCurrentFolder() throws MessagingException, NullPointerException
    {
        // Throws NullPointerException with that message when getFolder has not run since the last
        // reset.
        Objects.requireNonNull(folder, "The current Folder is null.  Must first call getFolder(String folderName) to initialize a folder.");

        // Reopening goes through getFolder, so the folder comes back read-only and the last-sync
        // folder is recorded again.
        if ( !folder.isOpen() )
        {
            // assumes the cached read only prop
            folder = getFolder(folder.getFullName());
        }

        return folder;
    }

    /**
     * Always opens a new read-only handle, even when the same folder is already open; "inbox" in
     * any letter case maps to INBOX and also updates the inbox field.
     */
    public IMAPFolder getFolder(String folderName) throws MessagingException
    {
        Store store = getConnectedStore();

        if ( folderName.equalsIgnoreCase("inbox") )
        {
            folder = inbox = openInbox(store);
        }
        else
        {
            folder = openFolder(store, folderName);
        }

        return folder;
    }

    /**
     * Reuses the cached folder only when the full name matches exactly, including case; it does
     * not check that the folder is still open.
     */
    public IMAPFolder getCachedFolder(String folderName) throws MessagingException
    {
        if (folder == null || !folder.getFullName().equals(folderName))
        {
            folder = getFolder(folderName);
        }

        return folder;
    }

    /**
     * Opens a second, read-write handle on the current folder's name and leaves the cached
     * read-only folder unchanged; the caller closes it, as the move methods do.
     */
    public IMAPFolder getReadWriteFolder() throws MessagingException
    {
        Store store = getConnectedStore();
        return openReadWriteFolder(store, getCurrentFolder().getFullName());
    }

    public IMAPFolder getReadWriteFolder(String folderName) throws MessagingException
    {
        Store store = getConnectedStore();
        return openReadWriteFolder(store, folderName);
    }

    private IMAPFolder openInbox(Store store) throws MessagingException
    {
        return openFolder(store, "INBOX");
    }

    public IMAPFolder openFolder(String folderName) throws MessagingException
    {
        return openFolder(getConnectedStore(), folderName);
    }

    /**
     * Opens read-only and records folderName as the account's last synced folder, so emailSettings
     * must be set.
     */
    private IMAPFolder openFolder(Store store, String folderName) throws MessagingException
    {
        IMAPFolder folder = (IMAPFolder) store.getFolder(folderName);

        folder.open(javax.mail.Folder.READ_ONLY);

        getAppSettings().setLastFolderSync(emailSettings.getEmailAccountId(), folderName);

        return folder;
    }

    /**
     * Unlike openFolder, this does not record a last-sync folder.
     */
    private IMAPFolder openReadWriteFolder(Store store, String folderName) throws MessagingException
    {
        IMAPFolder folder = (IMAPFolder) store.getFolder(folderName);

        folder.open(javax.mail.Folder.READ_WRITE);


        return folder;
    }

    /**
     * close(false) closes without expunging; a failure is logged and swallowed so the caller's
     * remaining cleanup still runs.
     */
    private void closeFolder(IMAPFolder openedFolder)
    {
        try
        {
            if ( openedFolder != null && openedFolder.isOpen() )
            {
                openedFolder.close(false);
            }
        }
        catch ( MessagingException e )
        {
            Timber.d(e, "Could not close folder");
        }
    }

    /**
     * Refreshes only the inbox field; the cached folder used by getCurrentFolder is not changed.
     */
    public IMAPFolder getInbox() throws MessagingException
    {
        inbox = openInbox(getConnectedStore());

        return inbox;
    }

    public String getUniqueIDFromMessage(Message message) throws NetworkOnMainThreadException, MessagingException
    {
        return String.valueOf(getUIDFromMessage(message));
    }

    /**
     * Asks the message's own folder, so the message must come from an IMAP folder.
     */
    public long getUIDFromMessage(Message message) throws NetworkOnMainThreadException, MessagingException
    {
        IMAPFolder emailFolder = (IMAPFolder) message.getFolder();

        return emailFolder.getUID(message);
    }

    /**
     * Opens folderName anew, replacing the cached folder, and the message must belong to that
     * folder.
     */
    public String getUniqueIDFromMessage(String folderName, Message message) throws NetworkOnMainThreadException, MessagingException
    {
        return String.valueOf(getFolder(folderName).getUID(message));
    }

    /**
     * A non-numeric uid throws NumberFormatException; JavaMail returns null when no message has
     * that UID.
     */
    public Message getMessageByUId(String folderName, String uid) throws MessagingException
    {
        return getFolder(folderName).getMessageByUID(Long.valueOf(uid));
    }

    /**
     * Each string is parsed to a long in order; JavaMail leaves a null entry for any UID that no
     * longer exists.
     */
    public Message[] getMessagesByUId(String folderName, ArrayList<String> uidList) throws MessagingException
    {
        long uids[] = new long[uidList.size()];

        for (int i = 0; i < uidList.size(); i++)
        {
            uids[i] = Long.valueOf(uidList.get(i));
        }
        return getFolder(folderName).getMessagesByUID(uids);
    }

    public List<Message> getMessages(Folder folder, long emailAccountId) throws MessagingException
    {
        return getMessages(folder, emailAccountId, 1);
    }

    /**
     * Stores the server's UIDNEXT before deciding. If it equals the stored value, nothing is
     * fetched; if the stored value is nonzero, everything from that UID up is fetched. On the
     * first sync (stored 0), results are paged by message number, newest first.
     */
    public List<Message> getMessages(Folder folder, long emailAccountId, int page) throws MessagingException
    {
        Message[] messageArray;

        // get our cached version
        IMAPFolder imapFolder = getFolder(folder.getFullName());

        // 1st get the highest UID needed
        long uidNext = getAppSettings().getUidNext(emailAccountId, folder.getFullName());
        long serverUIDNext = imapFolder.getUIDNext();

        getAppSettings().setUidNext(serverUIDNext, emailAccountId, folder.getFullName());

        if ( serverUIDNext != uidNext )
        {
            int messageCount = imapFolder.getMessageCount();

            // Uses the field directly; getAppSettings was called just before, so it is already
            // set.
            appSettings.setMessageCount(messageCount, emailAccountId, folder.getFullName());

            // not firstTime
            if ( uidNext != 0 )
            {
                // get the message starting at uidNext
                // -1 will give you all from that
                messageArray = imapFolder.getMessagesByUID(uidNext, -1);
            }
            else
            {
                // page the results
                if ( messageCount > (page * MAX_MESSAGES) )
                {
                    // if total count is 150
                    // 1st page start is 150
                    // 1st page end is 131
                    // 2nd page start is 130 etc...

                    int maxEnd = messageCount - ((page - 1) * MAX_MESSAGES);
                    // Worked example: 150 messages, page 2: maxEnd = 150 - 20 = 130, maxStart =
                    // 111, so messages 111 to 130 are fetched.
                    int maxStart = maxEnd - MAX_MESSAGES + 1;

                    messageArray = imapFolder.getMessages(maxStart, maxEnd);
                }
                else
                {
                    // Reached when the count fits within page*20, for example 30 messages on page
                    // 2, so the whole folder is returned.
                    messageArray = imapFolder.getMessages();
                }
            }
        }
        else
        {
            // nothing new
            messageArray = new Message[0];
        }

        // JavaMail returns messages in ascending order, so after reversing, the newest comes
        // first.
        List<Message> orderedMessages = getOrderedMessages(messageArray);

        // remember the newest inbox message uid
        if ( "INBOX".equals(folder.getName()) && page == 1 && orderedMessages.size() > 0 )
        {
            long lastUID;

            lastUID = getUIDFromMessage(orderedMessages.get(0));

            getAppSettings().setLastMessageUid(lastUID);
        }

        // The ordered list holds the same Message objects, so the batch fetch also fills what is
        // returned.
        fetchEmailContents(messageArray, imapFolder);

        //this is to keep local up to date with the mail server
        MailServerOperation.executeSingle(new UpdateOlderMessagesCallable(folder, emailAccountId, page), new DataApi.Callback<MessageList>() {

            @Override
            public void onSuccess(MessageList response)
            {
                // nothing
            }

            @Override
            public void onError(SmeException smeException)
            {
                super.onError(smeException);
            }
        });

        return orderedMessages;
    }

    /**
     * Always pages by message number, whatever UIDNEXT was stored, then removes local rows that
     * are missing from the page it fetched.
     */
    public List<Message> updateOlderMessages(Folder folder, long emailAccountId, int page) throws MessagingException
    {
        Message[] messageArray;

        // get our cached version
        IMAPFolder imapFolder = getFolder(folder.getFullName());

        // getUIDValidity retrieves the IMAP UIDValidity value for this folder.
        long uidValidity = imapFolder.getUIDValidity();
        int messageCount = imapFolder.getMessageCount();

        // page the results
        if ( messageCount > (page * MAX_MESSAGES) )
        {
            // if total count is 150
            // 1st page start is 150
            // 1st page end is 131
            // 2nd page start is 130 etc...

            int maxEnd = messageCount - ((page - 1) * MAX_MESSAGES);
            // For example, 150 messages on page 2 gives 111 to 130, as in getMessages.
            int maxStart = maxEnd - MAX_MESSAGES + 1;

            messageArray = imapFolder.getMessages(maxStart, maxEnd);
        }
        else if ( page > 1 && messageCount > ((page - 1) * MAX_MESSAGES) )
        {
            // the last page holds fewer than MAX_MESSAGES
            messageArray = imapFolder.getMessages(1, messageCount - ((page - 1) * MAX_MESSAGES));
        }
        else
        {
            // Covers page 1 of a folder of 20 or fewer messages, and any page past the end, such
            // as 45 messages on page 4.
            messageArray = imapFolder.getMessages();
        }

        fetchEmailContents(messageArray, imapFolder);

        MessageList messageList = new MessageList(getOrderedMessages(messageArray));

        // Must run right after getFolder above, because removeDeletedMessages reads UIDs through
        // the cached folder field.
        removeDeletedMessages(messageList, folder, emailAccountId, page);

        return messageList;
    }

    /**
     * Collects the new messages of a folder together with its message counts
     *
     * @param folder
     * @param emailAccount
     * @return
     * @throws MessagingException
     */
    public MessagesUpdate getMessagesUpdate(Folder folder, EmailAccount emailAccount) throws MessagingException
    {
        MessagesUpdate messagesUpdate = new MessagesUpdate();

        messagesUpdate.setEmailAccount(emailAccount);

        Message[] messageArray;
        // The baseline is the single last-UID value from AppSettings, set only by getMessages for
        // INBOX page 1, not one value per folder.
        IMAPFolder imapFolder = getFolder(folder.getFullName());
        int messageCount = imapFolder.getMessageCount();
        long lastMessageUid = getAppSettings().getLastMessageUid();

        if ( lastMessageUid != 0 )
        {
            // get the messages newer than lastMessageUid
            Message[] candidates = imapFolder.getMessagesByUID(lastMessageUid + 1, -1);
            List<Message> newerMessages = new ArrayList<Message>();

            for ( Message candidate : candidates )
            {
                if ( imapFolder.getUID(candidate) > lastMessageUid )
                {
                    newerMessages.add(candidate);
                }
            }

            messageArray = newerMessages.toArray(new Message[newerMessages.size()]);
        }
        else
        {
            // page the results
            if ( messageCount > MAX_MESSAGES )
            {
                int messageCount1 = imapFolder.getMessageCount();

                // On the first run, takes the newest 20, for example messages 131 to 150 out of
                // 150.
                messageArray = imapFolder.getMessages(messageCount1 - MAX_MESSAGES + 1, messageCount1);
            }
            else
            {
                messageArray = imapFolder.getMessages();
            }
        }

        // Reversed before the fetch; both refer to the same Message objects.
        List<Message> orderedMessages = getOrderedMessages(messageArray);

        fetchEmailContents(messageArray, imapFolder);

        //this is to keep local up to date with the mail server
        MailServerOperation.executeSingle(new UpdateOlderMessagesCallable(folder, emailAccount.getId(), 1), new DataApi.Callback<MessageList>() {

            @Override
            public void onSuccess(MessageList response)
            {
                // nothing
            }

            @Override
            public void onError(SmeException smeException)
            {
                super.onError(smeException);
            }
        });

        int newMessageCount = orderedMessages.size();
        // The unread count comes from the server for the whole folder, not just the new messages.
        int unreadMessageCount = imapFolder.getUnreadMessageCount();

        messagesUpdate.setNewMessageCount(newMessageCount);
        messagesUpdate.setUnreadMessageCount(unreadMessageCount);

        messagesUpdate.setNewMessageList(new MessageList(orderedMessages));

        return messagesUpdate;
    }


    /**
     * Copies the array first so the caller's array keeps its order; for example [m1, m2, m3]
     * becomes [m3, m2, m1].
     */
    public List<Message> getOrderedMessages(Message[] messageArray)
    {
        List<Message> orderedMessageList = new ArrayList<Message>(Arrays.asList(messageArray));

        // reverse
        Collections.reverse(orderedMessageList);

        return orderedMessageList;
    }

    /**
     * One batched FETCH loads UID, content info, envelope, flags and the Subject and Recipients
     * headers, so later getters avoid one round trip per message; the folder must be open.
     */
    public void fetchEmailContents(Message[] messageArray, javax.mail.Folder folder) throws MessagingException
    {
        // This is the MessageCard Info so far
        FetchProfile fetchProfile = new FetchProfile();
        fetchProfile.add(UIDFolder.FetchProfileItem.UID);
        fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
        fetchProfile.add(FetchProfile.Item.ENVELOPE);
        fetchProfile.add(FetchProfile.Item.FLAGS);
        fetchProfile.add("Subject");
        fetchProfile.add("Recipients");

        folder.fetch(messageArray, fetchProfile);
    }

    /**
     * Stores the uid of the message as the folder's last uid
     *
     * @param message
     * @param folder
     * @throws MessagingException
     */
    public void updateFolderLastUId(Message message, Folder folder) throws MessagingException
    {
        // The UID is read from the message's own folder and stored synchronously through the
        // provider.
        EmailApi.updateFolderLastUidSynchronous(folder, getUniqueIDFromMessage(message), getContentResolver());
    }

    /**
     * Remove deleted messages from our datastore
     *
     * @param keepMessages
     * @param folder
     * @param emailAccountId
     * @param page
     * @return
     * @throws MessagingException
     */
    public int removeDeletedMessages(List<Message> keepMessages, Folder folder, long emailAccountId, int page) throws MessagingException
    {
        // return ContentResolver.delete int
        int result = 0;

        // build the sql
        EmailSelectionCustom emailSelection = new EmailSelectionCustom();

        emailSelection.emailAccountId(emailAccountId).and().folderId(folder.getId());

        if ( keepMessages.size() > 0 )
        {
            emailSelection.and().openParen();
        }


        String maxUid = null;
        String minUid = null;
        String currentUid = null;
        Iterator<Message> messageIterator = keepMessages.iterator();

        // NOT ([uniqueidentifier] = 19040 OR [uniqueidentifier] = 19012 OR [uniqueidentifier] = 18949...)
        while ( messageIterator.hasNext() )
        {
            Message message = messageIterator.next();

            // UIDs are read through the cached folder field, so the messages must belong to the
            // folder getFolder opened last.
            currentUid = String.valueOf(this.folder.getUID(message));

            emailSelection.uniqueidentifierNot(currentUid);

            if ( maxUid == null )
            {
                maxUid = currentUid;
            }

            // The minimum is known only at the last element, so the range below is appended
            // exactly once, after the last inequality.
            if ( messageIterator.hasNext() )
            {
                emailSelection.and();

            }
            else
            {
                // if has no next this is minimum
                minUid = currentUid;
            }

            // we now have the highest and lowest
            if ( maxUid != null && minUid != null )
            {
                emailSelection.and();

                // Example: UIDs 19040, 19012, 18949 on page 2 give not-equal to each AND between
                // 18949 and 19040; on page 1 the condition becomes uid above 18949, so newer local
                // rows are pruned too.
                if ( page == 1 )
                {
                    emailSelection.uniqueidentifierGreaterThan(minUid);
                }
                else
                {
                    emailSelection.uniqueidentifierBetween(minUid, maxUid);
                }

            }
        }

        if ( keepMessages.size() > 0 )
        {
            emailSelection.closeParen();
        }

        // Returns the number of rows the ContentResolver deleted.
        result = emailSelection.delete(getContentResolver());

        return result;
    }

    /**
     * Page 1; see getMessages for the UIDNEXT logic.
     */
    public MessageList getMessageList(Folder folder, long emailAccountId) throws MessagingException
    {
        return new MessageList(getMessages(folder, emailAccountId));
    }

    public MessageList getMessageList(Folder folder, long emailAccountId, int page) throws MessagingException
    {
        return new MessageList(getMessages(folder, emailAccountId, page));
    }

    /**
     * Only copies; when the target does not exist, nothing happens and no error is raised. Removal
     * from the source is left to the callers.
     */
    public void moveMessage(Message message, IMAPFolder from, IMAPFolder to) throws MessagingException
    {
        if ( to.exists() )
        {
            from.copyMessages(new Message[]{message}, to);
        }
    }

    public void moveMessage(Message[] messages, IMAPFolder from, IMAPFolder to) throws MessagingException
    {
        if ( to.exists() )
        {
            from.copyMessages(messages, to);
        }
    }

    /**
     * Works on a read-write handle of the current folder, so getFolder must have been called
     * first.
     */
    public void moveMessage(String messageUid, Folder to) throws MessagingException
    {
        IMAPFolder from = getReadWriteFolder();
        Message message = from.getMessageByUID(Long.valueOf(messageUid));

        // Clears DELETED before the copy, because copied messages keep their flags and the copy
        // would otherwise arrive marked deleted.
        message.setFlag(Flags.Flag.DELETED, false);

        IMAPFolder toFolder = getReadWriteFolder(to.getFullName());

        // makes a copy
        moveMessage(message, from, toFolder);

        // This marks it but won't remove until we call from.expunge();
        try {

            // A message that is already gone raises MessageRemovedException, which is ignored
            // here.
            message.setFlag(Flags.Flag.DELETED, true);

        }catch (MessageRemovedException e){
            //do nothing
        }

        // Expunge removes the source message marked above before both handles are closed.
        from.expunge();

        closeFolder(toFolder);
        closeFolder(from);
    }

    /**
     * UIDs with no message are skipped; the rest are copied to the target in one call.
     */
    public void moveMessage(ArrayList<String> messageUid, Folder to) throws MessagingException
    {

        ArrayList<Message> messageList = new ArrayList<Message>();

        IMAPFolder from = getReadWriteFolder();

        for ( String uid : messageUid )
        {
            Message message = from.getMessageByUID(Long.valueOf(uid));

            if ( message == null )
            {
                continue;
            }

            message.setFlag(Flags.Flag.DELETED, false);

            messageList.add(message);
        }

        // Makes a copy
        IMAPFolder toFolder = getReadWriteFolder(to.getFullName());
        moveMessage(messageList.toArray(new Message[messageList.size()]), from, toFolder);

        for ( Message message : messageList )
        {
            try
            {
                message.setFlag(Flags.Flag.DELETED, true);
            }
            catch ( MessageRemovedException e1 )
            {
                // A message already removed is printed and skipped so the others still get
                // flagged.
                e1.printStackTrace();
            }
        }

        from.expunge();

        closeFolder(toFolder);
        closeFolder(from);
    }

    // move to device trash folder
    // Will remove flags on the inbox and apply to the trash
    public void moveMessageToTrash(String messageUid) throws MessagingException
    {
        // get trash folder
        Folder folder = new Folder();

        // Fallback used when the provider has no TRASH folder for the current account; note the
        // account id comes from AppSettings, not emailSettings.
        folder.setType(FolderType.TRASH);
        folder.setName("Trash");
        folder.setFullName("Trash");

        // query storage
        FolderSelection folderSelection = new FolderSelection();

        folderSelection.type(FolderType.TRASH).and().emailAccountId(getAppSettings().getCurrentEmailAccountId());

        FolderCursor cursor = folderSelection.query(getContentResolver());

        if ( cursor.moveToFirst() )
        {
            folder = new Folder(cursor);
        }

        cursor.close();

        IMAPFolder from = getReadWriteFolder();
        Message message = from.getMessageByUID(Long.valueOf(messageUid));

        // When the source folder's name contains "trash" in any letter case, the copy is skipped
        // and the message is only flagged and expunged, so deleting from trash is final.
        if ( from.getFullName().toLowerCase().contains("trash") == false )
        {
            IMAPFolder trashFolder = getReadWriteFolder(folder.getFullName());
            moveMessage(message, from, trashFolder);
            closeFolder(trashFolder);
        }

        try
        {
            // A message already removed raises MessageRemovedException, which the empty catch
            // ignores.
            message.setFlag(Flags.Flag.DELETED, true);

        }
        catch ( MessageRemovedException e )
        {

        }

        from.expunge();

        closeFolder(from);
    }

    public void moveMessageToTrash(ArrayList<String> messageUid) throws MessagingException
    {

        // get trash folder
        Folder folder = new Folder();

        folder.setType(FolderType.TRASH);
        folder.setName("Trash");
        folder.setFullName("Trash");

        // query storage
        FolderSelection folderSelection = new FolderSelection();

        // Same trash lookup as the single-UID version above.
        folderSelection.type(FolderType.TRASH).and().emailAccountId(getAppSettings().getCurrentEmailAccountId());

        FolderCursor cursor = folderSelection.query(getContentResolver());

        if ( cursor.moveToFirst() )
        {
            folder = new Folder(cursor);
        }

        cursor.close();

        IMAPFolder from = getReadWriteFolder();
        ArrayList<Message> messageList = new ArrayList<Message>();

        for ( String uid : messageUid )
        {
            Message message = from.getMessageByUID(Long.valueOf(uid));

            // UIDs with no message are dropped so the copy and flag loops see only messages that
            // exist.
            if ( message != null )
            {
                messageList.add(message);
            }
        }

        // Same rule as the single-UID version: a source whose name contains "trash" skips the
        // copy.
        if ( from.getFullName().toLowerCase().contains("trash") == false )
        {
            IMAPFolder trashFolder = getReadWriteFolder(folder.getFullName());
            moveMessage(messageList.toArray(new Message[messageList.size()]), from, trashFolder);
            closeFolder(trashFolder);
        }

        for ( Message message : messageList )
        {
            try
            {
                message.setFlag(Flags.Flag.DELETED, true);
            }
            catch ( MessageRemovedException e )
            {
                Timber.d(e, "Message already removed");
            }
        }


        from.expunge();

        closeFolder(from);
    }

    public EmailSettings getEmailSettings()
    {
        return emailSettings;
    }

    /**
     * Does not drop the session or store; use init to connect with different settings.
     */
    public void setEmailSettings(EmailSettings emailSettings)
    {
        this.smeFolder = smeFolder;
        this.emailSettings = emailSettings;
    }

    /**
     * Fetched once from the application and kept for this instance's lifetime; reset does not
     * clear it.
     */
    private AppSettings getAppSettings()
    {
        if ( appSettings == null )
        {
            appSettings = SecureMyEmailApplication.getInstance().getAppSettings();
        }

        return appSettings;
    }

    /**
     * Falls back in order: cached value, the inbox of the folder list, the account's inbox from
     * the database, then an EmptyFolder, so it never returns null; the result is cached.
     */
    public Folder getSmeFolder()
    {
        if ( smeFolder == null && smeFolderList != null )
        {
            smeFolder = smeFolderList.getInboxFolder();
        }

        if ( smeFolder == null && emailSettings != null )
        {
            smeFolder = DbUtil.getFolderSynchronous(getContentResolver(), emailSettings.getEmailAccountId(), FolderType.INBOX);
        }

        if ( smeFolder == null )
        {
            smeFolder = new EmptyFolder();
        }


        return smeFolder;
    }

    public void setSmeFolder(Folder smeFolder)
    {
        this.smeFolder = smeFolder;
    }

    private ContentResolver getContentResolver()
    {
        return SecureMyEmailApplication.getInstance().getContentResolver();
    }

    /**
     * Finds the local row by name, full name and account, and inserts one when none exists;
     * emailSettings must be set.
     */
    public Folder parseSmeFolder(javax.mail.Folder javaMailFolder)
    {
        Folder smeFolder;

        FolderCursor folderCursor = new FolderSelection()
                .name(javaMailFolder.getName())
                .and()
                .fullName(javaMailFolder.getFullName())
                .and()
                .emailAccountId(getEmailSettings().getEmailAccountId()).query(getContentResolver());

        if ( folderCursor.moveToFirst() == true )
        {
            smeFolder = new Folder(folderCursor);
        }
        else
        {
            smeFolder = new Folder(javaMailFolder);

            // The new row's id is parsed from the URI that the insert returns.
            smeFolder.setId(ContentUris.parseId(smeFolder.getContentValues().insert(getContentResolver())));
        }

        // Closed on both paths, after the found row has been read into a Folder.
        folderCursor.close();

        return smeFolder;
    }

    public void setSmeFolderList(FolderList smeFolderList)
    {
        this.smeFolderList = smeFolderList;
    }

    public FolderList getSmeFolderList()
    {
        return smeFolderList;
    }

    public Message addMessageToFolder(Message message, String folderName) throws MessagingException
    {
        // Opens a fresh read-write handle and appends the message to it; that handle is left open.
        IMAPFolder folder = openReadWriteFolder(getConnectedStore(), folderName);

        Message messages[] = folder.addMessages(new Message[]{message});

        // Returns the first appended message, or null when the server returned none.
        if ( messages.length > 0 )
        {
            return messages[0];
        }

        return null;
    }

}
