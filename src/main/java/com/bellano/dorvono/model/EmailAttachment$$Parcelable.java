/*
 * Parceler wrapper that lets an EmailAttachment pass through an Android Parcel. write first puts
 * out an identity number, and it writes the fields only the first time it meets a given object.
 * read follows the same order and reuses the instance it has already decoded when it sees a known
 * identity. Because each top-level writeToParcel and createFromParcel starts a fresh
 * IdentityCollection, identities are scoped to one parcel.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class EmailAttachment$$Parcelable implements Parcelable, ParcelWrapper<EmailAttachment> {
    public static final Parcelable.Creator<EmailAttachment$$Parcelable> CREATOR = new Parcelable.Creator<EmailAttachment$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public EmailAttachment$$Parcelable createFromParcel(Parcel parcel) {
            return new EmailAttachment$$Parcelable(EmailAttachment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public EmailAttachment$$Parcelable[] newArray(int size) {
            return new EmailAttachment$$Parcelable[size];
        }
    };
    private EmailAttachment emailAttachment$$0;

    public EmailAttachment$$Parcelable(EmailAttachment emailAttachment) {
        this.emailAttachment$$0 = emailAttachment;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.emailAttachment$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(EmailAttachment emailAttachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(emailAttachment);
        // getKey returns -1 for an object not yet written. Any other value means the object is
        // already in this parcel, so only its identity is written and a shared reference comes
        // back as one object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(emailAttachment);
        parcel.writeInt(newIdentity);
        // The field order here must match read exactly: fileName, size, dbId, emailId, and then
        // the private NAME_UNDEFINED value fetched by reflection.
        parcel.writeString(emailAttachment.fileName);
        parcel.writeFloat(emailAttachment.size);
        parcel.writeLong(emailAttachment.dbId);
        parcel.writeLong(emailAttachment.emailId);
        parcel.writeString((String) InjectionUtil.getField(String.class, EmailAttachment.class, emailAttachment, "NAME_UNDEFINED"));
    }

    @Override // org.parceler.ParcelWrapper
    public EmailAttachment getParcel() {
        return this.emailAttachment$$0;
    }

    public static EmailAttachment read(Parcel parcel, IdentityCollection identityMap) {
        EmailAttachment result;
        int identity = parcel.readInt();
        // A known identity whose slot is still reserved means the object is referenced while it is
        // still being built, so decoding stops.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (EmailAttachment) identityMap.get(identity);
        } else {
            // The slot is reserved and the empty instance is stored before any field is read, so
            // the identity already has an entry while decoding continues.
            int reservedIdentity = identityMap.reserve();
            EmailAttachment emailAttachment = new EmailAttachment();
            identityMap.put(reservedIdentity, emailAttachment);
            emailAttachment.fileName = parcel.readString();
            emailAttachment.size = parcel.readFloat();
            emailAttachment.dbId = parcel.readLong();
            emailAttachment.emailId = parcel.readLong();
            InjectionUtil.setField(EmailAttachment.class, emailAttachment, "NAME_UNDEFINED", parcel.readString());
            identityMap.put(identity, emailAttachment);
            result = emailAttachment;
        }
        return result;
    }
}
