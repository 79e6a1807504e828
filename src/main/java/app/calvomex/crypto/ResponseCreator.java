/*
 * Rebuilds an AuthResponse from a SafeParcel-format parcel. Fields are read by id until the
 * object's end position, and any field that is absent stays null.
 */
package app.calvomex.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import authcore.ResponseDetails;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList items = null;
        ResponseDetails details = null;

        while (true) {
            if (parcel.dataPosition() >= end) {
                break;
            }

            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id. Id 1 is the name, 2
            // the ResponseItem list and 3 the details, while other ids are skipped using the full
            // header.
            switch ((char) header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedList(parcel, header, ResponseItem.CREATOR);
                    break;
                case 3:
                    details = SafeParcelReader.createParcelable(parcel, header, ResponseDetails.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if reading stopped anywhere other than the recorded end, which rejects a parcel
        // whose lengths disagree.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthResponse(name, items, details);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthResponse[size];
    }
}
