/*
 * Comparator that orders TrellisState objects by their bits field, fewest first. It is a raw
 * Comparator, so any other argument type fails the cast.
 */
package codec.bitpack;

import java.util.Comparator;

public class CostComparator implements Comparator {
    public CostComparator(CodeTables tables) {
    }

    @Override
    public int compare(Object first, Object second) {
        TrellisState firstState = (TrellisState) first;
        TrellisState secondState = (TrellisState) second;
        return firstState.bits - secondState.bits;
    }

}
