/*
 * Lets an EmailServerResponse travel through an Android Parcel by wrapping it and copying its
 * fields one by one. write and read must handle the fields in the same order. Both use an
 * IdentityCollection, so an instance reached twice in one parcel is written once and afterwards
 * referred to by its key. CREATOR rebuilds the wrapper from a parcel, and getParcel returns the
 * wrapped object.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailServerResponse$$Parcelable implements Parcelable, ParcelWrapper<com.bellano.dorvono.network.responses.EmailServerResponse> {

private com.bellano.dorvono.network.responses.EmailServerResponse emailServerResponse$$0;

public EmailServerResponse$$Parcelable(com.bellano.dorvono.network.responses.EmailServerResponse emailServerResponse$$2) {
    emailServerResponse$$0 = emailServerResponse$$2;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    write(emailServerResponse$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.bellano.dorvono.network.responses.EmailServerResponse emailServerResponse$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written to this parcel. For an instance already
    // written, only its key is written and no fields follow.
    int identity$$0 = identityMap$$0.getKey(emailServerResponse$$3);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        // put records the instance, and its key is written first so that read can tell a new
        // object from a back-reference.
        parcel$$1.writeInt(identityMap$$0.put(emailServerResponse$$3));
        parcel$$1.writeString(emailServerResponse$$3.sslLevel);
        parcel$$1.writeString(emailServerResponse$$3.serverType);
        parcel$$1.writeString(emailServerResponse$$3.host);
        parcel$$1.writeInt(emailServerResponse$$3.port);
        // The nullable id is written as a marker int: -1 for null, or 1 followed by the long. For
        // example, id 42 becomes 1 and then 42L.
        if (emailServerResponse$$3.id == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(emailServerResponse$$3.id);
        }
        parcel$$1.writeString(emailServerResponse$$3.email);
        parcel$$1.writeString(emailServerResponse$$3.username);
    }
}

@Override
public com.bellano.dorvono.network.responses.EmailServerResponse getParcel() {
    return emailServerResponse$$0;
}

public static com.bellano.dorvono.network.responses.EmailServerResponse read(Parcel parcel$$2, IdentityCollection identityMap$$3) {
    int identity$$1 = parcel$$2.readInt();
    // A key already in the map means the object was read earlier in this parcel, and no fields
    // follow for it.
    if (identityMap$$3.containsKey(identity$$1)) {
        // A key that is still only reserved points at an object that is still being built, so
        // reading cannot continue.
        if (identityMap$$3.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.bellano.dorvono.network.responses.EmailServerResponse) identityMap$$3.get(identity$$1);
    } else {
        // Reserving a slot before reading the fields marks the object as under construction for
        // the check above.
        int reservation$$0 = identityMap$$3.reserve();
        com.bellano.dorvono.network.responses.EmailServerResponse emailServerResponse$$1 = new com.bellano.dorvono.network.responses.EmailServerResponse();
        identityMap$$3.put(reservation$$0, emailServerResponse$$1);
        emailServerResponse$$1.sslLevel = parcel$$2.readString();
        emailServerResponse$$1.serverType = parcel$$2.readString();
        emailServerResponse$$1.host = parcel$$2.readString();
        emailServerResponse$$1.port = parcel$$2.readInt();
        int isNull$$0 = parcel$$2.readInt();
        // Mirrors the id marker from write: a negative int means null, and no long is read.
        emailServerResponse$$1.id = isNull$$0 < 0 ? null : parcel$$2.readLong();
        emailServerResponse$$1.email = parcel$$2.readString();
        emailServerResponse$$1.username = parcel$$2.readString();
        // Stores the new object under the key read from the parcel, so later back-references to
        // that key return it.
        identityMap$$3.put(identity$$1, emailServerResponse$$1);
        return emailServerResponse$$1;
    }
}

public static final Parcelable.Creator<EmailServerResponse$$Parcelable> CREATOR = new Parcelable.Creator<EmailServerResponse$$Parcelable>() {
@Override
public EmailServerResponse$$Parcelable[] newArray(int size) {
    return new EmailServerResponse$$Parcelable[size];
}

@Override
public EmailServerResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
    return new EmailServerResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
}
}
;
}
