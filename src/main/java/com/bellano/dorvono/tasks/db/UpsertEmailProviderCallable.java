/*
 * Stores email provider data from a list of responses in the content provider as one batch. For
 * each response, call queues inserts for the provider, its instructions, its domains and its
 * servers when a database lookup finds no stored row, then join rows linking domains to servers.
 * After all responses are processed, it runs the queued operations together and returns true. A
 * row not yet stored is referred to by a ForeignKeyReference holding the index of its queued
 * insert, which is resolved as a back reference when the batch runs. A stored row is never
 * changed; only its id is taken.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.CursorWrapper;
import android.os.RemoteException;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.dbhelper.ForeignKeyReference;
import com.bellano.dorvono.model.emailproviders.EmailProviderDomain;
import com.bellano.dorvono.model.emailproviders.EmailProviderInstruction;
import com.bellano.dorvono.model.emailproviders.EmailProviderProvider;
import com.bellano.dorvono.model.emailproviders.EmailProviderServer;
import com.bellano.dorvono.network.responses.EmailProviderResponse;
import com.bellano.dorvono.provider.custom.tables.emailproviderdomain.EmailProviderDomainCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailproviderinstruction.EmailProviderInstructionCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailproviderprovider.EmailProviderProviderCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailproviderserver.EmailProviderServerCursorCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainSelection;
import com.bellano.dorvono.provider.generated.emailproviderdomainserver.EmailProviderDomainServerContentValues;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionSelection;
import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderSelection;
import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerSelection;

import java.util.ArrayList;

public class UpsertEmailProviderCallable extends BaseContentProviderCallable<Boolean> {

    private ArrayList<EmailProviderResponse> emailProviderResponseArrayList;

    public UpsertEmailProviderCallable(Context context, ArrayList<EmailProviderResponse> emailProviderResponseArrayList) {
        super(context);
        this.emailProviderResponseArrayList = emailProviderResponseArrayList;
    }

    public UpsertEmailProviderCallable(ContentResolver contentResolver, ArrayList<EmailProviderResponse> emailProviderResponseArrayList) {
        super(contentResolver);
        this.emailProviderResponseArrayList = emailProviderResponseArrayList;
    }

    /**
     * Nothing is written until every response has queued its operations, so an exception raised
     * while queueing leaves the database untouched by this call.
     */
    @Override
    public Boolean call() throws Exception {
        for(EmailProviderResponse emailProviderResponse: emailProviderResponseArrayList) {
            upsertEmailProvider(emailProviderResponse);
        }
        runOperations(contentResolver, contentProviderOperations);
        return true;
    }

    /**
     * The domains and servers of one response are each upserted first, so that every domain/server
     * pair can be linked afterwards by either a stored id or a back reference.
     */
    private void upsertEmailProvider(EmailProviderResponse emailProviderResponse)
            throws RemoteException, OperationApplicationException, SmeException {
        upsertEmailProviderProviders(emailProviderResponse.getEmailProviderProvider());
        ArrayList<ForeignKeyReference> emailProviderDomainIds = new ArrayList<>();
        ArrayList<ForeignKeyReference> emailProviderServerIds = new ArrayList<>();
        for(EmailProviderDomain emailProviderDomain : emailProviderResponse.getEmailProviderDomainList()) {
            emailProviderDomainIds.add(upsertEmailProviderDomain(emailProviderDomain));
        }
        for(EmailProviderServer emailProviderServer : emailProviderResponse.getEmailProviderServerList()){
            emailProviderServerIds.add(upsertEmailProviderServer(emailProviderServer));
        }
        // Every domain is paired with every server of the same response. For example, 2 domains
        // and 3 servers give 6 pairs to consider.
        for(ForeignKeyReference emailProviderDomainId : emailProviderDomainIds) {
            for(ForeignKeyReference emailProviderServerId : emailProviderServerIds) {
                upsertEmailProviderDomainServer(emailProviderDomainId, emailProviderServerId);
            }
        }
    }

    /**
     * The provider is matched by name. If found, only its id is taken; otherwise an insert is
     * queued, with its back reference equal to the list size just before it is added. Its
     * instructions are processed either way.
     */
    private ForeignKeyReference upsertEmailProviderProviders(EmailProviderProvider emailProviderProvider)
            throws RemoteException, OperationApplicationException, SmeException {
        ForeignKeyReference objectId = new ForeignKeyReference();

        final EmailProviderProviderSelection where = new EmailProviderProviderSelection();
        where.name(emailProviderProvider.getName());

        CursorWrapper cursorWrapper = where.query(contentResolver);
        if(cursorWrapper.moveToFirst()) {
            EmailProviderProviderCursorCustom emailProviderProviderCursor
                    = new EmailProviderProviderCursorCustom(cursorWrapper);
            EmailProviderProvider dbEmailProviderProvider
                    = new EmailProviderProvider(emailProviderProviderCursor);
            objectId.setObjectIdValue(dbEmailProviderProvider.getId());
        } else {
            AbstractContentValues contentValues = emailProviderProvider.getContentValues();
            ContentProviderOperation contentProviderOperation = ContentProviderOperation
                    .newInsert(contentValues.uri())
                    .withValues(contentValues.values())
                    .build();
            objectId.setBackReferenceValue(contentProviderOperations.size());
            contentProviderOperations.add(contentProviderOperation);
        }
        cursorWrapper.close();

        // Each instruction is upserted on its own, matched by server id; no link to the provider
        // row is queued here.
        for(EmailProviderInstruction emailProviderInstruction : emailProviderProvider.getInstructions()) {
            upsertEmailProviderInstruction(emailProviderInstruction);
        }

        return objectId;
    }

    /**
     * Matched by server id. A stored instruction keeps its values; an unknown one gets an insert
     * queued at the index recorded as its back reference.
     */
    private ForeignKeyReference upsertEmailProviderInstruction(EmailProviderInstruction emailProviderInstruction)
            throws RemoteException, OperationApplicationException, SmeException {
        ForeignKeyReference objectId = new ForeignKeyReference();

        final EmailProviderInstructionSelection where = new EmailProviderInstructionSelection();
        where.serverId(emailProviderInstruction.getServerId());

        CursorWrapper cursorWrapper = where.query(contentResolver);
        if(cursorWrapper.moveToFirst()) {
            EmailProviderInstructionCursorCustom emailProviderInstructionCursor
                    = new EmailProviderInstructionCursorCustom(cursorWrapper);
            EmailProviderInstruction dbEmailProviderInstruction
                    = new EmailProviderInstruction(emailProviderInstructionCursor);
            objectId.setObjectIdValue(dbEmailProviderInstruction.getId());
        } else {
            AbstractContentValues contentValues = emailProviderInstruction.getContentValues();
            ContentProviderOperation contentProviderOperation = ContentProviderOperation
                    .newInsert(contentValues.uri())
                    .withValues(contentValues.values())
                    .build();
            objectId.setBackReferenceValue(contentProviderOperations.size());
            contentProviderOperations.add(contentProviderOperation);
        }
        cursorWrapper.close();

        return objectId;
    }

    /**
     * Matched by name. The lookup sees only rows already in the database, not inserts queued
     * earlier in this batch, so the same unknown name appearing twice queues two inserts.
     */
    private ForeignKeyReference upsertEmailProviderDomain(EmailProviderDomain emailProviderDomain) {
        ForeignKeyReference objectId = new ForeignKeyReference();

        final EmailProviderDomainSelection where = new EmailProviderDomainSelection();
        where.name(emailProviderDomain.getName());

        CursorWrapper cursorWrapper = where.query(contentResolver);
        if(cursorWrapper.moveToFirst()) {
            EmailProviderDomainCursorCustom emailProviderDomainCursor
                    = new EmailProviderDomainCursorCustom(cursorWrapper);
            EmailProviderDomain dbEmailProviderDomain
                    = new EmailProviderDomain(emailProviderDomainCursor);
            objectId.setObjectIdValue(dbEmailProviderDomain.getId());
        } else {
            AbstractContentValues contentValues = emailProviderDomain.getContentValues();
            ContentProviderOperation.Builder insertOperation = ContentProviderOperation
                    .newInsert(contentValues.uri())
                    .withValues(contentValues.values());
            // The back reference is recorded before the add, so it equals the index the insert
            // takes in the list.
            objectId.setBackReferenceValue(contentProviderOperations.size());
            ContentProviderOperation contentProviderOperation = insertOperation.build();
            contentProviderOperations.add(contentProviderOperation);
        }
        cursorWrapper.close();

        return objectId;
    }

    /**
     * Matched by server id, with the same rule as domains: only stored rows are found, and a new
     * server gets the index of its queued insert.
     */
    private ForeignKeyReference upsertEmailProviderServer(EmailProviderServer emailProviderServer){
        ForeignKeyReference objectId = new ForeignKeyReference();

        final EmailProviderServerSelection where = new EmailProviderServerSelection();
        where.serverId(emailProviderServer.getServerId());

        CursorWrapper cursorWrapper = where.query(contentResolver);
        if(cursorWrapper.moveToFirst()) {
            EmailProviderServerCursorCustom emailProviderServerCursor
                    = new EmailProviderServerCursorCustom(cursorWrapper);
            EmailProviderServer dbEmailProviderServer
                    = new EmailProviderServer(emailProviderServerCursor);
            objectId.setObjectIdValue(dbEmailProviderServer.getId());
        } else {
            AbstractContentValues contentValues = emailProviderServer.getContentValues();
            ContentProviderOperation.Builder insertOperation = ContentProviderOperation
                    .newInsert(contentValues.uri())
                    .withValues(contentValues.values());
            objectId.setBackReferenceValue(contentProviderOperations.size());
            ContentProviderOperation contentProviderOperation = insertOperation.build();
            contentProviderOperations.add(contentProviderOperation);
        }
        cursorWrapper.close();

        return objectId;
    }

    private void upsertEmailProviderDomainServer(ForeignKeyReference emailProviderDomainId,
                                                 ForeignKeyReference emailProviderServerId) {
        // A join row is queued only when the domain or the server is a pending insert; when both
        // were found in the database, nothing is queued for the pair. For example, a new domain
        // with 3 stored servers queues 3 join rows.
        if(emailProviderDomainId.hasBackReference() || emailProviderServerId.hasBackReference()) {
            AbstractContentValues<EmailProviderDomainServerContentValues> contentValues = new EmailProviderDomainServerContentValues();
            final ContentProviderOperation.Builder insertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            if (emailProviderDomainId.hasBackReference()) {
                // Back-reference indices are cast to int for withValueBackReference; stored ids
                // are written as plain values.
                insertOperation.withValueBackReference("email_provider_domain_id", (int) emailProviderDomainId.getValue());
            } else {
                insertOperation.withValue("email_provider_domain_id", emailProviderDomainId.getValue());
            }
            if (emailProviderServerId.hasBackReference()) {
                insertOperation.withValueBackReference("email_provider_server_id", (int) emailProviderServerId.getValue());
            } else {
                insertOperation.withValue("email_provider_server_id", emailProviderServerId.getValue());
            }
            ContentProviderOperation operation = insertOperation.build();
            contentProviderOperations.add(operation);
        }
    }

}
