package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.dbhelper.ForeignKeyReference;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.folder.FolderSelectionCustom;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;

import java.util.List;

//TODO -it would bee nice if this could accept and array of EmailAccounts as a param
public class UpsertEmailFoldersInDatabaseCallable extends BaseContentProviderCallable<FolderList>
{

    private FolderList folderList;
    private EmailAccount emailAccount;

    public UpsertEmailFoldersInDatabaseCallable(Context context, FolderList folderList, EmailAccount emailAccount)
    {
        super(context);
        this.folderList = folderList;
        this.emailAccount = emailAccount;
    }


    @Override
    public FolderList call() throws Exception
    {
        return upsertEmailFolders();
    }


    public FolderList upsertEmailFolders() throws Exception
    {
        for (Folder folder : folderList.getFolderArrayList())
        {
            folder.setEmailAccountId(emailAccount.getId());
            folder.setEmailAccountServerId(emailAccount.getSmeEmailAccountId());
            // see upsertFolder() for contentProviderOperation processing
            upsertFolder(folder);
        }
        //run the operations
        runOperations(contentResolver, contentProviderOperations);

        FolderSelection finalFolderSelection = new FolderSelection();
        finalFolderSelection.emailAccountId(emailAccount.getId());
        finalFolderSelection.orderBy("full_name ASC");

        FolderCursor finalCursor = finalFolderSelection.query(contentResolver, null);

        FolderList testFolders = new FolderList();

        while (finalCursor != null && finalCursor.moveToNext())
        {
            testFolders.addFolder(new Folder(finalCursor));
        }
        if (finalCursor != null)
        {
            finalCursor.close();
        }

        //To see if any folders were deleted in the backend and deleted locally
        testFolders.getFolderArrayList().retainAll(this.folderList.getFolderArrayList());
        removeDeletedFolders(testFolders.getFolderArrayList());

        return testFolders;
    }


    private void removeDeletedFolders(List<Folder> testFolders) throws RemoteException, OperationApplicationException, SmeException
    {
        contentProviderOperations.clear();
        FolderSelectionCustom deleteSelection = new FolderSelectionCustom();

        int intermediateSize = testFolders.size();
        long[] folderIds = new long[intermediateSize];

        for (int i = 0; i < testFolders.size(); i++)
        {
            folderIds[i] = testFolders.get(i).getId();
        }

        deleteSelection.emailAccountId(emailAccount.getId());

        if (intermediateSize > 0)
        {
            deleteSelection.and();
            deleteSelection.idNot(folderIds);
        }

        ContentProviderOperation deleteFolderOperations = ContentProviderOperation.newDelete(FolderColumns.CONTENT_URI).withSelection(deleteSelection.sel(), deleteSelection.args()).build();

        contentProviderOperations.add(deleteFolderOperations);

        runOperations(contentResolver, contentProviderOperations);
    }


    private ForeignKeyReference upsertFolder(Folder folder)
    {
        ForeignKeyReference foreignKeyReference = new ForeignKeyReference();

        //Select any previous folder with this folder's name
        FolderSelection folderSelection = new FolderSelection();
        folderSelection.emailAccountId(emailAccount.getId());
        folderSelection.and();
        folderSelection.name(folder.getName());
        folderSelection.and();
        folderSelection.fullName(folder.getFullName());

        // one cursor for the lookup and evaluation of whether to update or insert
        FolderCursor cursor = folderSelection.query(contentResolver);

        // another cursor for setting the parentId on the folder
        // only getting list of folders (not parents)
        FolderContentValues foo = folder.getContentValues();
        foo.putEmailAccountId(emailAccount.getId());
        if (folder.getParent() != null)
        {
            FolderSelection parentFolderSelection = new FolderSelection();
            parentFolderSelection.emailAccountId(emailAccount.getId()).and().name(folder.getParent().getName()).and().fullName(folder.getParentName());

            FolderCursor parentCursor = parentFolderSelection.query(contentResolver);
            if (parentCursor.moveToFirst())
            {
                //sets the parentId of the folder
                folder.setParentId(parentCursor.getId());
            }
            parentCursor.close();
        }

        if (!cursor.moveToFirst())
        {
            //insert
            ContentProviderOperation operation = ContentProviderOperation.newInsert(foo.uri()).withValues(foo.values()).build();
            foreignKeyReference.setBackReferenceValue(contentProviderOperations.size());
            contentProviderOperations.add(operation);

        }
        else
        {
            Folder oldFolder = new Folder(cursor);
            if (oldFolder.needsUpdate(folder))
            {
                //update
                if (cursor.getType() != null)
                {
                    foo.putType(cursor.getType());
                }

                ContentProviderOperation operation = ContentProviderOperation.newUpdate(foo.uri()).withSelection(folderSelection.sel(), folderSelection.args()).withValues(foo.values()).build();
                foreignKeyReference.setObjectIdValue(cursor.getId());
                contentProviderOperations.add(operation);
            }
        }
        cursor.close();
        return foreignKeyReference;
    }
}
