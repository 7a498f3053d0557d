/*
 * Lets a SkuDetails travel in an Android Parcel through Parceler's ParcelWrapper. write and read
 * handle the fields in one fixed order, so adding or moving a field means changing both in step.
 * An IdentityCollection tracks instances: one already written is sent again as just its identity
 * number, and read returns the instance it built for that number.
 */
package com.bellano.dorvono.utils.iab;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SkuDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.utils.iab.SkuDetails>
{
  private com.bellano.dorvono.utils.iab.SkuDetails skuDetails$$0;

  public SkuDetails$$Parcelable(com.bellano.dorvono.utils.iab.SkuDetails skuDetails) {
    skuDetails$$0 = skuDetails;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(skuDetails$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the identity, then the eight fields. Example: writing the same instance twice with one
   * IdentityCollection costs the full record the first time and a single int the second.
   */
  public static void write(com.bellano.dorvono.utils.iab.SkuDetails skuDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(skuDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(skuDetails));
    parcel.writeString(skuDetails.itemType);
    parcel.writeString(skuDetails.sku);
    parcel.writeString(skuDetails.price);
    // A nullable Long has no Parcel form, so a flag goes first: -1 for null, or 1 followed by the
    // value; read treats any flag of 0 or more as present.
    if (skuDetails.priceAmountMicros == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(skuDetails.priceAmountMicros.longValue());
    }
    parcel.writeString(skuDetails.priceCurrencyCode);
    parcel.writeString(skuDetails.title);
    parcel.writeString(skuDetails.description);
    parcel.writeString(skuDetails.json);
  }

  @Override
  public com.bellano.dorvono.utils.iab.SkuDetails getParcel() {
    return skuDetails$$0;
  }

  @SuppressWarnings({ "unchecked" })
  public static com.bellano.dorvono.utils.iab.SkuDetails read(Parcel parcel, IdentityCollection identityMap) {
    // An identity seen before returns that instance, or fails if it is only reserved, meaning it
    // is still being built further up this same read.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bellano.dorvono.utils.iab.SkuDetails) identityMap.get(identity);
    }
    // The empty instance is registered under a reserved identity before its fields are read, and
    // under the identity from the parcel once it is filled.
    int reservedIdentity = identityMap.reserve();
    com.bellano.dorvono.utils.iab.SkuDetails skuDetails = new com.bellano.dorvono.utils.iab.SkuDetails();
    identityMap.put(reservedIdentity, skuDetails);
    skuDetails.itemType = parcel.readString();
    skuDetails.sku = parcel.readString();
    skuDetails.price = parcel.readString();
    Long priceAmountMicros = null;
    int priceAmountMicrosFlag = parcel.readInt();
    if (priceAmountMicrosFlag >= 0) {
      priceAmountMicros = Long.valueOf(parcel.readLong());
    }
    skuDetails.priceAmountMicros = priceAmountMicros;
    skuDetails.priceCurrencyCode = parcel.readString();
    skuDetails.title = parcel.readString();
    skuDetails.description = parcel.readString();
    skuDetails.json = parcel.readString();
    identityMap.put(identity, skuDetails);
    return skuDetails;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SkuDetails$$Parcelable> CREATOR = new Parcelable.Creator<SkuDetails$$Parcelable>() {
    @SuppressWarnings({ "unchecked" })
    @Override
    public SkuDetails$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level parcel starts with an empty IdentityCollection, so identity numbers refer
      // back only within that one parcel.
      return new SkuDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SkuDetails$$Parcelable[] newArray(int size) {
      return new SkuDetails$$Parcelable[size];
    }
  };
}
