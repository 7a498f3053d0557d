/*
 * Parcels an EmailAccount by writing each field to an Android Parcel in a fixed order and reading
 * the fields back in the same order. Nullable Long and Boolean fields are preceded by an int
 * marker, -1 for null and 1 for a value. The server list is preceded by its size, or by -1 when it
 * is null. Nested EmailSettings and EmailServerResponse objects go through their own Parcelable
 * helpers with the same IdentityCollection, so a shared instance is written once and restored as
 * one object. CREATOR and writeToParcel each start a fresh IdentityCollection for a single
 * top-level account.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellano.dorvono.model.EmailSettings$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailAccount$$Parcelable implements Parcelable, ParcelWrapper<EmailAccount> {

    public static final Parcelable.Creator<EmailAccount$$Parcelable> CREATOR = new Creator<EmailAccount$$Parcelable>() {
		@Override
		public EmailAccount$$Parcelable createFromParcel(Parcel parcel) {
			return new EmailAccount$$Parcelable(EmailAccount$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public EmailAccount$$Parcelable[] newArray(int size) {
			return new EmailAccount$$Parcelable[size];
		}
    };
	private EmailAccount emailAccount$$0;
		
	public EmailAccount$$Parcelable(EmailAccount emailAccount$$2) {
		emailAccount$$0 = emailAccount$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(emailAccount$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * A known instance is written as its key alone. Otherwise the key from put comes first,
	 * followed by password, smeUserId, isPrimary, dbId, smeEmailAccountId, emailSettings, servers,
	 * email, signature, enabled and personalString.
	 */
	public static void write(EmailAccount emailAccount, Parcel parcel, int flags, IdentityCollection identity) {
		int key = identity.getKey(emailAccount);
		if (key != -1) {  
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identity.put(emailAccount));
					parcel.writeString(emailAccount.password);
				// For example, a null smeUserId writes only -1, while 42 writes 1 and then the
				// long 42. Read takes the long only when the marker is non-negative.
				java.lang.Long smeuserid$$8 = emailAccount.smeUserId;
      if (smeuserid$$8 == null) {
        parcel.writeInt(-1); //Avoid auto-unboxing of null
      } else {
        parcel.writeInt(1);
				parcel.writeLong(emailAccount.smeUserId);
      }
				// isPrimary is a primitive, so it is written as 1 or 0 with no null marker.
				parcel.writeInt(emailAccount.isPrimary?1:0);
					parcel.writeLong(emailAccount.dbId);
				java.lang.Long smeemailaccountid$$8 = emailAccount.smeEmailAccountId;
      if (smeemailaccountid$$8 == null) {
        parcel.writeInt(-1); //Avoid auto-unboxing of null
      } else {
        parcel.writeInt(1);
				parcel.writeLong(emailAccount.smeEmailAccountId);
      }
		EmailSettings$$Parcelable.write(emailAccount.emailSettings, parcel, flags, identity);
								{List<EmailServerResponse> collection$$6 = emailAccount.emailServersResponse;
			if (collection$$6 == null) {
        		parcel.writeInt(-1);
        	} else {
				parcel.writeInt(collection$$6.size());
				for (EmailServerResponse emailServerResponse : emailAccount.emailServersResponse){
		EmailServerResponse$$Parcelable.write(emailServerResponse, parcel, flags, identity);
				}
			}
		}
				parcel.writeString(emailAccount.email);
				parcel.writeString(emailAccount.emailSignature);
				java.lang.Boolean enabled$$8 = emailAccount.enabled;
      if (enabled$$8 == null) {
        parcel.writeInt(-1); //Avoid auto-unboxing of null
      } else {
        parcel.writeInt(1);
				parcel.writeInt(emailAccount.enabled?1:0);
      }
				parcel.writeString(emailAccount.personalString);
			}
	}

	@Override
		public EmailAccount getParcel() {
		return emailAccount$$0;
	}

	/**
	 * Mirrors write field by field. A filled key returns the stored account, and a still-reserved
	 * key throws.
	 */
	public static EmailAccount read(Parcel parcel, IdentityCollection identity) {
		int temp = parcel.readInt();
		if (identity.containsKey(temp)) {
			if (identity.isReserved(temp)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EmailAccount) identity.get(temp);
		} else {
			int position = identity.reserve();
			EmailAccount emailAccount = new EmailAccount();
			// The empty account is registered under the reserved slot before any nested reads. It
			// is registered again under the parcel's key only after every field is set.
			identity.put(position, emailAccount);
					    emailAccount.password = parcel.readString();
					    java.lang.Long smeuserid$$6 = null;
      if (parcel.readInt() >= 0) {
        smeuserid$$6 = parcel.readLong();
      }
			    emailAccount.smeUserId = smeuserid$$6;
				    // Any value other than 1 reads as false.
				    emailAccount.isPrimary = parcel.readInt() == 1;
				    emailAccount.dbId = parcel.readLong();
				    java.lang.Long smeemailaccountid$$6 = null;
      if (parcel.readInt() >= 0) {
        smeemailaccountid$$6 = parcel.readLong();
      }
			    emailAccount.smeEmailAccountId = smeemailaccountid$$6;
				    emailAccount.emailSettings = EmailSettings$$Parcelable.read(parcel, identity);
				    List<EmailServerResponse> emailServerResponseList$$4;
      // A negative count restores null, and a count of 0 gives an empty list.
      int count$$6 = parcel.readInt();
      if (count$$6 < 0) {
        emailServerResponseList$$4 = null;
      } else {
        emailServerResponseList$$4 = new ArrayList<EmailServerResponse>(count$$6);
        for (int i$$8 = 0; i$$8 < count$$6; i$$8++) {
				    emailServerResponseList$$4.add(EmailServerResponse$$Parcelable.read(parcel, identity));
				  }
      }
			    emailAccount.emailServersResponse = emailServerResponseList$$4;
				    emailAccount.email = parcel.readString();
				    emailAccount.emailSignature = parcel.readString();
				    java.lang.Boolean enabled$$6 = null;
      // A present enabled value uses two ints: the marker, then 1 or 0.
      if (parcel.readInt() >= 0) {
        enabled$$6 = parcel.readInt() == 1;
      }
			    emailAccount.enabled = enabled$$6;
				    emailAccount.personalString = parcel.readString();
				    identity.put(temp, emailAccount);
				return emailAccount;
			}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
