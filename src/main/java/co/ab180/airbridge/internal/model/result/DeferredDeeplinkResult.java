package co.ab180.airbridge.internal.model.result;

import android.support.v4.media.f_2;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import ng.m_2;

import androidx.activity.b_2;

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
        return m_2.a(this.deeplink, ((DeferredDeeplinkResult) obj).deeplink);
    }

    @Override
    public int hashCode()
    {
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
        StringBuilder sb = f_2.a("DeferredDeeplinkResult(deeplink=");
        return b_2.a(sb, this.deeplink, ")");
    }
}
