/*
 * One link in a backward-linked chain of encoder output steps. Mode 0 copies a run of input bytes,
 * and any other mode writes a fixed bit code. Each step points to the one before it, and emit
 * appends that step's bits to a shared BitArray.
 */
package codec.bitpack;

import com.google.zxing.common.BitArray;

public final class EncodingStep extends TrellisNode {

    public final int mode;
    public final short offset;
    public final short length;

    public EncodingStep(TrellisNode previous, int offset, int length, int mode) {
        super(previous);
        this.mode = mode;
        // Offset and length are narrowed to short, so callers must keep them within that range.
        this.offset = (short) offset;
        this.length = (short) length;
    }

    // mode 0 writes a run of raw bytes with its length header; other modes write `length` bits of `offset`
    @Override
    public void emit(BitArray buffer, byte[] bytes) {
        switch (mode) {
            case 0:
                for (int b = 0; b < length; ++b) {
                    // A run of up to 62 bytes gets the 5-bit escape 31 and a 5-bit length before
                    // byte 0, plus a second header of 31 and length-31 before byte 31. Longer runs
                    // get 31 and a 16-bit length-31 only. For length 40: 31,31, then 31 bytes,
                    // then 31,9, then 9 bytes.
                    if (b == 0 || b == 31 && length <= 62) {
                        buffer.appendBits(31, 5);
                        if (length > 62) {
                            buffer.appendBits(length - 31, 16);
                        } else if (b == 0) {
                            buffer.appendBits(Math.min(length, 31), 5);
                        } else {
                            buffer.appendBits(length - 31, 5);
                        }
                    }
                    buffer.appendBits(bytes[offset + b], 8);
                }
                return;
            default:
                buffer.appendBits(offset, length);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                // Shows the inclusive byte range, so offset 3 with length 4 gives <3::6>.
                return "<" + offset + "::" + (offset + length - 1) + '>';
            default: {
                int high = 1 << length;
                // Bit `length` is set as a marker so toBinaryString keeps the leading zeros, and
                // substring(1) drops it again; offset 5 with length 4 gives <0101>.
                return "<" + Integer.toBinaryString(offset & high - 1 | high | 1 << length).substring(1) + '>';
            }
        }
    }
}
