/*
 * Parcelable pair of package name and token, written as fields 1 and 2 of one parcel object and
 * read back through CREATOR.
 */
package app.calvomex.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

public final class ParcelableStringPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new StringPairCreator();
    public final String packageName;
    public final String token;

    public ParcelableStringPair(String packageName, String token) {
        this.packageName = packageName;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns the start position that endObject needs to close the object once
        // both fields are written.
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 1, packageName);
        ParcelWriter.writeString(dest, 2, token);
        ParcelWriter.endObject(dest, start);
    }
}
