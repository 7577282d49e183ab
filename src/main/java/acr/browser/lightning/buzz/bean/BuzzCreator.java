/*
 * Parcelable creator that rebuilds a Buzz from a Parcel and allocates typed Buzz arrays, returned
 * as Object because the interface is used raw.
 */
package acr.browser.lightning.buzz.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BuzzCreator implements Parcelable.Creator {
    BuzzCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new Buzz(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Buzz[size];
    }
}
