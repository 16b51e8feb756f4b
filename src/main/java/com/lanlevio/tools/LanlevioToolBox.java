package com.lanlevio.tools;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

public final class LanlevioToolBox {

    /**
     * Endings of the masculine and feminine forms and what is kept of them, so that both forms
     * give the same stem: "sportif" and "sportive" give "sporti".
     */
    private static final String[][] FRENCH_ENDINGS = {
            {"euse", "eu"}, {"ive", "i"}, {"if", "i"}, {"iere", "ier"}, {"elle", "el"}, {"enne", "en"}, {"ette", "et"},
            {"ee", "e"}, {"al", "a"}
    };

    private LanlevioToolBox() { }

    /**
     * Turns a searched text into a full-text query on tables that hold whole words in lower case
     * without accents: the rejected words are left out, the still words are searched as they are,
     * and the others are stemmed in the given language and searched by prefix. Only "french" has a
     * stemmer. "Yaourts nature au lait" gives "yaourt* natur* lait*" when "au" is a rejected word.
     */
    public static String fulltext_it_by_string(String language, List<String> stillWords, List<String> rejectedWords, String text) {
        String plain = Normalizer.normalize(text.toLowerCase(Locale.FRENCH), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace("\u0153", "oe").replace("\u00e6", "ae");
        StringBuilder query = new StringBuilder();
        for (String word : plain.split("[^a-z0-9]+")) {
            if (word.isEmpty() || rejectedWords.contains(word)) {
                continue;
            }
            if (query.length() > 0) {
                query.append(' ');
            }
            if (stillWords.contains(word)) {
                query.append(word);
            } else {
                query.append("french".equals(language) ? stemFrench(word) : word).append('*');
            }
        }
        return query.toString();
    }

    /**
     * A light French stemmer that only cuts endings, so a stem is a prefix of the word and of its
     * other forms: plural, then masculine or feminine ending, then final "e". Words with digits are
     * kept and no stem is shorter than three letters. "chevaux" and "cheval" give "cheva",
     * "gateaux" "gateau", "cremeuses" and "cremeux" "cremeu", "sucrees" "sucr", "tomates" "tomat".
     */
    private static String stemFrench(String word) {
        if (!word.matches("[a-z]+")) {
            return word;
        }
        if (word.endsWith("aux") && !word.endsWith("eaux")) {
            word = cut(word, 2);
        } else if (word.endsWith("s") || word.endsWith("x")) {
            word = cut(word, 1);
        }
        for (String[] ending : FRENCH_ENDINGS) {
            if (word.endsWith(ending[0])) {
                word = cut(word, ending[0].length() - ending[1].length());
                break;
            }
        }
        return word.endsWith("e") ? cut(word, 1) : word;
    }

    /**
     * The word without its last n letters, unless that leaves fewer than three.
     */
    private static String cut(String word, int n) {
        return word.length() - n >= 3 ? word.substring(0, word.length() - n) : word;
    }
}
