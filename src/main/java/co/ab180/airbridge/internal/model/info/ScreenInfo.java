/*
 * Immutable holder for three screen integers, each tied by SerializedName to a JSON key, with
 * equality, hashing and text form computed over all three.
 */
package co.ab180.airbridge.internal.model.info;


import com.google.gson.annotations.SerializedName;


public final class ScreenInfo
{
        /**
         * The fields are public as well as final, so callers read them directly; there are no
         * getters, only the positional componentN accessors.
         */
        @SerializedName("width")
        public final int width;

        @SerializedName("height")
        public final int height;

        @SerializedName("density")
        public final int density;

        /**
         * Values are stored unchecked, so zero or negative sizes pass through unchanged.
         */
        public ScreenInfo(int i, int i2, int i3)
        {
            this.width = i;
            this.height = i2;
            this.density = i3;
        }

        // Copy with defaults: every bit set in mask keeps the current value of that field
        public static ScreenInfo copy$default(ScreenInfo screenInfo, int i, int i2, int i3, int mask, Object marker)
        {
            // Bit 1 is width, 2 height and 4 density; mask 7 returns a copy equal to screenInfo.
            return screenInfo.copy((mask & 1) != 0 ? screenInfo.width : i, (mask & 2) != 0 ? screenInfo.height : i2, (mask & 4) != 0 ? screenInfo.density : i3);
        }

        public final int component1()
        {
            return this.width;
        }

        public final ScreenInfo copy(int i, int i2, int i3)
        {
            return new ScreenInfo(i, i2, i3);
        }

        public final int component2()
        {
            return this.height;
        }

        public final int component3()
        {
            return this.density;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!(obj instanceof ScreenInfo))
            {
                return false;
            }
            ScreenInfo screenInfo = (ScreenInfo) obj;
            // Plain int comparison; because the class is final, the instanceof check can only
            // match this exact class.
            return this.width == screenInfo.width && this.height == screenInfo.height && this.density == screenInfo.density;
        }

        @Override
        public int hashCode()
        {
            // Polynomial hash with multiplier 31 in wrapping int arithmetic; width 1080, height
            // 1920, density 420 gives (1080*31+1920)*31+420 = 1097820.
            return (((this.width * 31) + this.height) * 31) + this.density;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder("ScreenInfo(width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append(", density=");
            return sb.append(this.density).append(")").toString();
        }
}
