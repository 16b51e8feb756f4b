/*
 * Static helpers over collections that take the first elements in iteration order or join strings
 * with semicolons; the private constructor blocks instantiation.
 */
package com.lanlevio.edrive.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Collections {

    private Collections() { }

    public static <T> List<T> head(Collection<T> collection, int size)
    {
        List<T> result = new ArrayList<>();

        int i = 0;
        for (T element: collection) {
            result.add(element);
            // The count is checked only after adding, so a size of zero or less still returns the
            // first element of a non-empty collection; size 2 over [a, b, c] stops after b.
            if(++i >= size)
                break;
        }

        return result;
    }

    /**
     * An empty collection gives an empty string, and [a, b] gives "a;b", because the separator is
     * added only when another element follows.
     */
    public static String collectionToString(Collection<String> collection)
    {
        String result = "";
        Iterator<String> it = collection.iterator();
        while (it.hasNext())
        {
            result += it.next();
            if(it.hasNext())
                result += ";";
        }
        return result;
    }

}
