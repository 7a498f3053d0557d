/*
 * Wraps an Inbox so it can pass through an Android Parcel using Parceler's identity-tracking
 * scheme. The static write method emits an identity int. The first time an object is seen, it also
 * emits that object's fields in a fixed order, handing the parent and child folders to
 * Folder$$Parcelable with the same IdentityCollection. read consumes that same sequence in the
 * same order to rebuild the object graph. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so identities only have meaning within one parcel operation, and any change
 * to the field order on one side must be mirrored on the other.
 */
package com.bellano.dorvono.model;

import android.os.Parcelable;

import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class Inbox$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.Inbox>
{

    /**
     * The wrapped instance, set by the constructor and returned unchanged by getParcel.
     */
    private com.bellano.dorvono.model.Inbox inbox$$0;

    /**
     * Used by the platform to rebuild wrappers from a Parcel; each createFromParcel call reads
     * with its own new, empty IdentityCollection.
     */
    public final static Parcelable.Creator<Inbox$$Parcelable> CREATOR = new Creator<Inbox$$Parcelable>() {


        public Inbox$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Inbox$$Parcelable(Inbox$$Parcelable.read(parcel, (org.parceler.IdentityCollection) (new org.parceler.IdentityCollection())));
        }

        public Inbox$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot starts out null.
            return new Inbox$$Parcelable[size] ;
        }

    }
    ;

    public Inbox$$Parcelable(com.bellano.dorvono.model.Inbox inbox$$2) {
        inbox$$0 = inbox$$2;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(inbox$$0, parcel$$0, flags, (org.parceler.IdentityCollection) (new org.parceler.IdentityCollection()));
    }

    /**
     * Writes one object as an int identity, followed by all of its fields only if this is the
     * first time the object is seen in identityMap. A repeated reference writes just the identity,
     * so shared objects and cycles in the folder graph are written in full once.
     */
    public static void write(com.bellano.dorvono.model.Inbox inbox$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 when the object has not been recorded in this map yet.
        int identity$$0 = identityMap$$0 .getKey(inbox$$1) ;
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0) ;
        } else {
            // The inbox is recorded before its parent and children are written, so a nested
            // reference back to it is written as this identity alone.
            identity$$0 = identityMap$$0 .put(inbox$$1) ;
            parcel$$1 .writeInt(identity$$0) ;
            // The parent goes through the same identityMap, so its identity shares the numbering
            // of this stream.
            Folder$$Parcelable.write(inbox$$1 .parent, parcel$$1, flags, identityMap$$0) ;
            // Nullable numbers use a marker int: -1 for null, otherwise 1 followed by the value.
            // For example, emailAccountId 42 is written as 1, then 42L.
            if ((inbox$$1 .emailAccountId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(inbox$$1 .emailAccountId) ;
            }
            parcel$$1 .writeString(inbox$$1 .parentName) ;
            // The list size doubles as the marker: -1 for null, otherwise the count followed by
            // each folder. An empty list writes just 0 and reads back as an empty, non-null list.
            if ((inbox$$1 .children == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(inbox$$1 .children.size()) ;
                for (com.bellano.dorvono.model.Folder child$$0 : inbox$$1 .children) {
                    Folder$$Parcelable.write(child$$0, parcel$$1, flags, identityMap$$0) ;
                }
            }
            parcel$$1 .writeLong(inbox$$1 .dbId) ;
            parcel$$1 .writeString(inbox$$1 .name) ;
            parcel$$1 .writeString(inbox$$1 .fullName) ;
            parcel$$1 .writeString(inbox$$1 .lastUid) ;
            if ((inbox$$1 .emailAccountServerId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(inbox$$1 .emailAccountServerId) ;
            }
            // Enums travel by constant name, and null is written as a null string.
            parcel$$1 .writeString(((inbox$$1 .type == null)?null:inbox$$1 .type.name())) ;
            if ((inbox$$1 .parentId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(inbox$$1 .parentId) ;
            }
            // folderLevel is a primitive int and has no null marker.
            parcel$$1 .writeInt(inbox$$1 .folderLevel) ;
        }
    }

    public com.bellano.dorvono.model.Inbox getParcel() {
        return inbox$$0;
    }

    /**
     * Reads exactly the sequence write produces, field for field. An identity already present in
     * identityMap returns the instance built earlier, so repeated references resolve to one
     * object.
     */
    public static com.bellano.dorvono.model.Inbox read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt() ;
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity that has no finished object means that object is still under
            // construction, so deserialization cannot continue.
            if ((identityMap$$1 .isReserved(identity$$1))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            return ((com.bellano.dorvono.model.Inbox) identityMap$$1 .get(identity$$1));
        } else {
            // The empty Inbox is registered under a reserved key before any field is read, so it
            // is already in identityMap while its nested folders are read.
            int key$$0 = identityMap$$1 .reserve() ;
            // The no-argument constructor presets name, full name and type, but all three are
            // overwritten below from the parcel, nulls included.
            com.bellano.dorvono.model.Inbox inbox$$3 = new com.bellano.dorvono.model.Inbox() ;
            identityMap$$1 .put(key$$0, inbox$$3) ;
            inbox$$3 .parent = ((com.bellano.dorvono.model.Folder) ((Folder)(Folder$$Parcelable.read(parcel$$3, identityMap$$1)))) ;
            // The marker is read first; a negative marker means null, and no long follows it.
            inbox$$3 .emailAccountId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            inbox$$3 .parentName = parcel$$3 .readString() ;
            // A negative count restores null; otherwise the list is presized to the count.
            int count$$4 = parcel$$3 .readInt() ;
            List<com.bellano.dorvono.model.Folder> list$$0;
            if (count$$4 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<com.bellano.dorvono.model.Folder>(count$$4) ;
                for (int i$$10 = 0; (i$$10 < count$$4); i$$10++) {
                    list$$0 .add(((com.bellano.dorvono.model.Folder) ((Folder)(Folder$$Parcelable.read(parcel$$3, identityMap$$1)))));
                }
            }
            inbox$$3 .children = list$$0;
            inbox$$3 .dbId = parcel$$3 .readLong() ;
            inbox$$3 .name = parcel$$3 .readString() ;
            inbox$$3 .fullName = parcel$$3 .readString() ;
            inbox$$3 .lastUid = parcel$$3 .readString() ;
            inbox$$3 .emailAccountServerId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            String enumName$$0 = parcel$$3 .readString() ;
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // FolderType constant.
            inbox$$3 .type = ((enumName$$0 == null)?null:Enum .valueOf(FolderType.class, enumName$$0));
            inbox$$3 .parentId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            inbox$$3 .folderLevel = parcel$$3 .readInt() ;
            // The finished instance is stored under the identity read from the stream, the key
            // that later references in this parcel look up.
            identityMap$$1 .put(identity$$1, inbox$$3);
            return inbox$$3;
        }
    }

}
