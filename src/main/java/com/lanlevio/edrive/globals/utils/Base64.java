package com.lanlevio.edrive.globals.utils;

import java.io.ByteArrayOutputStream;

/**
 * This class is use to encode to Base64.
 */
public class Base64 {
    /**
     * Standard Base64 alphabet. A character's index is its 6-bit value, and decode(char) must stay
     * in step with this order.
     */
    static final char[] charTab =
    {'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P',
     'Q','R','S','T','U','V','W','X','Y','Z','a','b','c','d','e','f',
     'g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v',
     'w','x','y','z','0','1','2','3','4','5','6','7','8','9','+','/'};

    /**
     * Function that encode the string to base64.
     * @param s 
     * @return The string encoded with Base64.
     */
    public static String encode(byte[] s) {
        return encode(s, 0, s.length, null).toString();
    }

    /**
     * @param buf
     * @param offset
     * @param len
     * @param out
     * @return Return the buffer to base64 encoding
     */
    public static StringBuffer encode(byte[] buf, int offset, int len, StringBuffer out) {
        if (out==null) out=new StringBuffer(buf.length*3/2);

        // Last index where a full 3-byte group can start. For example, offset 0 and len 7 give 4,
        // so groups start at 0 and 3 and one byte is left over.
        int end3=offset+len-3;
        int i=offset;
        int n=0;

        while (i<=end3) {
            int u = (buf[i]&0xff)<<16 |
                    (buf[i+1]&0xff)<<8|(buf[i+2]&0xff);

            out.append(charTab[(u>>18)&0x3f]);
            out.append(charTab[(u>>12)&0x3f]);
            out.append(charTab[(u>>6)&0x3f]);
            out.append(charTab[u&0x3f]);

            i +=3;
            // A CRLF follows every 15th group, giving 60-character lines.
            if (n++ >= 14) {
                n=0;
                out.append( "\r\n" );
            }
        }

        // Two leftover bytes give three characters and one '='. One leftover byte gives two
        // characters and "==". None adds no padding.
        if (i==offset+len-2) {
           int u = (buf[i]&0xff)<<16 | (buf[i+1]&0xff)<<8;

           out.append(charTab[(u>>18)&0x3f]);
           out.append(charTab[(u>>12)&0x3f]);
           out.append(charTab[(u>>6)&0x3f]);
           out.append( "=" );



        } else if (i==offset+len-1) {
           int u = (buf[i]&0xff)<<16;

           out.append(charTab[(u>>18)&0x3f]);
           out.append(charTab[(u>>12)&0x3f]);
           out.append( "==" );
        }

        return out;
    }

    /**
     * Function that get the index of the char+
     * @param c character to decode.
     * @return The value corresponding to the position in the
     *         64 character table.
     */
    static int decode(char c) {
        if (c>='A' && c<='Z') return c-'A';
        if (c>='a' && c<='z') return c-'a'+26;
        if (c>='0' && c<='9') return c-'0'+26+26;
        switch (c) {
            case '+': return 62;
            case '/': return 63;
            // Padding maps to 0 so the last group still combines; the caller stops before writing
            // the padded bytes.
            case '=': return 0;
            default:  throw new RuntimeException ("unexpected code: " + c);
        }
    }

    /**
     * Decodes a BASE-64 encoded stream to recover the original
     * data. Whitespace and control characters before each group
     * of four are skipped.
     * @param s The string to decode.
     * @return The decoded data.
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos=new ByteArrayOutputStream();

        int len=s.length();
        int i=0;

        while (true) {
        while (i<len && s.charAt(i)<=' ') i++;

            if (i==len) break;

            // Four characters are expected here. Whitespace is skipped only between groups, and a
            // truncated group throws StringIndexOutOfBoundsException.
            int tri = (decode(s.charAt(i  ))<<18)
		 					+ (decode(s.charAt(i+1))<<12)
		 					+ (decode(s.charAt(i+2))<<6)
		 					+ (decode(s.charAt(i+3)));

            bos.write((tri >> 16) & 255);
            // '=' in third place means one byte, and in fourth place two bytes; either one ends
            // decoding.
            if (s.charAt(i+2) == '=') break;
            bos.write((tri >> 8) & 255);
            if (s.charAt(i+3) == '=') break;
            bos.write(tri & 255);

            i+=4;
        }

        return bos.toByteArray();
    }
}
