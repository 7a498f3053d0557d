/*
 * Writes a FolderList into an Android Parcel and rebuilds it using Parceler's IdentityCollection,
 * so an object already written in the same pass is sent again only as its identity number. write
 * first emits that identity, then five nullable folder indexes as a flag plus a value, then the
 * folder count and each Folder through Folder$$Parcelable.write with the same identity map. read
 * has to take the values in exactly that order: trash, sent, inbox, archive, drafts, then folders.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, so back-references only reach
 * objects within one top-level parcel.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FolderList$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.FolderList>
{

    private com.bellano.dorvono.model.FolderList folderList;

    public FolderList$$Parcelable(com.bellano.dorvono.model.FolderList wrappedFolderList) {
        folderList = wrappedFolderList;
    }

    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(folderList, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bellano.dorvono.model.FolderList source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its identity
        // number is written and nothing else.
        int identity = identityMap .getKey(source);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(source));
            // -1 marks a null index, 1 precedes a present value
            if (source.trashIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.trashIndex);
            }
            if (source.sentIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.sentIndex);
            }
            if (source.inboxIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.inboxIndex);
            }
            if (source.archiveIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.archiveIndex);
            }
            if (source.draftsIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.draftsIndex);
            }
            // A null list is written as count -1 so read restores null, while an empty list writes
            // 0 and comes back as an empty ArrayList.
            if (source.folderArrayList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(source.folderArrayList.size());
                for (com.bellano.dorvono.model.Folder folder : source.folderArrayList) {
                    // Passing the shared identity map means a Folder reached twice in one pass is
                    // written in full only once.
                    com.bellano.dorvono.model.Folder$$Parcelable.write(folder, parcel, flags, identityMap);
                }
            }
        }
    }

    public com.bellano.dorvono.model.FolderList getParcel() {
        return folderList;
    }

    public static com.bellano.dorvono.model.FolderList read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity already in the map is a back-reference to an object built earlier in this
        // pass, so no fields follow it in the parcel.
        if (identityMap .containsKey(identity)) {
            // A reserved entry has no finished object behind it, so the reference cannot be
            // resolved and reading stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bellano.dorvono.model.FolderList) identityMap .get(identity);
        } else {
            // The new instance is registered before its folders are read, then stored again under
            // the written identity once all fields are filled.
            int reservedIdentity = identityMap .reserve();
            com.bellano.dorvono.model.FolderList result = new com.bellano.dorvono.model.FolderList();
            identityMap .put(reservedIdentity, result);
            // The flag is read first and the value only when the flag is not negative, so a null
            // index uses one int and a present one uses two; for example the ints 1, 3 give index
            // 3.
            result.trashIndex = parcel .readInt() < 0 ? null : parcel .readInt();
            result.sentIndex = parcel .readInt() < 0 ? null : parcel .readInt();
            result.inboxIndex = parcel .readInt() < 0 ? null : parcel .readInt();
            result.archiveIndex = parcel .readInt() < 0 ? null : parcel .readInt();
            result.draftsIndex = parcel .readInt() < 0 ? null : parcel .readInt();
            // This mirrors the count written above: -1 gives a null list, and 2 leads to two
            // Folder reads from the same parcel.
            int folderCount = parcel .readInt();
            java.util.ArrayList<com.bellano.dorvono.model.Folder> folders;
            if (folderCount < 0) {
                folders = null;
            } else {
                folders = new java.util.ArrayList<com.bellano.dorvono.model.Folder>(folderCount);
                for (int index = 0; index < folderCount; index++) {
                    com.bellano.dorvono.model.Folder folder = com.bellano.dorvono.model.Folder$$Parcelable.read(parcel, identityMap);
                    folders.add(folder);
                }
            }
            result.folderArrayList = folders;
            // Storing the result under the identity read from the parcel lets later
            // back-references in this pass return this same object.
            identityMap .put(identity, result);
            return result;
        }
    }

    public static final android.os.Parcelable.Creator<com.bellano.dorvono.model.FolderList$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bellano.dorvono.model.FolderList$$Parcelable>() {

        public com.bellano.dorvono.model.FolderList$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel is read with a new identity map, matching the fresh one used
            // in writeToParcel.
            return new com.bellano.dorvono.model.FolderList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.bellano.dorvono.model.FolderList$$Parcelable[] newArray(int size) {
            return new com.bellano.dorvono.model.FolderList$$Parcelable[size];
        }
    };

}
