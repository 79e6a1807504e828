/*
 * Rebuilds a TokenEntry from a SafeParcel-format parcel, with a credential as field 1 and a string
 * as field 2; other ids are skipped and missing fields stay null.
 */
package app.calvomex.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import authcore.CredentialParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CredentialParcel credential = null;
        String value = null;

        while (true) {
            if (parcel.dataPosition() >= end) {
                break;
            }

            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id, while the full header
            // is still passed to each reader.
            switch ((char) header) {
                case 1:
                    credential = SafeParcelReader.createParcelable(parcel, header, CredentialParcel.CREATOR);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws unless reading ended exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenEntry(credential, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenEntry[size];
    }
}
