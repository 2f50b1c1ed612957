/*
 * Immutable holder for user identity data serialized as JSON: three nullable strings, a
 * string-to-string alias map, an attribute map of arbitrary values and a nullable Boolean, each
 * bound to a JSON key by SerializedName. Instances come from the full constructor, from the
 * no-argument constructor that nulls every field, or from copy and copy$default, which build new
 * instances. equals and hashCode cover all six fields, and null is allowed in each.
 */
package co.ab180.airbridge.internal.model.info;


import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfo
{

    @SerializedName("externalUserID")
    private final String id;

    @SerializedName("externalUserEmail")
    private final String email;

    @SerializedName("externalUserPhone")
    private final String phone;

    @SerializedName("alias")
    private final Map<String, String> alias;

    @SerializedName("attributes")
    private final Map<String, Object> attributes;

    /**
     * Kept as a Boolean object rather than boolean so the value can be absent (null) as well as
     * true or false.
     */
    @SerializedName("isClientSideHashed")
    private final Boolean hashEnabled;

    /**
     * 63 is binary 111111, so all six default bits are set and the masked constructor replaces
     * every argument with null.
     */
    public UserInfo()
    {
        this(null, null, null, null, null, null, 63, null);
    }

    public UserInfo(String str, String str2, String str3, Map<String, String> map, Map<String, ? extends Object> map2, Boolean bool)
    {
        this.id = str;
        this.email = str2;
        this.phone = str3;
        this.alias = map;
        // The unchecked cast only widens the map's value type; both map references are stored as
        // passed, not copied, so later changes to them by the caller show up in equals, hashCode
        // and toString.
        this.attributes = (Map<String, Object>) map2;
        this.hashEnabled = bool;
    }

    /**
     * Here a set bit means use null, the reverse of copy$default where a set bit keeps the
     * existing value; bit 1 covers id and bit 32 covers hashEnabled.
     */
    public /* synthetic */ UserInfo(String str, String str2, String str3, Map map, Map map2, Boolean bool, int i, DefaultConstructorMarker marker)
    {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : map, (i & 16) != 0 ? null : map2, (i & 32) != 0 ? null : bool);
    }

    // Copy with defaults: every bit set in mask keeps the current value of that field
    public static UserInfo copy$default(UserInfo userInfo, String str, String str2, String str3, Map map, Map map2, Boolean bool, int mask, Object marker)
    {
        // Bits follow constructor order: 1 id, 2 email, 4 phone, 8 alias, 16 attributes, 32
        // hashEnabled; mask 48 keeps attributes and hashEnabled and takes the other four from the
        // arguments.
        return userInfo.copy((mask & 1) != 0 ? userInfo.id : str, (mask & 2) != 0 ? userInfo.email : str2, (mask & 4) != 0 ? userInfo.phone : str3, (mask & 8) != 0 ? userInfo.alias : map, (mask & 16) != 0 ? userInfo.attributes : map2, (mask & 32) != 0 ? userInfo.hashEnabled : bool);
    }

    public final UserInfo copy(String str, String str2, String str3, Map<String, String> map, Map<String, ? extends Object> map2, Boolean bool)
    {
        return new UserInfo(str, str2, str3, map, map2, bool);
    }

    public final String component1()
    {
        return this.id;
    }

    public final String component2()
    {
        return this.email;
    }

    public final String component3()
    {
        return this.phone;
    }

    public final Map<String, String> component4()
    {
        return this.alias;
    }

    public final Map<String, Object> component5()
    {
        return this.attributes;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof UserInfo))
        {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Maps compare by content through their own equals, so two distinct maps holding the same
        // entries make equal instances.
        return Intrinsics.areEqual(this.id, userInfo.id) && Intrinsics.areEqual(this.email, userInfo.email) && Intrinsics.areEqual(this.phone, userInfo.phone) && Intrinsics.areEqual(this.alias, userInfo.alias) && Intrinsics.areEqual(this.attributes, userInfo.attributes) && Intrinsics.areEqual(this.hashEnabled, userInfo.hashEnabled);
    }

    public final Boolean component6()
    {
        return this.hashEnabled;
    }

    public final Map<String, String> getAlias()
    {
        return this.alias;
    }

    public final Map<String, Object> getAttributes()
    {
        return this.attributes;
    }

    @Override
    public int hashCode()
    {
        String str = this.id;
        int i = str != null ? str.hashCode() : 0;
        int i2 = i * 31;
        String str2 = this.email;
        int hashCode = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.phone;
        int hashCode2 = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        Map<String, String> map = this.alias;
        int hashCode3 = (hashCode2 + (map != null ? map.hashCode() : 0)) * 31;
        Map<String, Object> map2 = this.attributes;
        int hashCode4 = (hashCode3 + (map2 != null ? map2.hashCode() : 0)) * 31;
        Boolean bool = this.hashEnabled;
        // Fields are folded in constructor order with multiplier 31 and each null adds 0, so an
        // instance from the no-argument constructor hashes to 0.
        return hashCode4 + (bool != null ? bool.hashCode() : 0);
    }

    public final String getEmail()
    {
        return this.email;
    }

    public final Boolean getHashEnabled()
    {
        return this.hashEnabled;
    }

    public final String getId()
    {
        return this.id;
    }

    public final String getPhone()
    {
        return this.phone;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("UserInfo(id=");
        sb.append(this.id);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", alias=");
        sb.append(this.alias);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(", hashEnabled=");
        sb.append(this.hashEnabled);
        sb.append(")");
        return sb.toString();
    }
}
