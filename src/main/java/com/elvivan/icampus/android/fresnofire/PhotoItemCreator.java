/*
 * Rebuilds PhotoItems from a Parcel through PhotoItem's Parcel constructor and makes typed
 * PhotoItem arrays, as Android needs when these items cross activities in intents.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes PhotoItems back from parcels.
 */
final class PhotoItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source) {
        return new PhotoItem(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new PhotoItem[size];
    }
}
