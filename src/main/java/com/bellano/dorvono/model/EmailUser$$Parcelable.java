/*
 * Parceler wrapper that moves an EmailUser through an Android Parcel. It writes an identity number
 * and then, the first time it meets an object only, the fields in a fixed order that read replays.
 * The nested Key is handed to Key$$Parcelable with the same IdentityCollection, so an object
 * reached twice within one parcel is written once and restored as one instance. Each top-level
 * writeToParcel and createFromParcel starts a new collection.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class EmailUser$$Parcelable implements Parcelable, ParcelWrapper<EmailUser> {
    public static final Parcelable.Creator<EmailUser$$Parcelable> CREATOR = new Parcelable.Creator<EmailUser$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public EmailUser$$Parcelable createFromParcel(Parcel parcel) {
            return new EmailUser$$Parcelable(EmailUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public EmailUser$$Parcelable[] newArray(int size) {
            return new EmailUser$$Parcelable[size];
        }
    };
    private EmailUser emailUser$$0;

    public EmailUser$$Parcelable(EmailUser emailUser) {
        this.emailUser$$0 = emailUser;
    }

    @Override
    // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.emailUser$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(EmailUser emailUser, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(emailUser);
        // A value of -1 means the user has not been written yet; any other value means only the
        // earlier identity goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(emailUser);
        parcel.writeInt(newIdentity);
        parcel.writeString(emailUser.emailAddress);
        parcel.writeString(emailUser.password);
        // The enum travels by its name, and null is written as a null string so that read restores
        // null rather than calling valueOf.
        RecipientType recipientType = emailUser.recipientType;
        parcel.writeString(recipientType == null ? null : recipientType.name());
        // Booleans are stored as the ints 1 or 0, and read treats only 1 as true.
        parcel.writeInt(emailUser.isSecure ? 1 : 0);
        parcel.writeInt(emailUser.isSmeUser ? 1 : 0);
        parcel.writeLong(emailUser.id);
        // The Key goes between id and personalString, so read must consume it at the same
        // position.
        Key$$Parcelable.write(emailUser.key, parcel, flags, identityMap);
        parcel.writeString(emailUser.personalString);
    }

    @Override
    // org.parceler.ParcelWrapper
    public EmailUser getParcel() {
        return this.emailUser$$0;
    }

    public static EmailUser read(Parcel parcel, IdentityCollection identityMap) {
        EmailUser result;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved slot means this user is still being built, which this reader cannot
            // resolve, so it throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (EmailUser) identityMap.get(identity);
        } else {
            int reservedIdentity = identityMap.reserve();
            EmailUser emailUser = new EmailUser();
            // The empty user is stored under its reserved slot before any field is read, and under
            // the written identity once it is complete.
            identityMap.put(reservedIdentity, emailUser);
            emailUser.emailAddress = parcel.readString();
            emailUser.password = parcel.readString();
            String recipientType = parcel.readString();
            // Enum.valueOf throws if the name is not a RecipientType constant.
            emailUser.recipientType = recipientType == null ? null : Enum.valueOf(RecipientType.class, recipientType);
            emailUser.isSecure = parcel.readInt() == 1;
            emailUser.isSmeUser = parcel.readInt() == 1;
            emailUser.id = parcel.readLong();
            emailUser.key = Key$$Parcelable.read(parcel, identityMap);
            emailUser.personalString = parcel.readString();
            identityMap.put(identity, emailUser);
            result = emailUser;
        }
        return result;
    }
}
