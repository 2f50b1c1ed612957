package codec.bitpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import org.junit.Test;

public class ErrorCorrectionUtilsTest {

    private static String bits(BitArray array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.getSize(); i++) {
            sb.append(array.get(i) ? '1' : '0');
        }
        return sb.toString();
    }

    @Test
    public void finderPatternDrawsEvenRingsAndCornerMarks() {
        BitMatrix matrix = new BitMatrix(11);
        ErrorCorrectionUtils.drawFinderPattern(matrix, 5, 5);
        // rings at distance 0, 2 and 4 are set, those at 1 and 3 stay clear
        assertTrue(matrix.get(5, 5));
        assertFalse(matrix.get(6, 5));
        assertTrue(matrix.get(7, 3));
        assertFalse(matrix.get(8, 5));
        assertTrue(matrix.get(1, 9));
        // orientation marks at distance 5
        assertTrue(matrix.get(0, 0) && matrix.get(1, 0) && matrix.get(0, 1));
        assertTrue(matrix.get(10, 0) && matrix.get(10, 1) && matrix.get(10, 9));
        assertFalse(matrix.get(0, 10));
        assertFalse(matrix.get(10, 10));
    }

    @Test
    public void checkWordsAreAppendedAfterPaddingAndCorrectAnError() throws Exception {
        BitArray data = new BitArray();
        data.appendBits(0x12, 8);
        data.appendBits(0x34, 8);
        data.appendBits(1, 3); // not a whole word: ignored
        BitArray out = ErrorCorrectionUtils.addErrorCorrection(data, 36, 8);

        assertEquals(36, out.getSize());
        assertTrue(bits(out).startsWith("000000010010" + "00110100"));
        int[] words = new int[4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                words[i] = words[i] << 1 | (out.get(4 + i * 8 + j) ? 1 : 0);
            }
        }
        int[] expected = words.clone();
        words[1] ^= 0x55;
        new ReedSolomonDecoder(GenericGF.AZTEC_DATA_8).decode(words, 2);
        assertArrayEquals(expected, words);
    }

    @Test(expected = IllegalArgumentException.class)
    public void checkWordsRejectAnUnknownWordSize() {
        ErrorCorrectionUtils.addErrorCorrection(new BitArray(), 14, 7);
    }

    @Test
    public void stuffBitsBreakAllZeroAndAllOneWords() {
        BitArray in = new BitArray();
        in.appendBits(0b000000, 6);
        in.appendBits(0b111111, 6);
        // 00000 gets a 1, the displaced 0 starts the next word, and the tail padded with ones ends in 0
        assertEquals("000001" + "011111" + "111110", bits(ErrorCorrectionUtils.insertStuffBits(in, 6)));
    }
}
