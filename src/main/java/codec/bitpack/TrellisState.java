/*
 * Immutable search state for encoding a byte sequence in as few bits as possible. Node is the tail
 * of the emitted step chain, type is the current code table, bytes is the length of an open
 * raw-byte run and bits is the total cost. Each operation returns a new state, extended through
 * appendCode or a mode-0 EncodingStep. dominates lets a search drop states that another can match
 * at no greater cost.
 */
package codec.bitpack;

public final class TrellisState {

    public static final TrellisState INITIAL = new TrellisState(TrellisNode.ROOT, 0, 0, 0);

    public final int bits;

    public final int bytes;
    public final TrellisNode node;
    public final int type;

    public TrellisState(TrellisNode node, int type, int bytes, int bits) {
        this.node = node;
        this.type = type;
        this.bytes = bytes;
        this.bits = bits;
    }

    public TrellisState advance(int index) {
        TrellisNode newNode = this.node;
        int newType = this.type;
        int newBits = this.bits;
        // Tables 4 and 2 first switch back to table 0; a TRANSITIONS entry holds the code length
        // in its high 16 bits and the code in its low 16.
        if (newType == 4 || newType == 2) {
            int transition = CodeTables.TRANSITIONS[this.type][0];
            int codeLength = transition >> 16;
            newNode = newNode.appendCode(transition & 65535, codeLength);
            newBits += codeLength;
            newType = 0;
        }
        // Cost of one more byte: 18 to open a run or reach byte 31 (5-bit escape, 5-bit length, 8
        // data bits), 9 at 62 for widening to a 16-bit count, 8 otherwise.
        int stepCost = this.bytes != 0 && this.bytes != 31 ?
                        this.bytes == 62 ? 9 : 8 : 18;
        TrellisState newState = new TrellisState(newNode, newType,
                this.bytes + 1, newBits + stepCost);
        // A run reaching 2078 bytes is closed, ending after the byte at index.
        return newState.bytes == 2047 + 31 ? newState.closeRun(index + 1) : newState;
    }

    public TrellisState closeRun(int index) {
        if (this.bytes == 0) {
            // We are at a sane state already.
            return this;
        }
        // The run ends just before index, so index 20 with 5 open bytes covers 15 to 19.
        EncodingStep step = new EncodingStep(this.node, index - this.bytes, this.bytes, 0);
        return new TrellisState(step, this.type, 0, this.bits);
    }

    public boolean dominates(TrellisState state) {
        // Cost of reaching the other state's table, plus 10 when the other has an open run that
        // this one lacks or has made longer. For example, bits 40 with transition 5 against bits
        // 50 and no run gives 45 <= 50, so this state dominates.
        int cost = this.bits + (CodeTables.TRANSITIONS[this.type][state.type] >> 16);
        if (state.bytes > 0 && (this.bytes == 0 || this.bytes > state.bytes)) {
            cost += 10;
        }
        return cost <= state.bits;
    }

    public TrellisState switchMode(int targetState, int value) {
        int prevBits = this.bits;
        TrellisNode prevNode = this.node;
        if (targetState != this.type) {
            int transition = CodeTables.TRANSITIONS[this.type][targetState];
            int codeLen = transition >> 16;
            prevNode = prevNode.appendCode(transition & 65535, codeLen);
            prevBits += codeLen;
        }
        // Codes in table 2 are 4 bits wide, and codes in all other tables are 5.
        int codeLength = targetState == 2 ? 4 : 5;
        TrellisNode newNode = prevNode.appendCode(value, codeLength);
        return new TrellisState(newNode, targetState, 0, prevBits + codeLength);
    }

    public TrellisState encodeOffset(int targetState, int value) {
        // Writes the code ENCODINGS[type][targetState] at the current table's width, followed by a
        // 5-bit value, and stays in the current table.
        int codeLength = type == 2 ? 4 : 5;
        TrellisNode newNode = node
                .appendCode(CodeTables.ENCODINGS[type][targetState], codeLength)
                .appendCode(value, 5);
        return new TrellisState(newNode, type, 0, bits + codeLength + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", CodeTables.NAMES[type], bits, bytes);
    }
}
