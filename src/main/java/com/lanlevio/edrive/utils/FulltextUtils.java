package com.lanlevio.edrive.utils;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Text helpers of the full-text search. The catalogue's search tables hold lower-case words
 * without accents.
 */
public final class FulltextUtils {

    private static final int MATCH = -6;
    private static final int MISMATCH = 1;
    private static final int GAP = 2;

    private FulltextUtils() { }

    /**
     * Lower-case letters and digits without accents, words separated by single spaces, so the
     * result can be given to MATCH as it is. "Crème fraîche (bio)" gives "creme fraiche bio".
     */
    public static String escapeSpecialCharacters(String text) {
        return convertNonAscii(text.toLowerCase(Locale.FRENCH)).replaceAll("[^a-z0-9]+", " ").trim();
    }

    /**
     * Removes the accents and splits the ligatures: "Bœuf épicé" gives "Boeuf epice".
     */
    public static String convertNonAscii(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace("\u0153", "oe").replace("\u0152", "OE").replace("\u00e6", "ae").replace("\u00c6", "AE");
    }

    /**
     * Score of the best local alignment of needle in haystack, ignoring case: each matching
     * character counts -6, each differing one +1 and each skipped one +2. The lower, the closer;
     * 0 when no character matches. "yaourt" in "yaourts nature" gives -36, "yaoirt" gives -29.
     */
    public static int getSearchDistance(String needle, String haystack) {
        int[] previous = new int[haystack.length() + 1];
        int[] current = new int[haystack.length() + 1];
        int best = 0;
        for (int i = 1; i <= needle.length(); i++) {
            char n = Character.toLowerCase(needle.charAt(i - 1));
            for (int j = 1; j <= haystack.length(); j++) {
                int score = previous[j - 1] + (n == Character.toLowerCase(haystack.charAt(j - 1)) ? MATCH : MISMATCH);
                score = Math.min(score, Math.min(previous[j], current[j - 1]) + GAP);
                current[j] = Math.min(0, score);
                best = Math.min(best, current[j]);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return best;
    }
}
