/*
 * Encrypts strings with Blowfish in ECB mode with PKCS5 padding, returning Base64 text, and
 * decrypts such text back. Both public methods build their cipher through init, which turns the
 * key string's bytes directly into the secret key. Any exception along the way is logged and
 * turned into a null return.
 */
package com.lanlevio.edrive.utils;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionUtils {

    private static final String TAG = "EncryptionUtils";

    private EncryptionUtils()
    {
    }

    public static String encryptBlowfish(String toEncrypt, String key)
    {
        try
        {
            // The plain text is encoded as UTF-8 before encryption, and the Base64 output uses
            // default flags, which wrap long output with line breaks.
            return Base64.encodeToString(init(key, Cipher.ENCRYPT_MODE).doFinal(toEncrypt.getBytes("UTF8")), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error when encryptBlowfish", e);
            return null;
        }
    }

    /**
     * The first parameter carries the key; its bytes come from the platform default charset, so
     * encryption and decryption must use the same charset for one key to match.
     */
    private static Cipher init(String toEncrypt, int mode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException
    {
        SecretKeySpec key = new SecretKeySpec(toEncrypt.getBytes(), "Blowfish");
        Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");

        cipher.init(mode, key);
        return cipher;
    }

    public static String decryptBlowfish(String toDecrypt, String key)
    {
        try
        {
            byte[] encrypted = Base64.decode(toDecrypt, Base64.CRLF);
            // The decrypted bytes are read back as UTF-8, mirroring the encoding in
            // encryptBlowfish.
            return new String(init(key, Cipher.DECRYPT_MODE).doFinal(encrypted), "UTF8");
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error when decryptBlowfish", e);
            return null;
        }
    }
}
