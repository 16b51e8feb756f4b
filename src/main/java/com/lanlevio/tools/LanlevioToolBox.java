package com.lanlevio.tools;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

public final class LanlevioToolBox {

    /**
     * Feminine endings and the masculine ending each one is brought back to.
     */
    private static final String[][] FRENCH_ENDINGS = {
            {"euse", "eu"}, {"ive", "if"}, {"iere", "ier"}, {"elle", "el"}, {"enne", "en"}, {"ette", "et"}, {"ee", "e"}
    };

    private LanlevioToolBox() { }

    /**
     * Turns a searched text into the words of a full-text query, in the form the catalogue's search
     * tables hold them: lower case without accents, the rejected words left out, the still words
     * kept as they are and the others stemmed in the given language. Only "french" has a stemmer;
     * with any other language the words are not stemmed. "Yaourts nature au lait" gives "yaourt
     * natur lait" when "au" is a rejected word.
     */
    public static String fulltext_it_by_string(String language, List<String> stillWords, List<String> rejectedWords, String text) {
        String plain = Normalizer.normalize(text.toLowerCase(Locale.FRENCH), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace("\u0153", "oe").replace("\u00e6", "ae");
        StringBuilder result = new StringBuilder();
        for (String word : plain.split("[^a-z0-9]+")) {
            if (word.isEmpty() || rejectedWords.contains(word)) {
                continue;
            }
            if (!stillWords.contains(word) && "french".equals(language)) {
                word = stemFrench(word);
            }
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(word);
        }
        return result.toString();
    }

    /**
     * A light French stemmer: plural, then feminine ending, then final "e". Words of three letters
     * or less and words with digits are kept. "chevaux" gives "cheval", "gateaux" "gateau",
     * "crémeuses" "cremeu", "sucrées" "sucr", "tomates" "tomat".
     */
    private static String stemFrench(String word) {
        if (word.length() <= 3 || !word.matches("[a-z]+")) {
            return word;
        }
        if (word.endsWith("aux") && !word.endsWith("eaux")) {
            word = word.substring(0, word.length() - 3) + "al";
        } else if (word.endsWith("s") || word.endsWith("x")) {
            word = word.substring(0, word.length() - 1);
        }
        for (String[] ending : FRENCH_ENDINGS) {
            if (word.endsWith(ending[0]) && word.length() - ending[0].length() >= 2) {
                word = word.substring(0, word.length() - ending[0].length()) + ending[1];
                break;
            }
        }
        if (word.endsWith("e") && word.length() > 3) {
            word = word.substring(0, word.length() - 1);
        }
        return word;
    }
}
