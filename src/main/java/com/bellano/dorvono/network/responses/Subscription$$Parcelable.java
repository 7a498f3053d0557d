/*
 * Lets a Subscription travel through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. Parceler's IdentityCollection makes one instance
 * referenced twice in a parcel be written once and restored as the same object. writeToParcel and
 * createFromParcel each start a new identity map, while the static write and read accept a shared
 * map.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$$Parcelable implements Parcelable, ParcelWrapper<com.bellano.dorvono.network.responses.Subscription> {

private com.bellano.dorvono.network.responses.Subscription subscription$$0;

public Subscription$$Parcelable(com.bellano.dorvono.network.responses.Subscription subscription$$2) {
    subscription$$0 = subscription$$2;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    write(subscription$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.bellano.dorvono.network.responses.Subscription subscription$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A known object gets only its key written; read then returns the object already rebuilt for
    // that key.
    int identity$$0 = identityMap$$0.getKey(subscription$$3);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        parcel$$1.writeInt(identityMap$$0.put(subscription$$3));
        // The boolean goes out as an int, 1 or 0, and read treats only 1 as true.
        parcel$$1.writeInt(subscription$$3.isPrimary ? 1 : 0);
        parcel$$1.writeInt(subscription$$3.maxEmails);
        parcel$$1.writeString(subscription$$3.vendor);
        parcel$$1.writeLong(subscription$$3.dbId);
        // The nullable server id is preceded by a marker: -1 for null, or 1 followed by the long
        // value. Example: serverId 42 writes 1 then 42, while null writes just -1.
        if (subscription$$3.serverId == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(subscription$$3.serverId);
        }
        parcel$$1.writeString(subscription$$3.renewalToken);
        parcel$$1.writeString(subscription$$3.email);
        parcel$$1.writeString(subscription$$3.expiresAt);
        parcel$$1.writeString(subscription$$3.frequency);
        parcel$$1.writeString(subscription$$3.status);
    }
}

@Override
public com.bellano.dorvono.network.responses.Subscription getParcel() {
    return subscription$$0;
}

/**
 * Any change to the field order in write must be mirrored here, or every later field is misread.
 */
public static com.bellano.dorvono.network.responses.Subscription read(Parcel parcel$$2, IdentityCollection identityMap$$3) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$3.containsKey(identity$$1)) {
        if (identityMap$$3.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.bellano.dorvono.network.responses.Subscription) identityMap$$3.get(identity$$1);
    } else {
        // The new object is held under a reservation while its fields are read, then stored under
        // the key from the parcel at the end.
        int reservation$$0 = identityMap$$3.reserve();
        com.bellano.dorvono.network.responses.Subscription subscription$$1 = new com.bellano.dorvono.network.responses.Subscription();
        identityMap$$3.put(reservation$$0, subscription$$1);
        int isPrimary$$0 = parcel$$2.readInt();
        subscription$$1.isPrimary = isPrimary$$0 == 1;
        subscription$$1.maxEmails = parcel$$2.readInt();
        subscription$$1.vendor = parcel$$2.readString();
        subscription$$1.dbId = parcel$$2.readLong();
        int isNull$$0 = parcel$$2.readInt();
        subscription$$1.serverId = isNull$$0 < 0 ? null : parcel$$2.readLong();
        subscription$$1.renewalToken = parcel$$2.readString();
        subscription$$1.email = parcel$$2.readString();
        subscription$$1.expiresAt = parcel$$2.readString();
        subscription$$1.frequency = parcel$$2.readString();
        subscription$$1.status = parcel$$2.readString();
        identityMap$$3.put(identity$$1, subscription$$1);
        return subscription$$1;
    }
}

public static final Parcelable.Creator<Subscription$$Parcelable> CREATOR = new Parcelable.Creator<Subscription$$Parcelable>() {
@Override
public Subscription$$Parcelable[] newArray(int size) {
    return new Subscription$$Parcelable[size];
}

@Override
public Subscription$$Parcelable createFromParcel(Parcel parcel$$3) {
    return new Subscription$$Parcelable(read(parcel$$3, new IdentityCollection()));
}
}
;
}
