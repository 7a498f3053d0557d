/*
 * Writes a Friendship into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so each object is written once per pass and repeats travel as an identity number. Enums go as
 * their name strings, dates through Java serialization, the mutual-contact count as a flag plus a
 * value, and the friend user through SmeUser$$Parcelable sharing the same identity map. read must
 * take the values in exactly the order write produces them; that order is not the field
 * declaration order, so the two methods have to change together.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Friendship$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.Friendship>
{

    private com.bellano.dorvono.model.Friendship friendship;

    public Friendship$$Parcelable(com.bellano.dorvono.model.Friendship wrappedFriendship) {
        friendship = wrappedFriendship;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(friendship, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bellano.dorvono.model.Friendship source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a Friendship not yet written in this pass; otherwise only its
        // identity number is written.
        int identity = identityMap .getKey(source);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(source));
            // -1 marks a null count, 1 precedes a present value
            if (source.numMutualContacts == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(source.numMutualContacts);
            }
            com.bellano.dorvono.provider.generated.friendship.TrustLevel trustLevel = source.trustLevel;
            // A null enum becomes a null string, which read turns back into null; any other value
            // is written by its constant name.
            parcel .writeString((trustLevel == null) ? null : trustLevel.name());
            parcel .writeLong(source.userId);
            // Dates go through Java serialization, so a null date is read back as null and a
            // present one as a Date.
            parcel .writeSerializable(source.expiresAt);
            parcel .writeLong(source.serverFriendUserId);
            parcel .writeSerializable(source.endedAt);
            parcel .writeLong(source.dbId);
            parcel .writeSerializable(source.blockedAt);
            // The friend goes through SmeUser$$Parcelable with the shared identity map, so a user
            // reached twice in one pass is written in full only once.
            com.bellano.dorvono.model.SmeUser$$Parcelable.write(source.friend, parcel, flags, identityMap);
            parcel .writeLong(source.friendUserId);
            parcel .writeSerializable(source.invitedAt);
            parcel .writeSerializable(source.acceptedAt);
            com.bellano.dorvono.provider.generated.friendship.ContactStatus status = source.status;
            parcel .writeString((status == null) ? null : status.name());
        }
    }

    public com.bellano.dorvono.model.Friendship getParcel() {
        return friendship;
    }

    public static com.bellano.dorvono.model.Friendship read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity is a back-reference to a Friendship built earlier in this pass, and no
        // fields follow it in the parcel.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bellano.dorvono.model.Friendship) identityMap .get(identity);
        } else {
            int reservedIdentity = identityMap .reserve();
            // Fields are assigned directly rather than through the setters, so the trust level and
            // status are not pushed into the friend user while reading.
            com.bellano.dorvono.model.Friendship result = new com.bellano.dorvono.model.Friendship();
            identityMap .put(reservedIdentity, result);
            // The flag is read first and the count only when the flag is not negative, so the ints
            // 1, 4 give four mutual contacts and -1 gives null.
            result.numMutualContacts = (parcel .readInt() < 0) ? null : parcel .readInt();
            String trustLevelName = parcel .readString();
            // A name that matches no TrustLevel constant makes Enum.valueOf throw
            // IllegalArgumentException.
            result.trustLevel = (trustLevelName == null)?null:(Enum.valueOf(com.bellano.dorvono.provider.generated.friendship.TrustLevel.class, trustLevelName));
            result.userId = parcel .readLong();
            result.expiresAt = (java.util.Date) parcel .readSerializable();
            result.serverFriendUserId = parcel .readLong();
            result.endedAt = (java.util.Date) parcel .readSerializable();
            result.dbId = parcel .readLong();
            result.blockedAt = (java.util.Date) parcel .readSerializable();
            result.friend = com.bellano.dorvono.model.SmeUser$$Parcelable.read(parcel, identityMap);
            result.friendUserId = parcel .readLong();
            result.invitedAt = (java.util.Date) parcel .readSerializable();
            result.acceptedAt = (java.util.Date) parcel .readSerializable();
            String statusName = parcel .readString();
            result.status = (statusName == null)?null:(Enum.valueOf(com.bellano.dorvono.provider.generated.friendship.ContactStatus.class, statusName));
            // Storing the result under the written identity lets later back-references in this
            // pass return this same object.
            identityMap .put(identity, result);
            return result;
        }
    }

    public static final android.os.Parcelable.Creator<com.bellano.dorvono.model.Friendship$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bellano.dorvono.model.Friendship$$Parcelable>() {

        public com.bellano.dorvono.model.Friendship$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel is read with a new identity map, matching the one started in
            // writeToParcel.
            return new com.bellano.dorvono.model.Friendship$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.bellano.dorvono.model.Friendship$$Parcelable[] newArray(int size) {
            return new com.bellano.dorvono.model.Friendship$$Parcelable[size];
        }
    };

}
