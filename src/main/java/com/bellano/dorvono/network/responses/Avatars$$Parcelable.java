/*
 * Wraps an Avatars object so it can travel in an Android Parcel, writing and reading its five
 * strings in one fixed order. The CREATOR goes through the static read method and writeToParcel
 * through the static write method, each with a fresh IdentityCollection, so an instance met again
 * in the same pass is sent as just its integer key. Parcel data carries no field names, so the
 * order in write must match the order in read exactly.
 */
package com.bellano.dorvono.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Avatars$$Parcelable implements Parcelable, ParcelWrapper<Avatars> {

    public static final Parcelable.Creator<Avatars$$Parcelable> CREATOR = new Creator<Avatars$$Parcelable>() {
		@Override
		public Avatars$$Parcelable createFromParcel(Parcel parcel) {
			return new Avatars$$Parcelable(Avatars$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Avatars$$Parcelable[] newArray(int size) {
			return new Avatars$$Parcelable[size];
		}
    };
	private Avatars avatars$$0;
		
	public Avatars$$Parcelable(Avatars avatars$$2) {
		avatars$$0 = avatars$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(avatars$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * A known instance is written as only its key. Otherwise the key returned by put comes first,
	 * then the five strings, so a reader sees either a back-reference or a full record.
	 */
	public static void write(Avatars avatars, Parcel parcel, int flags, IdentityCollection identity) {
		int key = identity.getKey(avatars);
		if (key != -1) {  
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identity.put(avatars));
					// The order is small, default, original, thumb, medium, and read consumes them
					// in that same order.
					parcel.writeString(avatars.small);
		        parcel.writeString(avatars.defaultAvatar);
			parcel.writeString(avatars.original);
					parcel.writeString(avatars.thumb);
			parcel.writeString(avatars.medium);
			}
	}

	@Override
		public Avatars getParcel() {
		return avatars$$0;
	}

	/**
	 * Reads the leading key. A key that is already filled returns the stored instance. A key still
	 * reserved means construction looped and is rejected. A new key reserves a slot, reads the
	 * fields, and registers the instance under the parcel's key.
	 */
	public static Avatars read(Parcel parcel, IdentityCollection identity) {
		int temp = parcel.readInt();
		if (identity.containsKey(temp)) {
			if (identity.isReserved(temp)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Avatars) identity.get(temp);
		} else {
			int position = identity.reserve();
			Avatars avatars = new Avatars();
			// The empty instance is stored before its fields are read, so the slot is occupied
			// while reading is still in progress.
			identity.put(position, avatars);
					    avatars.small = parcel.readString();
					    avatars.defaultAvatar = parcel.readString();
					    avatars.original = parcel.readString();
					    avatars.thumb = parcel.readString();
					    avatars.medium = parcel.readString();
				    
				identity.put(temp, avatars);
				return avatars;
			}
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

}
