/*
 * Immutable result holding one nested touch point, which itself carries two nullable strings and
 * an int, all bound to JSON keys by SerializedName so a JSON object with a nested object maps onto
 * the two classes. The outer class adds nothing beyond the touch point: its equals, hashCode and
 * toString all delegate to the nested instance, which may be null. Both levels offer copy and
 * copy$default, and both build new instances rather than changing the receiver.
 */
package co.ab180.airbridge.internal.model.result;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class AttributionResult
{

    @SerializedName("attributedTouchpoint")
    private final AttributedTouchPoint attributedTouchPoint;

    /**
     * Static nested, so it holds no reference to an outer instance and can be built on its own.
     */
    public static final class AttributedTouchPoint
    {

        @SerializedName("simplelink")
        private final String simpleLink;

        @SerializedName("shortID")
        private final String shortId;

        @SerializedName("slType")
        private final int slType;

        /**
         * No checks: either string may be null and slType may be any int.
         */
        public AttributedTouchPoint(String str, String str2, int i)
        {
            this.simpleLink = str;
            this.shortId = str2;
            this.slType = i;
        }

        // Copy with defaults: every bit set in mask keeps the current value of that field
        public static AttributedTouchPoint copy$default(AttributedTouchPoint touchPoint, String str, String str2, int i, int mask, Object marker)
        {
            // Bit 1 is simpleLink, 2 shortId and 4 slType; for example mask 4 keeps slType and
            // takes both strings from the arguments.
            return touchPoint.copy((mask & 1) != 0 ? touchPoint.simpleLink : str, (mask & 2) != 0 ? touchPoint.shortId : str2, (mask & 4) != 0 ? touchPoint.slType : i);
        }

        public final AttributedTouchPoint copy(String str, String str2, int i)
        {
            return new AttributedTouchPoint(str, str2, i);
        }

        public final String component1()
        {
            return this.simpleLink;
        }

        public final String component2()
        {
            return this.shortId;
        }

        public final int component3()
        {
            return this.slType;
        }

        public final String getShortId()
        {
            return this.shortId;
        }

        public final String getSimpleLink()
        {
            return this.simpleLink;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!(obj instanceof AttributedTouchPoint))
            {
                return false;
            }
            AttributedTouchPoint attributedTouchPoint = (AttributedTouchPoint) obj;
            // Strings compare null-safely through Intrinsics.areEqual, slType with ==.
            return Intrinsics.areEqual(this.simpleLink, attributedTouchPoint.simpleLink) && Intrinsics.areEqual(this.shortId, attributedTouchPoint.shortId) && this.slType == attributedTouchPoint.slType;
        }

        public final int getSlType()
        {
            return this.slType;
        }

        @Override
        public int hashCode()
        {
            String str = this.simpleLink;
            int i = str != null ? str.hashCode() : 0;
            int i2 = i * 31;
            String str2 = this.shortId;
            // slType is added last as it stands; with both strings null the hash equals slType,
            // for example 5 for slType 5.
            return ((i2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.slType;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder("AttributedTouchPoint(simpleLink=");
            sb.append(this.simpleLink);
            sb.append(", shortId=");
            sb.append(this.shortId);
            sb.append(", slType=");
            return sb.append(this.slType).append(")").toString();
        }
    }

    public AttributionResult(AttributedTouchPoint attributedTouchPoint)
    {
        this.attributedTouchPoint = attributedTouchPoint;
    }

    // Copy with defaults: bit 1 of mask keeps the current touch point
    public static AttributionResult copy$default(AttributionResult result, AttributedTouchPoint touchPoint, int mask, Object marker)
    {
        // Mask 1 returns a copy sharing the same touch point object; mask 0 uses touchPoint, which
        // may be null.
        return result.copy((mask & 1) != 0 ? result.attributedTouchPoint : touchPoint);
    }

    public final AttributedTouchPoint component1()
    {
        return this.attributedTouchPoint;
    }

    public final AttributionResult copy(AttributedTouchPoint touchPoint)
    {
        return new AttributionResult(touchPoint);
    }

    public final AttributedTouchPoint getAttributedTouchPoint()
    {
        return this.attributedTouchPoint;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AttributionResult))
        {
            return false;
        }
        // Equality reduces to the touch points' equals, and two results with null touch points are
        // equal.
        return Intrinsics.areEqual(this.attributedTouchPoint, ((AttributionResult) obj).attributedTouchPoint);
    }

    @Override
    public int hashCode()
    {
        // Returns exactly the touch point's hash with no multiplier, so a result and its own touch
        // point hash alike; null gives 0.
        AttributedTouchPoint attributedTouchPoint = this.attributedTouchPoint;
        if (attributedTouchPoint != null)
        {
            return attributedTouchPoint.hashCode();
        }
        return 0;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("AttributionResult(attributedTouchPoint=");
        // Appending the nested object calls its toString, so the text shows both levels; a null
        // touch point prints as null.
        sb.append(this.attributedTouchPoint);
        sb.append(")");
        return sb.toString();
    }
}
