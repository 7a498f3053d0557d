/*
 * Wraps one EmailSettings so it can travel in an Android Parcel through the Parceler library's
 * ParcelWrapper contract, with write and read as mirrored static codecs. write emits a key from a
 * shared IdentityCollection, then every field in one fixed order; read must consume exactly that
 * order, so adding, removing or reordering a field means changing both methods together. The same
 * collection is passed on to EmailAccount$$Parcelable, so an instance reached twice in one parcel
 * is written once and later as a key only. CREATOR rebuilds the wrapper on the receiving side.
 */
package com.bellano.dorvono.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EmailSettings$$Parcelable implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.EmailSettings>
{

  /**
   * The wrapped instance; the constructor stores it as given and getParcel hands it back
   * unchanged.
   */
  private com.bellano.dorvono.model.EmailSettings emailSettings$$0;

  public EmailSettings$$Parcelable(com.bellano.dorvono.model.EmailSettings emailSettings$$2)
  {
    emailSettings$$0 = emailSettings$$2;
  }

  @Override
  public int describeContents()
  {
    // No file descriptors or other special objects are written, so the content flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$1)
  {
    // Each top-level write starts a fresh IdentityCollection, so keys are numbered per parcel and
    // match the fresh collection createFromParcel reads with.
    write(emailSettings$$0, parcel$$0, flags$$1, new org.parceler.IdentityCollection());
  }

  public static void write(com.bellano.dorvono.model.EmailSettings emailSettings$$1, android.os.Parcel parcel$$1, int flags$$2, org.parceler.IdentityCollection identity$$1)
  {
    // getKey yields -1 for an instance not yet written in this parcel.
    int identity$$2 = identity$$1.getKey(emailSettings$$1);
    if (identity$$2 != -1) {
      // A repeated instance is written as its key alone, and read returns the object already built
      // for that key.
      parcel$$1.writeInt(identity$$2);
    } else {
      // put assigns the new key and records the instance before its fields are written, so a
      // nested object that points back to it is written as a key instead of recursing forever.
      parcel$$1.writeInt(identity$$1.put(emailSettings$$1));
      parcel$$1.writeString(emailSettings$$1.incomingUsername);
      parcel$$1.writeString(emailSettings$$1.incomingServerType);
      // A nullable Long is a marker int then an optional long: null writes -1 and nothing else, a
      // value writes 1 then the long, which read tells apart by checking for a negative marker.
      if (emailSettings$$1.emailAccountId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(emailSettings$$1.emailAccountId);
      }
      parcel$$1.writeString(emailSettings$$1.authError);
      parcel$$1.writeString(emailSettings$$1.incomingInstruction);
      parcel$$1.writeString(emailSettings$$1.outgoingServerType);
      parcel$$1.writeString(emailSettings$$1.outgoingPassword);
      parcel$$1.writeString(emailSettings$$1.incomingServerHost);
      if (emailSettings$$1.smeOutgoingId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(emailSettings$$1.smeOutgoingId);
      }
      // Primitive booleans travel as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(emailSettings$$1.isAuthenticated ? 1 : 0);
      parcel$$1.writeString(emailSettings$$1.outgoingServerHost);
      parcel$$1.writeString(emailSettings$$1.outgoingUsername);
      parcel$$1.writeInt(emailSettings$$1.outgoingServerPort);
      // Enums travel as their constant name, with null as a null string; read turns the name back
      // through Enum.valueOf, which throws for a name the reading code's SecurityType does not
      // declare.
      parcel$$1.writeString(emailSettings$$1.outgoingSecurityType == null ? null : emailSettings$$1.outgoingSecurityType.name());
      parcel$$1.writeString(emailSettings$$1.emailAddress);
      parcel$$1.writeInt(emailSettings$$1.incomingServerPort);
      parcel$$1.writeLong(emailSettings$$1.dbId);
      // The nested account shares this identity collection, so references between it and this
      // object survive the round trip.
      com.bellano.dorvono.network.responses.EmailAccount$$Parcelable.write(emailSettings$$1.emailAccount, parcel$$1, flags$$2, identity$$1);
      // useOAuth keeps three states: -1 for null, or 1 followed by 1 or 0 for true or false.
      if (emailSettings$$1.useOAuth == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(emailSettings$$1.useOAuth ? 1 : 0);
      }
      if (emailSettings$$1.smeIncomingId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(emailSettings$$1.smeIncomingId);
      }
      parcel$$1.writeString(emailSettings$$1.outgoingInstruction);
      // Passwords are written as the fields hold them at this moment, which is plain text or an
      // armored PGP message depending on whether a password getter has already decrypted it.
      parcel$$1.writeString(emailSettings$$1.incomingPassword);
      parcel$$1.writeString(emailSettings$$1.incomingSecurityType == null ? null : emailSettings$$1.incomingSecurityType.name());
      parcel$$1.writeString(emailSettings$$1.refreshToken);
    }
  }

  @Override
  public com.bellano.dorvono.model.EmailSettings getParcel()
  {
    return emailSettings$$0;
  }

  public static com.bellano.dorvono.model.EmailSettings read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3)
  {
    // The first int is the writer's key; a key the collection already knows is a repeat of an
    // object in this parcel.
    int identity$$4 = parcel$$2.readInt();
    if (identity$$3.containsKey(identity$$4)) {
      if (identity$$3.isReserved(identity$$4)) {
        // A reserved key whose object is not yet stored means the object was requested while it
        // was still being built, so reading stops.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {        return (com.bellano.dorvono.model.EmailSettings) identity$$3.get(identity$$4);
      }
    }
    // A slot is reserved and the empty instance stored in it before any field is read, so a nested
    // read that refers back to this object gets this instance.
    int identity$$3$$0 = identity$$3.reserve();
    com.bellano.dorvono.model.EmailSettings emailSettings$$3 = new com.bellano.dorvono.model.EmailSettings();
    identity$$3.put(identity$$3$$0, emailSettings$$3);
    emailSettings$$3.incomingUsername = parcel$$2.readString();
    emailSettings$$3.incomingServerType = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    // Example: marker -1 leaves emailAccountId null and reads no long; marker 1 reads the
    // following long.
    emailSettings$$3.emailAccountId = int$$0 < 0 ? null : parcel$$2.readLong();
    emailSettings$$3.authError = parcel$$2.readString();
    emailSettings$$3.incomingInstruction = parcel$$2.readString();
    emailSettings$$3.outgoingServerType = parcel$$2.readString();
    emailSettings$$3.outgoingPassword = parcel$$2.readString();
    emailSettings$$3.incomingServerHost = parcel$$2.readString();
    int int$$1 = parcel$$2.readInt();
    emailSettings$$3.smeOutgoingId = int$$1 < 0 ? null : parcel$$2.readLong();
    emailSettings$$3.isAuthenticated = parcel$$2.readInt() == 1;
    emailSettings$$3.outgoingServerHost = parcel$$2.readString();
    emailSettings$$3.outgoingUsername = parcel$$2.readString();
    emailSettings$$3.outgoingServerPort = parcel$$2.readInt();
    String string$$0 = parcel$$2.readString();
    emailSettings$$3.outgoingSecurityType = string$$0 == null ? null : (com.bellano.dorvono.provider.generated.emailsettings.SecurityType) Enum.valueOf(com.bellano.dorvono.provider.generated.emailsettings.SecurityType.class, string$$0);
    emailSettings$$3.emailAddress = parcel$$2.readString();
    emailSettings$$3.incomingServerPort = parcel$$2.readInt();
    emailSettings$$3.dbId = parcel$$2.readLong();
    // Reading the nested account here mirrors its place in write's order.
    emailSettings$$3.emailAccount = com.bellano.dorvono.network.responses.EmailAccount$$Parcelable.read(parcel$$2, identity$$3);
    int int$$2 = parcel$$2.readInt();
    emailSettings$$3.useOAuth = int$$2 < 0 ? null : parcel$$2.readInt() == 1;
    int int$$3 = parcel$$2.readInt();
    emailSettings$$3.smeIncomingId = int$$3 < 0 ? null : parcel$$2.readLong();
    emailSettings$$3.outgoingInstruction = parcel$$2.readString();
    emailSettings$$3.incomingPassword = parcel$$2.readString();
    String string$$1 = parcel$$2.readString();
    emailSettings$$3.incomingSecurityType = string$$1 == null ? null : (com.bellano.dorvono.provider.generated.emailsettings.SecurityType) Enum.valueOf(com.bellano.dorvono.provider.generated.emailsettings.SecurityType.class, string$$1);
    emailSettings$$3.refreshToken = parcel$$2.readString();
    // Storing the object under the writer's key as well lets later key-only references resolve to
    // it.
    identity$$3.put(identity$$4, emailSettings$$3);
    return emailSettings$$3;
  }

  public static final android.os.Parcelable.Creator<com.bellano.dorvono.model.EmailSettings$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bellano.dorvono.model.EmailSettings$$Parcelable>() {
    @Override
    public com.bellano.dorvono.model.EmailSettings$$Parcelable createFromParcel(android.os.Parcel parcel$$4)
    {
      // Reading starts with its own fresh identity collection, matching the per-parcel keys from
      // writeToParcel.
      return new com.bellano.dorvono.model.EmailSettings$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.bellano.dorvono.model.EmailSettings$$Parcelable[] newArray(int size$$0)
    {
      // Array factory required by the Creator contract; the slots start null.
      return new com.bellano.dorvono.model.EmailSettings$$Parcelable[size$$0];
    }
  }
;
}
