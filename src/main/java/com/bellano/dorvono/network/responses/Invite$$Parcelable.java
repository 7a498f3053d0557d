/*
 * Lets an Invite travel through an Android Parcel by writing and reading its first name, last name
 * and email, in that order. write and read each use an IdentityCollection for the current parcel.
 * An instance already written is sent again only as its integer key, and read returns that key's
 * existing object rather than a copy. CREATOR rebuilds the wrapper through read, and getParcel
 * hands back the wrapped Invite.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Invite$$Parcelable implements Parcelable, ParcelWrapper<com.bellano.dorvono.network.responses.Invite> {

private com.bellano.dorvono.network.responses.Invite invite$$0;

public Invite$$Parcelable(com.bellano.dorvono.network.responses.Invite invite$$2) {
    invite$$0 = invite$$2;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    write(invite$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.bellano.dorvono.network.responses.Invite invite$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A key other than -1 means this instance was already written to this parcel, so only its key
    // is written again.
    int identity$$0 = identityMap$$0.getKey(invite$$3);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        // The new key goes first so that read can tell a new instance from a back-reference. The
        // three strings must stay in the same order read uses.
        parcel$$1.writeInt(identityMap$$0.put(invite$$3));
        parcel$$1.writeString(invite$$3.firstName);
        parcel$$1.writeString(invite$$3.lastName);
        parcel$$1.writeString(invite$$3.email);
    }
}

@Override
public com.bellano.dorvono.network.responses.Invite getParcel() {
    return invite$$0;
}

public static com.bellano.dorvono.network.responses.Invite read(Parcel parcel$$2, IdentityCollection identityMap$$3) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$3.containsKey(identity$$1)) {
        // A key that is only reserved belongs to an object still being read, so returning it would
        // hand out an unfinished instance; reading stops with an exception instead.
        if (identityMap$$3.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.bellano.dorvono.network.responses.Invite) identityMap$$3.get(identity$$1);
    } else {
        int reservation$$0 = identityMap$$3.reserve();
        com.bellano.dorvono.network.responses.Invite invite$$1 = new com.bellano.dorvono.network.responses.Invite();
        identityMap$$3.put(reservation$$0, invite$$1);
        invite$$1.firstName = parcel$$2.readString();
        invite$$1.lastName = parcel$$2.readString();
        invite$$1.email = parcel$$2.readString();
        identityMap$$3.put(identity$$1, invite$$1);
        return invite$$1;
    }
}

public static final Parcelable.Creator<Invite$$Parcelable> CREATOR = new Parcelable.Creator<Invite$$Parcelable>() {
@Override
public Invite$$Parcelable[] newArray(int size) {
    return new Invite$$Parcelable[size];
}

@Override
public Invite$$Parcelable createFromParcel(Parcel parcel$$3) {
    return new Invite$$Parcelable(read(parcel$$3, new IdentityCollection()));
}
}
;
}
