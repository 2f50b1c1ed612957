/*
 * Immutable holder for four nullable strings describing a tracking link, each bound to a JSON key
 * by SerializedName. Values arrive only through the constructor or copy, and equality, hashing and
 * text form cover all four in constructor order, with null allowed in each.
 */
package co.ab180.airbridge.internal.model.result;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class TrackingLinkResult
{

    /**
     * This key is snake_case while the other keys are single words, so the JSON name must be kept
     * exactly when renaming the field.
     */
    @SerializedName("airbridge_referrer")
    private final String referrer;

    @SerializedName("deeplink")
    private final String deeplink;

    @SerializedName("fallback")
    private final String fallback;

    @SerializedName("simplelink")
    private final String simpleLink;

    
    /**
     * Argument order is referrer, deeplink, fallback, simpleLink; all four are String, so swapping
     * two at a call site still compiles.
     */
    public TrackingLinkResult(String str, String str2, String str3, String str4)
    {
        this.referrer = str;
        this.deeplink = str2;
        this.fallback = str3;
        this.simpleLink = str4;
    }

    // Copy with defaults: every bit set in mask keeps the current value of that field
    public static TrackingLinkResult copy$default(TrackingLinkResult result, String str, String str2, String str3, String str4, int mask, Object marker)
    {
        // Bits 1, 2, 4 and 8 follow that order; mask 10 keeps deeplink and simpleLink and takes
        // referrer and fallback from the arguments.
        return result.copy((mask & 1) != 0 ? result.referrer : str, (mask & 2) != 0 ? result.deeplink : str2, (mask & 4) != 0 ? result.fallback : str3, (mask & 8) != 0 ? result.simpleLink : str4);
    }

    public final TrackingLinkResult copy(String str, String str2, String str3, String str4)
    {
        return new TrackingLinkResult(str, str2, str3, str4);
    }

    public final String component1()
    {
        return this.referrer;
    }

    public final String component2()
    {
        return this.deeplink;
    }

    public final String component3()
    {
        return this.fallback;
    }

    public final String component4()
    {
        return this.simpleLink;
    }

    public final String getDeeplink()
    {
        return this.deeplink;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TrackingLinkResult))
        {
            return false;
        }
        TrackingLinkResult trackingLinkResult = (TrackingLinkResult) obj;
        // All four compare with Intrinsics.areEqual, so null matches only null.
        return Intrinsics.areEqual(this.referrer, trackingLinkResult.referrer) && Intrinsics.areEqual(this.deeplink, trackingLinkResult.deeplink) && Intrinsics.areEqual(this.fallback, trackingLinkResult.fallback) && Intrinsics.areEqual(this.simpleLink, trackingLinkResult.simpleLink);
    }

    public final String getFallback()
    {
        return this.fallback;
    }

    public final String getReferrer()
    {
        return this.referrer;
    }

    public final String getSimpleLink()
    {
        return this.simpleLink;
    }

    @Override
    public int hashCode()
    {
        String str = this.referrer;
        int i = str != null ? str.hashCode() : 0;
        int i2 = i * 31;
        String str2 = this.deeplink;
        int hashCode = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fallback;
        int hashCode2 = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.simpleLink;
        // Four-step polynomial with multiplier 31 in wrapping int arithmetic; nulls add 0, so an
        // all-null instance hashes to 0.
        return hashCode2 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        // The text labels use the field names, not the JSON keys.
        StringBuilder sb = new StringBuilder("TrackingLinkResult(referrer=");
        sb.append(this.referrer);
        sb.append(", deeplink=");
        sb.append(this.deeplink);
        sb.append(", fallback=");
        sb.append(this.fallback);
        sb.append(", simpleLink=");
        return sb.append(this.simpleLink).append(")").toString();
    }
}
