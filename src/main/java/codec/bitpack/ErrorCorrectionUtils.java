/*
 * Helpers for building a square bit code. One draws a finder pattern into a BitMatrix, one appends
 * error-correction words to packed data, and one stuffs bits so that no codeword is all zeros or
 * all ones. CODE_WORD_SIZE lists word sizes from 4 to 12 bits. The methods share no state, and
 * each builds a new buffer by reading its input bit by bit.
 */
package codec.bitpack;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class ErrorCorrectionUtils {

    public static final int[] CODE_WORD_SIZE =
            {4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12,
                    12, 12, 12, 12, 12, 12, 12};

    public static void drawFinderPattern(BitMatrix bits, int center, int size) {
        // Draws square rings at every even distance r below size around center, each ring as its
        // four sides; size 5 draws rings at 0, 2 and 4.
        for (int r = 0; r < size; r += 2) {
            for (int c = center - r; c <= center + r; ++c) {
                bits.set(c, center - r);
                bits.set(c, center + r);
                bits.set(center - r, c);
                bits.set(center + r, c);
            }
        }
        // Corner marks at distance size: three cells at the (center-size, center-size) corner, two
        // at (center+size, center-size) and one beside (center+size, center+size).
        bits.set(center - size, center - size);
        bits.set(center - size + 1, center - size);
        bits.set(center - size, center - size + 1);
        bits.set(center + size, center - size);
        bits.set(center + size, center - size + 1);
        bits.set(center + size, center + size - 1);
    }

    public static BitArray addErrorCorrection(BitArray data, int bitCount, int wordSize) {
        // Only whole words are read, so data bits after the last full word are ignored.
        int codeCount = data.getSize() / wordSize;
        GenericGF gf;
        // Each supported word size has its own Galois field, and any other size throws.
        switch (wordSize) {
            case 4:
                gf = GenericGF.AZTEC_PARAM;
                break;
            case 10:
                gf = GenericGF.AZTEC_DATA_10;
                break;
            case 6:
                gf = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                gf = GenericGF.AZTEC_DATA_8;
                break;
            case 12:
                gf = GenericGF.AZTEC_DATA_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        ReedSolomonEncoder rs = new ReedSolomonEncoder(gf);
        // The array holds every whole word that fits in bitCount. The first codeCount slots get
        // data, and the remaining zero slots are counted and passed to correct. For bitCount 100,
        // wordSize 8 and 40 data bits: 12 slots, 5 data words and a count of 7.
        int[] codes = new int[bitCount / wordSize];
        for (int i = 0; i < codeCount; ++i) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                // Bits are packed most significant first, so bit j goes to position wordSize-1-j.
                word |= data.get(i * wordSize + j) ?
                        (1 << (wordSize - j - 1)) : 0;
            }
            codes[i] = word;
        }
        rs.encode(codes, codes.length - codeCount);
        // The bitCount % wordSize remainder is written as leading zeros so the result is exactly
        // bitCount bits long; 100 bits of 8-bit words gives 4 zeros, then 12 words.
        int padding = bitCount % wordSize;
        BitArray corrected = new BitArray();
        corrected.appendBits(0, padding);
        for (int code : codes) {
            corrected.appendBits(code, wordSize);
        }
        return corrected;
    }

    public static BitArray insertStuffBits(BitArray encoding, int codewordSize) {
        BitArray stuffed = new BitArray();
        int encodingLength = encoding.getSize();
        // The mask covers every bit but the lowest; codewordSize 6 gives 62.
        int mask = (1 << codewordSize) - 2;
        int pos = 0;
        while (pos < encodingLength) {
            int codeWord = 0;
            for (int i = 0; i < codewordSize; ++i) {
                int index = pos + i;
                // bits past the end count as set
                boolean bit = index >= encodingLength || encoding.get(index);
                codeWord |= bit ? (1 << (codewordSize - 1 - i)) : 0;
            }
            // If the upper bits are all ones, the low bit is written as 0; if they are all zeros,
            // it is forced to 1. In both cases pos steps back one so the displaced input bit
            // starts the next word.
            if ((codeWord & mask) == mask) {
                stuffed.appendBits(codeWord & mask, codewordSize);
                --pos;
            } else if ((codeWord & mask) == 0) {
                stuffed.appendBits(codeWord | 1, codewordSize);
                --pos;
            } else {
                stuffed.appendBits(codeWord, codewordSize);
            }
            pos += codewordSize;
        }
        return stuffed;
    }
}
