/*
 * Wraps a Key so it can pass through an Android Parcel with Parceler's identity scheme. write
 * emits an identity int, plus the key's fields in a fixed order the first time the key is seen,
 * and read consumes that sequence in the same order to rebuild a Key. writeToParcel and CREATOR
 * each start a fresh IdentityCollection, so identities only mean something within one parcel
 * operation. The transient email and algorithm fields are not written, so a Key read back has them
 * null. Any field added or reordered in write must be matched in read.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Key$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.Key>
{

    /**
     * The wrapped key, set by the constructor and returned unchanged by getParcel.
     */
    private com.bellano.dorvono.model.Key key$$0;
    /**
     * Platform entry point for rebuilding a wrapper; each createFromParcel call reads with a new,
     * empty IdentityCollection.
     */
    public final static Creator<Key$$Parcelable> CREATOR = new Creator<Key$$Parcelable>() {


        public Key$$Parcelable createFromParcel(Parcel parcel) {
            return new Key$$Parcelable(Key$$Parcelable.read(parcel, (org.parceler.IdentityCollection) (new org.parceler.IdentityCollection())));
        }

        public Key$$Parcelable[] newArray(int size) {
            return new Key$$Parcelable[size] ;
        }

    }
    ;

    public Key$$Parcelable(com.bellano.dorvono.model.Key key$$2) {
        key$$0 = key$$2;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(key$$0, parcel$$0, flags, (org.parceler.IdentityCollection) (new org.parceler.IdentityCollection()));
    }

    /**
     * An int identity always comes first. The fields follow only on the key's first sighting in
     * identityMap; later sightings in the same map write just the identity, so read can hand back
     * the same instance.
     */
    public static void write(com.bellano.dorvono.model.Key key$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(key$$1) ;
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0) ;
        } else {
            // put records the key and returns the new identity, which is the number read will see.
            identity$$0 = identityMap$$0 .put(key$$1) ;
            parcel$$1 .writeInt(identity$$0) ;
            parcel$$1 .writeString(key$$1 .keyIdHex) ;
            // The primitive boolean is written as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(((key$$1 .isSynced)?1:0)) ;
            parcel$$1 .writeString(key$$1 .exportedFile) ;
            // The raw field is written rather than getPurpose(), so a null purpose stays null
            // through the parcel.
            parcel$$1 .writeString(key$$1 .purpose) ;
            // Nullable numbers use a marker: -1 for null, otherwise 1 followed by the value. For
            // example, keyId 255 is written as 1, then 255L.
            if ((key$$1 .keyId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(key$$1 .keyId) ;
            }
            // A nullable Boolean takes up to two ints: true becomes 1, 1, false becomes 1, 0, and
            // null becomes -1 alone.
            if ((key$$1 .isActive == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeInt(((key$$1 .isActive)?1:0)) ;
            }
            parcel$$1 .writeString(key$$1 .deviceId) ;
            parcel$$1 .writeString(key$$1 .content) ;
            // Dates go through Java serialization and come back as deserialized Date objects that
            // read casts.
            parcel$$1 .writeSerializable(key$$1 .expiresAt) ;
            if ((key$$1 .subKeyId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(key$$1 .subKeyId) ;
            }
            if ((key$$1 .timeToLive == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeLong(key$$1 .timeToLive) ;
            }
            // smeUserId and dbId are primitives and are written without markers.
            parcel$$1 .writeLong(key$$1 .smeUserId) ;
            parcel$$1 .writeLong(key$$1 .dbId) ;
            parcel$$1 .writeString(key$$1 .keyIdStr) ;
            parcel$$1 .writeString(key$$1 .fingerprint) ;
            parcel$$1 .writeSerializable(key$$1 .uploadedAt) ;
            parcel$$1 .writeSerializable(key$$1 .exportedAt) ;
            parcel$$1 .writeString(key$$1 .keyType) ;
            parcel$$1 .writeSerializable(key$$1 .revokedAt) ;
            // serverKeyId is an Integer, so its value is written with writeInt, not writeLong.
            if ((key$$1 .serverKeyId == null)) {
                parcel$$1 .writeInt(-1) ;
            } else {
                parcel$$1 .writeInt(1) ;
                parcel$$1 .writeInt(key$$1 .serverKeyId) ;
            }
        }
    }

    public com.bellano.dorvono.model.Key getParcel() {
        return key$$0;
    }

    /**
     * Mirrors write in the same field order. An identity already present in identityMap returns
     * the instance built earlier instead of reading fields.
     */
    public static com.bellano.dorvono.model.Key read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt() ;
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity with no finished object means that object is still being built,
            // so reading stops with an exception.
            if ((identityMap$$1 .isReserved(identity$$1))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            return ((com.bellano.dorvono.model.Key) identityMap$$1 .get(identity$$1));
        } else {
            // The blank Key is registered under a reserved key before any field is read.
            int key$$0 = identityMap$$1 .reserve() ;
            com.bellano.dorvono.model.Key key$$3 = new com.bellano.dorvono.model.Key() ;
            identityMap$$1 .put(key$$0, key$$3) ;
            key$$3 .keyIdHex = parcel$$3 .readString() ;
            // Any value other than 1 reads as false.
            key$$3 .isSynced = (parcel$$3 .readInt() == 1) ;
            key$$3 .exportedFile = parcel$$3 .readString() ;
            key$$3 .purpose = parcel$$3 .readString() ;
            // The marker is read first; a negative marker means null, and no long follows it.
            key$$3 .keyId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            // The second int is read only when the marker is non-negative, and then it alone
            // decides between true and false.
            key$$3 .isActive = ((parcel$$3 .readInt() < 0)?null:(parcel$$3 .readInt() == 1)) ;
            key$$3 .deviceId = parcel$$3 .readString() ;
            key$$3 .content = parcel$$3 .readString() ;
            // readSerializable returns Object, so the cast recovers the Date; a null written on
            // the other side reads back as null.
            key$$3 .expiresAt = ((java.util.Date) parcel$$3 .readSerializable()) ;
            key$$3 .subKeyId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            key$$3 .timeToLive = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()) ;
            key$$3 .smeUserId = parcel$$3 .readLong() ;
            key$$3 .dbId = parcel$$3 .readLong() ;
            key$$3 .keyIdStr = parcel$$3 .readString() ;
            key$$3 .fingerprint = parcel$$3 .readString() ;
            key$$3 .uploadedAt = ((java.util.Date) parcel$$3 .readSerializable()) ;
            key$$3 .exportedAt = ((java.util.Date) parcel$$3 .readSerializable()) ;
            key$$3 .keyType = parcel$$3 .readString() ;
            key$$3 .revokedAt = ((java.util.Date) parcel$$3 .readSerializable()) ;
            // Reads an int, matching the writeInt used for this Integer field.
            key$$3 .serverKeyId = ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readInt()) ;
            // Stored under the identity read from the stream, so later references in the same
            // parcel resolve to this instance.
            identityMap$$1 .put(identity$$1, key$$3);
            return key$$3;
        }
    }

}
