/*
 * Wraps a SocialMediaSite so Android can pass it in a Parcel, with Parceler's IdentityCollection
 * tracking instances already written or read. write and read must keep the same order: identity
 * int, profileUrl, dbId, a flag and value for serverId, a flag and value for deleteFromServer,
 * then siteTypeString. userId is not written, so an object read back has userId 0.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialMediaSite$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.SocialMediaSite>
{
  private com.bellano.dorvono.model.SocialMediaSite socialMediaSite$$0;

  public SocialMediaSite$$Parcelable(com.bellano.dorvono.model.SocialMediaSite socialMediaSite) {
    socialMediaSite$$0 = socialMediaSite;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identities only repeat within one
    // parcel.
    write(socialMediaSite$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.bellano.dorvono.model.SocialMediaSite socialMediaSite, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not seen yet. An object already written is stored as its
    // identity alone, which read turns back into the same instance.
    int identity = identityMap.getKey(socialMediaSite);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(socialMediaSite));
    parcel.writeString(socialMediaSite.profileUrl);
    parcel.writeLong(socialMediaSite.dbId);
    // Null is marked by -1, a value by 1 followed by the value: serverId 42 writes 1 then 42,
    // while null writes only -1.
    if (socialMediaSite.serverId == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(socialMediaSite.serverId.longValue());
    }
    if (socialMediaSite.deleteFromServer == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // true goes out as 1 and false as 0.
      parcel.writeInt(socialMediaSite.deleteFromServer ? 1 : 0);
    }
    parcel.writeString(socialMediaSite.siteTypeString);
  }

  @Override
  public com.bellano.dorvono.model.SocialMediaSite getParcel() {
    return socialMediaSite$$0;
  }

  @SuppressWarnings({ "unchecked" })
  public static com.bellano.dorvono.model.SocialMediaSite read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the cached instance. A reserved one means that instance is still
    // being built, which is treated as a loop and throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bellano.dorvono.model.SocialMediaSite) identityMap.get(identity);
    }
    // Reserving and storing the new object before filling it lets nested reads find it. Afterwards
    // it is also stored under the identity read from the parcel.
    int reservedIdentity = identityMap.reserve();
    com.bellano.dorvono.model.SocialMediaSite socialMediaSite = new com.bellano.dorvono.model.SocialMediaSite();
    identityMap.put(reservedIdentity, socialMediaSite);
    socialMediaSite.profileUrl = parcel.readString();
    socialMediaSite.dbId = parcel.readLong();
    Long serverId = null;
    int serverIdFlag = parcel.readInt();
    // Any flag of 0 or above counts as present, matching the 1 that write puts out. A flag of -1
    // leaves serverId null.
    if (serverIdFlag >= 0) {
      serverId = Long.valueOf(parcel.readLong());
    }
    socialMediaSite.serverId = serverId;
    Boolean deleteFromServer = null;
    int deleteFromServerFlag = parcel.readInt();
    if (deleteFromServerFlag >= 0) {
      // Only 1 reads as true; any other int reads as false.
      deleteFromServer = parcel.readInt() == 1;
    }
    socialMediaSite.deleteFromServer = deleteFromServer;
    socialMediaSite.siteTypeString = parcel.readString();
    identityMap.put(identity, socialMediaSite);
    return socialMediaSite;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SocialMediaSite$$Parcelable> CREATOR = new Parcelable.Creator<SocialMediaSite$$Parcelable>() {
    @SuppressWarnings({ "unchecked" })
    @Override
    public SocialMediaSite$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read matches the fresh one used by writeToParcel.
      return new SocialMediaSite$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SocialMediaSite$$Parcelable[] newArray(int size) {
      return new SocialMediaSite$$Parcelable[size];
    }
  };
}
