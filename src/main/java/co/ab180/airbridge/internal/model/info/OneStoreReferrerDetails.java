/*
 * Immutable value holder for install-referrer details: two nullable strings and two long
 * timestamps, each bound by Gson's SerializedName to a fixed JSON key so the object can be written
 * to or read from JSON. Values enter only through the constructor or copy, and copy builds a new
 * instance instead of changing this one. Equality, hashing and the text form all cover the same
 * four fields, so instances built from equal values are interchangeable as map keys or set
 * members.
 */
package co.ab180.airbridge.internal.model.info;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OneStoreReferrerDetails
{

    /**
     * The JSON key differs from the field name, so renaming the field leaves the wire format alone
     * while editing the annotation changes it.
     */
    @SerializedName("oneStorePID")
    private final String pid;

    @SerializedName("installReferrer")
    private final String referrer;

    @SerializedName("referrerClickTimestampSeconds")
    private final long referrerClickTimestampSeconds;

    @SerializedName("installBeginTimestampSeconds")
    private final long installBeginTimestampSeconds;

    
    /**
     * Arguments are stored without checks; either string may be null and any long, including zero
     * or negative, is accepted.
     */
    public OneStoreReferrerDetails(String str, String str2, long j, long j2)
    {
        this.pid = str;
        this.referrer = str2;
        this.referrerClickTimestampSeconds = j;
        this.installBeginTimestampSeconds = j2;
    }

    // Copy with defaults: every bit set in mask keeps the current value of that field
    public static OneStoreReferrerDetails copy$default(OneStoreReferrerDetails details, String str, String str2, long j, long j2, int mask, Object marker)
    {
        // For example mask 3 keeps pid and referrer from details and takes j and j2 from the
        // arguments, while mask 0 uses all four arguments.
        return details.copy((mask & 1) != 0 ? details.pid : str, (mask & 2) != 0 ? details.referrer : str2, (mask & 4) != 0 ? details.referrerClickTimestampSeconds : j, (mask & 8) != 0 ? details.installBeginTimestampSeconds : j2);
    }

    public final OneStoreReferrerDetails copy(String str, String str2, long j, long j2)
    {
        return new OneStoreReferrerDetails(str, str2, j, j2);
    }

    /**
     * The componentN accessors return fields in constructor order, the same order copy takes its
     * parameters.
     */
    public final String component1()
    {
        return this.pid;
    }

    public final String component2()
    {
        return this.referrer;
    }

    public final long component3()
    {
        return this.referrerClickTimestampSeconds;
    }

    public final long component4()
    {
        return this.installBeginTimestampSeconds;
    }

    public final long getInstallBeginTimestampSeconds()
    {
        return this.installBeginTimestampSeconds;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof OneStoreReferrerDetails))
        {
            return false;
        }
        OneStoreReferrerDetails oneStoreReferrerDetails = (OneStoreReferrerDetails) obj;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and the
        // timestamps with plain ==.
        return Intrinsics.areEqual(this.pid, oneStoreReferrerDetails.pid) && Intrinsics.areEqual(this.referrer, oneStoreReferrerDetails.referrer) && this.referrerClickTimestampSeconds == oneStoreReferrerDetails.referrerClickTimestampSeconds && this.installBeginTimestampSeconds == oneStoreReferrerDetails.installBeginTimestampSeconds;
    }

    public final String getPid()
    {
        return this.pid;
    }

    public final String getReferrer()
    {
        return this.referrer;
    }

    public final long getReferrerClickTimestampSeconds()
    {
        return this.referrerClickTimestampSeconds;
    }

    @Override
    public int hashCode()
    {
        String str = this.pid;
        int i = str != null ? str.hashCode() : 0;
        int i2 = i * 31;
        String str2 = this.referrer;
        int hashCode = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        long j = this.referrerClickTimestampSeconds;
        long j2 = this.installBeginTimestampSeconds;
        // Each long is folded to an int by XOR of its high and low halves; for 0x1_0000_0001 both
        // halves are 1, so it contributes 0, and a null string also contributes 0.
        return ((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("OneStoreReferrerDetails(pid=");
        sb.append(this.pid);
        sb.append(", referrer=");
        sb.append(this.referrer);
        sb.append(", referrerClickTimestampSeconds=");
        sb.append(this.referrerClickTimestampSeconds);
        sb.append(", installBeginTimestampSeconds=");
        return sb.append(this.installBeginTimestampSeconds).append(")").toString();
    }
}
