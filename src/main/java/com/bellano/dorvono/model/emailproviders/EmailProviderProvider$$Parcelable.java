/*
 * Writes an EmailProviderProvider into an Android Parcel and reads it back, keeping object
 * identity through an IdentityCollection. write puts an integer key first and, only for an
 * instance not yet seen, its fields; read uses that key either to return an instance already
 * rebuilt or to build a new one. The CREATOR lets Android turn a parcel into this wrapper, and it
 * starts each read with an empty identity map.
 */
package com.bellano.dorvono.model.emailproviders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailProviderProvider$$Parcelable implements Parcelable, ParcelWrapper<EmailProviderProvider> {

  private EmailProviderProvider emailProviderProvider;

  public EmailProviderProvider$$Parcelable(EmailProviderProvider provider) {
    emailProviderProvider = provider;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(emailProviderProvider, parcel, flags, new IdentityCollection());
  }

  public static void write(EmailProviderProvider provider, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet in the map; a known instance is written as its key
    // alone, so shared references stay one object after reading.
    int identity = identityMap.getKey(provider);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(provider));
      // Field order here must match read exactly: createdAt, instructions, dbId, name, serverId,
      // updatedAt.
      parcel.writeSerializable(provider.createdAt);
      parcel.writeSerializable(provider.instructions);
      parcel.writeLong(provider.dbId);
      parcel.writeString(provider.name);
      parcel.writeLong(provider.serverId);
      parcel.writeSerializable(provider.updatedAt);
    }
  }

  @Override
  public EmailProviderProvider getParcel() {
    return emailProviderProvider;
  }

  public static EmailProviderProvider read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EmailProviderProvider) identityMap.get(identity);
    } else {
      // The new instance is registered under a reserved key before its fields are read, and
      // afterwards also under the key read from the parcel, so later references to that key return
      // it.
      int reservedKey = identityMap.reserve();
      EmailProviderProvider provider = new EmailProviderProvider();
      identityMap.put(reservedKey, provider);
      provider.createdAt = (Date) parcel.readSerializable();
      provider.instructions = (EmailProviderInstructionList) parcel.readSerializable();
      provider.dbId = parcel.readLong();
      provider.name = parcel.readString();
      provider.serverId = parcel.readLong();
      provider.updatedAt = (Date) parcel.readSerializable();
      identityMap.put(identity, provider);
      return provider;
    }
  }

  public static final Parcelable.Creator<EmailProviderProvider$$Parcelable> CREATOR = new Parcelable.Creator<EmailProviderProvider$$Parcelable>() {
        @Override
        public EmailProviderProvider$$Parcelable createFromParcel(Parcel parcel) {
            return new EmailProviderProvider$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EmailProviderProvider$$Parcelable[] newArray(int size) {
            return new EmailProviderProvider$$Parcelable[size];
        }
    };
}
