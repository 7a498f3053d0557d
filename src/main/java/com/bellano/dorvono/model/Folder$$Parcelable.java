/*
 * Converts a Folder, including its parent chain and child tree, to and from an Android Parcel with
 * the Parceler runtime. The static write and read call themselves for the parent and the children
 * and share one IdentityCollection per parcel. As a result, each distinct object is written once
 * and is referenced by key after that. Field order in write and read must match exactly, and
 * EmptyFolder$$Parcelable uses the same layout.
 */
package com.bellano.dorvono.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Folder$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.Folder>
{

    private com.bellano.dorvono.model.Folder folder$$0;
    /**
     * Each createFromParcel starts a new IdentityCollection, so identity sharing never spans
     * separate parcels.
     */
    public final static Parcelable.Creator<Folder$$Parcelable> CREATOR = new Creator<Folder$$Parcelable>() {


        @Override
        public Folder$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new Folder$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Folder$$Parcelable[] newArray(int size) {
            return new Folder$$Parcelable[size] ;
        }

    }
    ;

    public Folder$$Parcelable(com.bellano.dorvono.model.Folder folder$$2) {
        folder$$0 = folder$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(folder$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * For a folder A with a child B whose parent is A: A gets a new key and its record, then B's
     * record writes A again only as A's key, which ends the cycle.
     */
    public static void write(com.bellano.dorvono.model.Folder folder$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(folder$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        }  else {
            parcel$$2.writeInt(identityMap$$1.put(folder$$1));
            // The parent goes first, so an unvisited parent's whole record, and its ancestors'
            // records, are nested ahead of this folder's own fields.
            write(folder$$1.parent, parcel$$2, flags, identityMap$$1);
            if (folder$$1.emailAccountId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(folder$$1.emailAccountId);
            }
            parcel$$2.writeString(folder$$1.parentName);
            // -1 marks null children; otherwise the size comes before the records, and 0 is an
            // empty list.
            if (folder$$1.children == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(folder$$1.children.size());
                for (com.bellano.dorvono.model.Folder folder : folder$$1.children) {
                    write(folder, parcel$$2, flags, identityMap$$1);
                }
            }
            parcel$$2.writeLong(folder$$1.dbId);
            parcel$$2.writeString(folder$$1.name);
            parcel$$2.writeString(folder$$1.fullName);
            parcel$$2.writeString(folder$$1.lastUid);
            if (folder$$1.emailAccountServerId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(folder$$1.emailAccountServerId);
            }
            // FolderType is stored by constant name and restored with Enum.valueOf, which throws
            // for a name the enum does not contain.
            if (folder$$1.type == null) {
                parcel$$2 .writeString(null);
            } else {
                parcel$$2 .writeString(folder$$1 .type.name());
            }
            if (folder$$1.parentId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(folder$$1.parentId);
            }
            parcel$$2.writeInt(folder$$1.folderLevel);
        }
    }

    @Override
    public com.bellano.dorvono.model.Folder getParcel() {
        return folder$$0;
    }

    public static com.bellano.dorvono.model.Folder read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$3 .readInt();
        // A key seen before returns the existing object; if that key is still reserved, the object
        // is still being built and reading stops with ParcelerRuntimeException.
        if (identityMap$$2.containsKey(identity$$0)) {
            if (identityMap$$2.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bellano.dorvono.model.Folder) identityMap$$2.get(identity$$0));
        }
        // The new Folder is placed in the collection before its fields are read, so the recursive
        // parent and child reads below can return it by key.
        int reservation$$0 = identityMap$$2.reserve();
        com.bellano.dorvono.model.Folder folder$$3 = new com.bellano.dorvono.model.Folder();
        identityMap$$2.put(reservation$$0, folder$$3);
        folder$$3.parent = read(parcel$$3, identityMap$$2);
        // Nullable Longs read a flag first: a negative flag means null and no long follows,
        // matching the -1 that write emits.
        folder$$3.emailAccountId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        folder$$3.parentName = parcel$$3 .readString();
        int elementCount$$0 = parcel$$3 .readInt();
        if (elementCount$$0 < 0) {
            folder$$3.children = null;
        } else {
            java.util.List<com.bellano.dorvono.model.Folder> list$$3 = new java.util.ArrayList<com.bellano.dorvono.model.Folder>(elementCount$$0);
            for (int i$$1 = 0; (i$$1 <elementCount$$0); i$$1 ++) {
                com.bellano.dorvono.model.Folder folder$$1 = read(parcel$$3, identityMap$$2);
                list$$3 .add(folder$$1);
            }
            folder$$3.children = list$$3;
        }
        folder$$3.dbId = parcel$$3 .readLong();
        folder$$3.name = parcel$$3 .readString();
        folder$$3.fullName = parcel$$3 .readString();
        folder$$3.lastUid = parcel$$3 .readString();
        folder$$3.emailAccountServerId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        String type$$0 = parcel$$3 .readString();
        folder$$3.type = ((type$$0 == null)?null:Enum.valueOf(com.bellano.dorvono.provider.generated.folder.FolderType.class, type$$0));
        folder$$3.parentId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        folder$$3.folderLevel = parcel$$3 .readInt();
        // Also maps the key read from the stream to the instance for any later back-reference.
        identityMap$$2.put(identity$$0, folder$$3);
        return folder$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
