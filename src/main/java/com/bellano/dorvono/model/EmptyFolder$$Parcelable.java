/*
 * Lets an EmptyFolder travel through an Android Parcel using the Parceler runtime. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static
 * write and read. Those two methods must visit the fields in exactly the same order. The parent
 * and each child go through Folder$$Parcelable with that same collection, so an object met twice
 * in one parcel is written once and afterwards referenced by its integer key.
 */
package com.bellano.dorvono.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmptyFolder$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.EmptyFolder>
{

    private com.bellano.dorvono.model.EmptyFolder emptyFolder$$0;
    /**
     * Android finds this creator by its field name when unparcelling; each call decodes a whole
     * EmptyFolder graph from the parcel's current position.
     */
    public final static Parcelable.Creator<EmptyFolder$$Parcelable> CREATOR = new Creator<EmptyFolder$$Parcelable>() {


        @Override
        public EmptyFolder$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new EmptyFolder$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public EmptyFolder$$Parcelable[] newArray(int size) {
            return new EmptyFolder$$Parcelable[size] ;
        }

    }
    ;

    public EmptyFolder$$Parcelable(com.bellano.dorvono.model.EmptyFolder emptyFolder$$2) {
        emptyFolder$$0 = emptyFolder$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(emptyFolder$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record. Nullable Longs use a flag int:
     * emailAccountId 42 goes out as 1 then 42, while null goes out as just -1, which read tests
     * with < 0 before reading any long.
     */
    public static void write(com.bellano.dorvono.model.EmptyFolder emptyFolder$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(emptyFolder$$1);
        // Already written earlier in this parcel, so only its key goes out; this keeps shared
        // references shared and stops parent/child cycles from recursing forever.
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        }  else {
            // The instance is registered before its fields are written, so a child that points
            // back at this folder is written as a key instead of a full copy.
            parcel$$2.writeInt(identityMap$$1.put(emptyFolder$$1));
            com.bellano.dorvono.model.Folder$$Parcelable.write(emptyFolder$$1.parent, parcel$$2, flags, identityMap$$1);
            if (emptyFolder$$1.emailAccountId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(emptyFolder$$1.emailAccountId);
            }
            parcel$$2.writeString(emptyFolder$$1.parentName);
            if (emptyFolder$$1.children == null) {
                parcel$$2 .writeInt(-1);
            }  else {
                parcel$$2 .writeInt(emptyFolder$$1.children.size());
                for (com.bellano.dorvono.model.Folder folder : emptyFolder$$1.children) {
                    com.bellano.dorvono.model.Folder$$Parcelable.write(folder, parcel$$2, flags, identityMap$$1);
                }
            }
            parcel$$2.writeLong(emptyFolder$$1.dbId);
            parcel$$2.writeString(emptyFolder$$1.name);
            parcel$$2.writeString(emptyFolder$$1.fullName);
            parcel$$2.writeString(emptyFolder$$1.lastUid);
            if (emptyFolder$$1.emailAccountServerId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(emptyFolder$$1.emailAccountServerId);
            }
            // The enum travels as its constant name; read restores it with Enum.valueOf, which
            // throws for a name the enum does not contain.
            if (emptyFolder$$1.type == null) {
                parcel$$2 .writeString(null);
            }  else {
                parcel$$2 .writeString(emptyFolder$$1 .type.name());
            }
            if (emptyFolder$$1.parentId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeLong(emptyFolder$$1.parentId);
            }
            parcel$$2.writeInt(emptyFolder$$1.folderLevel);
        }
    }

    @Override
    public com.bellano.dorvono.model.EmptyFolder getParcel() {
        return emptyFolder$$0;
    }

    /**
     * Mirror of write: the first int is either a key already seen in this parcel or a new one that
     * announces a full record.
     */
    public static com.bellano.dorvono.model.EmptyFolder read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$2.containsKey(identity$$0)) {
            // A key that is still reserved belongs to an object whose fields are still being read,
            // so this read stops with an exception.
            if (identityMap$$2.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bellano.dorvono.model.EmptyFolder) identityMap$$2.get(identity$$0));
        }
        // Registering the empty instance before reading fields lets nested references back to it,
        // such as a child's parent, resolve to this same object.
        int reservation$$0 = identityMap$$2.reserve();
        com.bellano.dorvono.model.EmptyFolder emptyFolder$$3 = new com.bellano.dorvono.model.EmptyFolder();
        identityMap$$2.put(reservation$$0, emptyFolder$$3);
        // A parent or child read through Folder$$Parcelable comes back as a new Folder unless its
        // key names an instance already built in this parcel.
        emptyFolder$$3.parent = com.bellano.dorvono.model.Folder$$Parcelable.read(parcel$$3, identityMap$$2);
        emptyFolder$$3.emailAccountId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        emptyFolder$$3.parentName = parcel$$3 .readString();
        int elementCount$$0 = parcel$$3 .readInt();
        if (elementCount$$0 < 0) {
            emptyFolder$$3.children = null;
        } else {
            // Example: a count of 2 reads two Folder records in order, 0 gives an empty list and
            // -1 gives null, so null and empty survive the round trip distinctly.
            java.util.List<com.bellano.dorvono.model.Folder> list$$3 = new java.util.ArrayList<com.bellano.dorvono.model.Folder>(elementCount$$0);
            for (int i$$1 = 0; (i$$1 <elementCount$$0); i$$1 ++) {
                com.bellano.dorvono.model.Folder folder$$1 = com.bellano.dorvono.model.Folder$$Parcelable.read(parcel$$3, identityMap$$2);
                list$$3 .add(folder$$1);
            }
            emptyFolder$$3.children = list$$3;
        }
        emptyFolder$$3.dbId = parcel$$3 .readLong();
        emptyFolder$$3.name = parcel$$3 .readString();
        emptyFolder$$3.fullName = parcel$$3 .readString();
        emptyFolder$$3.lastUid = parcel$$3 .readString();
        emptyFolder$$3.emailAccountServerId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        String type$$0 = parcel$$3 .readString();
        emptyFolder$$3.type = ((type$$0 == null)?null:Enum.valueOf(com.bellano.dorvono.provider.generated.folder.FolderType.class, type$$0));
        emptyFolder$$3.parentId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong());
        emptyFolder$$3.folderLevel = parcel$$3 .readInt();
        // Also files the instance under the key read from the parcel, so later back-references
        // with that key return it.
        identityMap$$2.put(identity$$0, emptyFolder$$3);
        return emptyFolder$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
