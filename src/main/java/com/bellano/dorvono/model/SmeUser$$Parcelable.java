/*
 * Writes an SmeUser into an Android Parcel and rebuilds it, with every field in one fixed
 * sequence. write() and read() are static and share one IdentityCollection across a whole object
 * graph. A user who is reached again, for instance as a mutual contact or an invitee, is therefore
 * stored once and afterwards referred to by its key. Nested Subscription, Key, EmailAccount,
 * SocialMediaSite, Avatars and TrustStats values go to their own wrappers with that same
 * collection. writeToParcel and CREATOR each begin with a fresh collection for one top-level user.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellano.dorvono.network.responses.Avatars$$Parcelable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailAccount$$Parcelable;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.responses.Subscription$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SmeUser$$Parcelable implements Parcelable, ParcelWrapper<SmeUser> {

	/**
	 * The wrapped user, handed back unchanged by getParcel().
	 */
	private SmeUser smeUser;

	public SmeUser$$Parcelable(SmeUser smeUser) {
		this.smeUser = smeUser;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new collection per top-level write numbers the keys from this user, which matches the
		// new collection that createFromParcel gives read().
		write(smeUser, parcel, flags, new IdentityCollection());
	}

	// Fields are written in exactly the order read() consumes them.
	public static void write(SmeUser user, Parcel parcel, int flags, IdentityCollection identity) {
		// getKey gives -1 for a user not yet written in this graph; otherwise only that key is
		// written, and read() resolves it to the instance it already built.
		int identityKey = identity.getKey(user);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			// The user is registered before its fields are written, so a recursive write that
			// reaches the same user again (a contact listing this user back) takes the key-only
			// branch instead of recursing forever.
			parcel.writeInt(identity.put(user));
			// A nullable Long is encoded as -1 alone for null, or 1 followed by the long value;
			// read() tests the marker with < 0.
			if (user.smeId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(user.smeId.longValue());
			}
			parcel.writeString(user.lastName);
			// A null list is written as -1, any other list as its size followed by each element,
			// so an empty list becomes 0 and reads back as an empty list, not null.
			if (user.subscriptions == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.subscriptions.size());
				for (Subscription subscription : user.subscriptions) {
					Subscription$$Parcelable.write(subscription, parcel, flags, identity);
				}
			}
			if (user.powerUserLevel == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(user.powerUserLevel.longValue());
			}
			if (user.primaryEmailId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(user.primaryEmailId.longValue());
			}
			if (user.keys == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.keys.size());
				for (Key userKey : user.keys) {
					Key$$Parcelable.write(userKey, parcel, flags, identity);
				}
			}
			if (user.activePublicKeyId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(user.activePublicKeyId.longValue());
			}
			if (user.mutualContacts == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.mutualContacts.size());
				for (SmeUser contact : user.mutualContacts) {
					// Contacts recurse into this same method with the shared collection, so
					// repeated users become key references.
					write(contact, parcel, flags, identity);
				}
			}
			parcel.writeString(user.mediumAvatarUrl);
			Subscription$$Parcelable.write(user.subscription, parcel, flags, identity);
			parcel.writeString(user.avatarFileName);
			parcel.writeString(user.primaryEmailAddress);
			if (user.emailAccounts == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.emailAccounts.size());
				for (EmailAccount emailAccount : user.emailAccounts) {
					EmailAccount$$Parcelable.write(emailAccount, parcel, flags, identity);
				}
			}
			parcel.writeString(user.createdAt);
			parcel.writeString(user.password);
			parcel.writeString(user.requestedAt);
			// dbId is a primitive long and is written with no null marker.
			parcel.writeLong(user.dbId);
			// The nested list has an outer count, then per inner list either -1 or its size and
			// its users; for example [[a, b], null] is written as 2, 2, a, b, -1.
			if (user.invites == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.invites.size());
				for (List<SmeUser> inviteList : user.invites) {
					if (inviteList == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(inviteList.size());
						for (SmeUser invitee : inviteList) {
							write(invitee, parcel, flags, identity);
						}
					}
				}
			}
			parcel.writeString(user.avatarImageName);
			parcel.writeString(user.trustLevelString);
			parcel.writeString(user.serviceId);
			parcel.writeString(user.email);
			parcel.writeString(user.updatedAt);
			Avatars$$Parcelable.write(user.avatars, parcel, flags, identity);
			parcel.writeString(user.avatarUrl);
			Key$$Parcelable.write(user.activePublicKey, parcel, flags, identity);
			// A primitive boolean is stored as 1 or 0.
			parcel.writeInt(user.isMutualContact ? 1 : 0);
			parcel.writeString(user.avatar);
			parcel.writeString(user.expiresAt);
			if (user.socialMediaSites == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(user.socialMediaSites.size());
				for (SocialMediaSite socialMediaSite : user.socialMediaSites) {
					SocialMediaSite$$Parcelable.write(socialMediaSite, parcel, flags, identity);
				}
			}
			parcel.writeString(user.firstName);
			parcel.writeString(user.contactStatus);
			TrustStats$$Parcelable.write(user.trustStats, parcel, flags, identity);
			// The Boolean has three states: -1 for null, or 1 followed by 1 or 0 for the value.
			if (user.isSmeUser == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(user.isSmeUser.booleanValue() ? 1 : 0);
			}
			parcel.writeString(user.invitedAt);
			parcel.writeString(user.status);
		}
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public SmeUser getParcel() {
		return smeUser;
	}

	public static final Creator<SmeUser$$Parcelable> CREATOR = new Creator<SmeUser$$Parcelable>() {
		@Override
		public SmeUser$$Parcelable createFromParcel(Parcel parcel) {
			// Reading starts with an empty collection, matching the fresh one used by
			// writeToParcel.
			return new SmeUser$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public SmeUser$$Parcelable[] newArray(int size) {
			return new SmeUser$$Parcelable[size];
		}
	};

	public static SmeUser read(Parcel parcel, IdentityCollection identity) {
		// The first int is either the key of a user already rebuilt in this read or the key of a
		// new one whose fields follow.
		int identityKey = parcel.readInt();
		if (identity.containsKey(identityKey)) {
			// A key still marked reserved has no finished instance behind it, so the read stops
			// with an exception rather than return one.
			if (identity.isReserved(identityKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SmeUser) identity.get(identityKey);
		} else {
			// Creating and registering the empty user before any field is read mirrors write(),
			// which assigns the key before writing fields.
			int reservedKey = identity.reserve();
			SmeUser user = new SmeUser();
			identity.put(reservedKey, user);
			// The marker decides whether a long follows; it must be consumed even when the value
			// is null.
			if (parcel.readInt() < 0) {
				user.smeId = null;
			} else {
				user.smeId = Long.valueOf(parcel.readLong());
			}
			user.lastName = parcel.readString();
			int subscriptionCount = parcel.readInt();
			if (subscriptionCount < 0) {
				user.subscriptions = null;
			} else {
				// The count read above sets the list's capacity; a count of 0 yields an empty
				// list.
				user.subscriptions = new ArrayList<Subscription>(subscriptionCount);
				for (int i = 0; i < subscriptionCount; i++) {
					user.subscriptions.add(Subscription$$Parcelable.read(parcel, identity));
				}
			}
			if (parcel.readInt() < 0) {
				user.powerUserLevel = null;
			} else {
				user.powerUserLevel = Long.valueOf(parcel.readLong());
			}
			if (parcel.readInt() < 0) {
				user.primaryEmailId = null;
			} else {
				user.primaryEmailId = Long.valueOf(parcel.readLong());
			}
			int keyCount = parcel.readInt();
			if (keyCount < 0) {
				user.keys = null;
			} else {
				user.keys = new ArrayList<Key>(keyCount);
				for (int i = 0; i < keyCount; i++) {
					user.keys.add(Key$$Parcelable.read(parcel, identity));
				}
			}
			if (parcel.readInt() < 0) {
				user.activePublicKeyId = null;
			} else {
				user.activePublicKeyId = Long.valueOf(parcel.readLong());
			}
			int contactCount = parcel.readInt();
			if (contactCount < 0) {
				user.mutualContacts = null;
			} else {
				user.mutualContacts = new ArrayList<SmeUser>(contactCount);
				for (int i = 0; i < contactCount; i++) {
					// Contacts are read recursively with the same collection, so a key seen
					// earlier returns the existing instance.
					user.mutualContacts.add(read(parcel, identity));
				}
			}
			user.mediumAvatarUrl = parcel.readString();
			user.subscription = Subscription$$Parcelable.read(parcel, identity);
			user.avatarFileName = parcel.readString();
			user.primaryEmailAddress = parcel.readString();
			int emailAccountCount = parcel.readInt();
			if (emailAccountCount < 0) {
				user.emailAccounts = null;
			} else {
				user.emailAccounts = new ArrayList<EmailAccount>(emailAccountCount);
				for (int i = 0; i < emailAccountCount; i++) {
					user.emailAccounts.add(EmailAccount$$Parcelable.read(parcel, identity));
				}
			}
			user.createdAt = parcel.readString();
			user.password = parcel.readString();
			user.requestedAt = parcel.readString();
			// dbId has no marker, matching write().
			user.dbId = parcel.readLong();
			int inviteListCount = parcel.readInt();
			if (inviteListCount < 0) {
				user.invites = null;
			} else {
				user.invites = new ArrayList<List<SmeUser>>(inviteListCount);
				for (int i = 0; i < inviteListCount; i++) {
					// A -1 inner count adds a null entry instead of skipping it, which keeps each
					// inner list at its position in invites.
					int inviteeCount = parcel.readInt();
					if (inviteeCount < 0) {
						user.invites.add(null);
					} else {
						List<SmeUser> inviteList = new ArrayList<SmeUser>(inviteeCount);
						for (int j = 0; j < inviteeCount; j++) {
							inviteList.add(read(parcel, identity));
						}
						user.invites.add(inviteList);
					}
				}
			}
			user.avatarImageName = parcel.readString();
			user.trustLevelString = parcel.readString();
			user.serviceId = parcel.readString();
			user.email = parcel.readString();
			user.updatedAt = parcel.readString();
			user.avatars = Avatars$$Parcelable.read(parcel, identity);
			user.avatarUrl = parcel.readString();
			user.activePublicKey = Key$$Parcelable.read(parcel, identity);
			// Only the value 1 counts as true.
			user.isMutualContact = parcel.readInt() == 1;
			user.avatar = parcel.readString();
			user.expiresAt = parcel.readString();
			int siteCount = parcel.readInt();
			if (siteCount < 0) {
				user.socialMediaSites = null;
			} else {
				user.socialMediaSites = new ArrayList<SocialMediaSite>(siteCount);
				for (int i = 0; i < siteCount; i++) {
					user.socialMediaSites.add(SocialMediaSite$$Parcelable.read(parcel, identity));
				}
			}
			user.firstName = parcel.readString();
			user.contactStatus = parcel.readString();
			user.trustStats = TrustStats$$Parcelable.read(parcel, identity);
			if (parcel.readInt() < 0) {
				user.isSmeUser = null;
			} else {
				// After a non-negative marker, a second int carries the Boolean's value.
				user.isSmeUser = Boolean.valueOf(parcel.readInt() == 1);
			}
			user.invitedAt = parcel.readString();
			user.status = parcel.readString();
			// The user is also registered under the key taken from the parcel, so later
			// occurrences of that key in this read return this instance.
			identity.put(identityKey, user);
			return user;
		}
	}

}
