/*
 * Orders search results by a per-element rank, lower ranks first; setWord must be called before
 * sorting, because it stores the lowercased word that getOrderOfElement looks for.
 */
package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Element;

import java.util.Locale;

public class SearchComparatorImpl implements SearchComparator {

    private String word;

    /**
     * A product keeps the word's index in its name, else its index in the description plus 100, or
     * 400 if absent there; a non-product gets 200 when its name starts with the word, otherwise
     * index plus 1000, so 999 when absent. With word "lait", product "lait demi" ranks 0 and
     * category "gros lait" ranks 1005.
     */
    public int getOrderOfElement(Element element) {
        boolean isProduct = element instanceof Product;
        String name = element.getName().toLowerCase(Locale.getDefault());
        int indexOfWord = word != null ? name.indexOf(word) : -1;

        if (isProduct) {
            if (indexOfWord == -1) {
                Product product = (Product) element;
                if (product.getDescription() != null) {
                    indexOfWord = product.getDescription().toLowerCase(Locale.getDefault()).indexOf(word);
                    indexOfWord = indexOfWord == -1 ? 400 : indexOfWord + 100;
                }
            }
        } else if (indexOfWord != 0) {
            indexOfWord += 1000;
        } else {
            indexOfWord = 200;
        }

        return indexOfWord;
    }

    /**
     * Returns -1, 0 or 1 from the two ranks, so equal ranks keep their relative order under the
     * stable Collections.sort.
     */
    @Override
    public int compare(Element o1, Element o2) {
        int i1 = getOrderOfElement(o1);
        int i2 = getOrderOfElement(o2);

        if (i1 > i2) {
            return 1;
        }

        if (i1 == i2) {
            return 0;
        }

        return -1;
    }

    @Override
    public void setWord(String word) {
        this.word = word.toLowerCase(Locale.getDefault());
    }

}
