/*
 * Wraps a TrustStats for Android Parcels and uses Parceler's IdentityCollection to handle repeated
 * instances. The layout is an identity int, then a flag for each of fullyTrusts, fullyTrustedBy
 * and partiallyTrusts (-1 for null, 1 for present), each present flag followed by the int. read
 * consumes values in the same order, so a change to one method needs the same change in the other.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrustStats$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.TrustStats>
{
  private com.bellano.dorvono.model.TrustStats trustStats$$0;

  public TrustStats$$Parcelable(com.bellano.dorvono.model.TrustStats trustStats) {
    trustStats$$0 = trustStats;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write keeps identities local to this parcel.
    write(trustStats$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.bellano.dorvono.model.TrustStats trustStats, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an unseen object. A seen object is written as its identity alone.
    int identity = identityMap.getKey(trustStats);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(trustStats));
    // fullyTrusts 5 writes 1 then 5. With all three counts null the object takes four ints: the
    // identity and three -1 flags.
    if (trustStats.fullyTrusts == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(trustStats.fullyTrusts.intValue());
    }
    if (trustStats.fullyTrustedBy == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(trustStats.fullyTrustedBy.intValue());
    }
    if (trustStats.partiallyTrusts == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(trustStats.partiallyTrusts.intValue());
    }
  }

  @Override
  public com.bellano.dorvono.model.TrustStats getParcel() {
    return trustStats$$0;
  }

  @SuppressWarnings({ "unchecked" })
  public static com.bellano.dorvono.model.TrustStats read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the cached instance. A reserved one means that instance is still
    // being built, so a loop is reported by throwing.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bellano.dorvono.model.TrustStats) identityMap.get(identity);
    }
    // The empty object is stored under a reserved identity before its fields are read.
    int reservedIdentity = identityMap.reserve();
    com.bellano.dorvono.model.TrustStats trustStats = new com.bellano.dorvono.model.TrustStats();
    identityMap.put(reservedIdentity, trustStats);
    Integer fullyTrusts = null;
    int fullyTrustsFlag = parcel.readInt();
    // Any flag of 0 or above counts as present; -1 leaves the count null.
    if (fullyTrustsFlag >= 0) {
      fullyTrusts = Integer.valueOf(parcel.readInt());
    }
    trustStats.fullyTrusts = fullyTrusts;
    Integer fullyTrustedBy = null;
    int fullyTrustedByFlag = parcel.readInt();
    if (fullyTrustedByFlag >= 0) {
      fullyTrustedBy = Integer.valueOf(parcel.readInt());
    }
    trustStats.fullyTrustedBy = fullyTrustedBy;
    Integer partiallyTrusts = null;
    int partiallyTrustsFlag = parcel.readInt();
    if (partiallyTrustsFlag >= 0) {
      partiallyTrusts = Integer.valueOf(parcel.readInt());
    }
    trustStats.partiallyTrusts = partiallyTrusts;
    // Storing the object under the parcel's identity lets later references to that identity
    // resolve to this instance.
    identityMap.put(identity, trustStats);
    return trustStats;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<TrustStats$$Parcelable> CREATOR = new Parcelable.Creator<TrustStats$$Parcelable>() {
    @SuppressWarnings({ "unchecked" })
    @Override
    public TrustStats$$Parcelable createFromParcel(Parcel parcel) {
      // Uses a fresh IdentityCollection, matching writeToParcel.
      return new TrustStats$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TrustStats$$Parcelable[] newArray(int size) {
      return new TrustStats$$Parcelable[size];
    }
  };
}
