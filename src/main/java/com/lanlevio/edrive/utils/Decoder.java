/*
 * Rewrites escape text spelled out as characters, backslash-u00c3 (c in either case) followed by
 * backslash-u00 and two hex digits, into one character whose code is those digits plus 64. Input
 * with no match is returned unchanged.
 */
package com.lanlevio.edrive.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Decoder {

    public static String decodeLitteralPseudoUTF8(String value)
    {
        final String regx = "\\\\u00([cC])3\\\\u00([0-9a-fA-F]{2})";
        final Pattern p = Pattern.compile(regx);
        final Matcher m = p.matcher(value);

        if (!m.find())
        {
            return value;
        }

        final StringBuffer sb = new StringBuffer(value.length());
        do
        {
            final String hexStr = m.group(2);
            // For example, group "a9" parses to 169, and adding 64 gives 233, so the pair becomes
            // U+00E9.
            final int cp = Integer.parseInt(hexStr, 16) + 64;
            // quoteReplacement stops a produced $ or backslash from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(cp))));
        }
        while( m.find() );
        m.appendTail(sb);
        return sb.toString();
    }
}
