/*
 * Immutable wrapper around one nullable string bound to the JSON key deeplink by Gson, with
 * equality, hashing and text form taken from that string alone.
 */
package co.ab180.airbridge.internal.model.result;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class DeferredDeeplinkResult
{

    @SerializedName("deeplink")
    private final String deeplink;

    
    public DeferredDeeplinkResult(String str)
    {
        this.deeplink = str;
    }

    // Copy with defaults: bit 1 of mask keeps the current deeplink
    public static DeferredDeeplinkResult copy$default(DeferredDeeplinkResult result, String str, int mask, Object marker)
    {
        // Mask 1 keeps the current string; mask 0 uses str, even when str is null.
        return result.copy((mask & 1) != 0 ? result.deeplink : str);
    }

    public final DeferredDeeplinkResult copy(String str)
    {
        return new DeferredDeeplinkResult(str);
    }

    public final String component1()
    {
        return this.deeplink;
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
        if (!(obj instanceof DeferredDeeplinkResult))
        {
            return false;
        }
        return Intrinsics.areEqual(this.deeplink, ((DeferredDeeplinkResult) obj).deeplink);
    }

    @Override
    public int hashCode()
    {
        // The hash is the string's own hash, or 0 when it is null, so a null deeplink can collide
        // with a string whose hash is 0, and equals then tells them apart.
        String str = this.deeplink;
        if (str != null)
        {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("DeferredDeeplinkResult(deeplink=");
        return sb.append(this.deeplink).append(")").toString();
    }
}
