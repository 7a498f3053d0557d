/*
 * Lets an Invites object travel through an Android Parcel by writing it with Parceler's
 * IdentityCollection, so an object met twice in one parcel is written once and afterwards referred
 * to by its key. writeToParcel and CREATOR.createFromParcel each start a fresh identity map. The
 * static write and read methods take a shared map, which nested Invite entries, handled by
 * Invite$$Parcelable, reuse. read must consume values in exactly the order write produces them.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Invites$$Parcelable implements Parcelable, ParcelWrapper<com.bellano.dorvono.network.responses.Invites> {

private com.bellano.dorvono.network.responses.Invites invites$$0;

public Invites$$Parcelable(com.bellano.dorvono.network.responses.Invites invites$$2) {
    invites$$0 = invites$$2;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    write(invites$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.bellano.dorvono.network.responses.Invites invites$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A key of -1 means this object has not been written to this parcel yet; otherwise only the
    // existing key is written and its contents are skipped.
    int identity$$0 = identityMap$$0.getKey(invites$$3);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        parcel$$1.writeInt(identityMap$$0.put(invites$$3));
        // A size of -1 marks a null list, which stays distinct from an empty list written as size
        // 0.
        if (invites$$3.invites == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(invites$$3.invites.size());
            for (com.bellano.dorvono.network.responses.Invite invite$$0: invites$$3.invites) {
                Invite$$Parcelable.write(invite$$0, parcel$$1, flags, identityMap$$0);
            }
        }
    }
}

@Override
public com.bellano.dorvono.network.responses.Invites getParcel() {
    return invites$$0;
}

public static com.bellano.dorvono.network.responses.Invites read(Parcel parcel$$2, IdentityCollection identityMap$$3) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$3.containsKey(identity$$1)) {
        // A reserved key means that object is still being built further up this same read, so the
        // reference cannot be resolved.
        if (identityMap$$3.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.bellano.dorvono.network.responses.Invites) identityMap$$3.get(identity$$1);
    } else {
        // The new object is held under a reservation while its list is read, then stored under the
        // key from the parcel once complete.
        int reservation$$0 = identityMap$$3.reserve();
        com.bellano.dorvono.network.responses.Invites invites$$1 = new com.bellano.dorvono.network.responses.Invites();
        identityMap$$3.put(reservation$$0, invites$$1);
        int size$$0 = parcel$$2.readInt();
        java.util.ArrayList<com.bellano.dorvono.network.responses.Invite> list$$0;
        // Example: size -1 restores null, size 0 an empty list, and size 2 reads two Invite
        // entries in order.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.bellano.dorvono.network.responses.Invite>(size$$0);
            for (int i$$1 = 0; i$$1 < size$$0; i$$1++) {
                list$$0.add(Invite$$Parcelable.read(parcel$$2, identityMap$$3));
            }
        }
        invites$$1.invites = list$$0;
        identityMap$$3.put(identity$$1, invites$$1);
        return invites$$1;
    }
}

public static final Parcelable.Creator<Invites$$Parcelable> CREATOR = new Parcelable.Creator<Invites$$Parcelable>() {
@Override
public Invites$$Parcelable[] newArray(int size) {
    return new Invites$$Parcelable[size];
}

@Override
public Invites$$Parcelable createFromParcel(Parcel parcel$$3) {
    return new Invites$$Parcelable(read(parcel$$3, new IdentityCollection()));
}
}
;
}
