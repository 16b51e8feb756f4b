/*
 * Compares shelf elements for search ordering once a search word has been given through setWord.
 */
package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.shelves.Element;

import java.util.Comparator;

public interface SearchComparator extends Comparator<Element> {

    void setWord(String word);

}
