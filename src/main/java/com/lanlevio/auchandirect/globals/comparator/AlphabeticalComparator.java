package com.lanlevio.auchandirect.globals.comparator;

import java.util.Comparator;

/**
 * Alphabetical comparator
 */
public class AlphabeticalComparator implements Comparator<String> {

    /**
     * Compare two string
     *
     * @param s1 left string to compare
     * @param s2 right string to compare
     * @return Compare sort fonction
     */
    @Override
    public int compare(String s1, String s2) {
        // Case-insensitive order first. Ties fall back to case-sensitive order, so "Apple" sorts
        // before "apple" because 'A' is 65 and 'a' is 97. A null argument throws
        // NullPointerException.
        final int v = String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
        if (v == 0) {
            // ensure that different strings do not compare as zero
            return s1.compareTo(s2);
        }
        return v;
    }
}
