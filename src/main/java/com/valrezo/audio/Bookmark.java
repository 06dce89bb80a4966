/*
 * Holds a playback position (time) with an optional label, and can be passed through Parcels or
 * Java serialization. writeToParcel writes time then label, and the Parcel constructor reads them
 * back in that same order. toString shows only the time.
 */
package com.valrezo.audio;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Bookmark implements Serializable, Parcelable {
	public long time;
	public String label;

	public Bookmark() {
		// Throwing null raises a NullPointerException, so instances can only come from the Parcel
		// constructor.
		throw null;
	}

	public Bookmark(Parcel p) {
		time = p.readLong();
		label = p.readString();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel p, int flags) {
		p.writeLong(time);
		p.writeString(label);
	}

	@Override
	public final String toString() {
		return String.valueOf(time);
	}

	public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
		@Override
		public Bookmark createFromParcel(Parcel p) {
			return new Bookmark(p);
		}

		@Override
		public Bookmark[] newArray(int size) {
			return new Bookmark[size];
		}
	};
}
