/*
 * Base of an immutable chain of encoding steps linked through previous. appendCode grows the chain
 * with a mode-1 step that writes codeBits bits of code. ROOT is a mode-1 step that writes zero
 * bits.
 */
package codec.bitpack;

import com.google.zxing.common.BitArray;

public abstract class TrellisNode {
    public static final TrellisNode ROOT = new EncodingStep(null, 0, 0, 1);

    public final TrellisNode previous;

    public TrellisNode(TrellisNode previous) {
        this.previous = previous;
    }

    public final TrellisNode appendCode(int code, int codeBits) {
        return new EncodingStep(this, code, codeBits, 1);
    }

    public abstract void emit(BitArray buffer, byte[] bytes);
}
