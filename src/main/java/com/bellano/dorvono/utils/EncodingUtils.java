/*
 * Converts between text or file contents and Base64 strings using Android's Base64 class, with
 * UTF-8 for text. encode and decode are a matching pair for strings. The encodeToBase64UrlSafe
 * overloads pass a path or File down to the byte-array version, and updatedBase64String restores
 * missing padding.
 */
package com.bellano.dorvono.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.commons.io.FileUtils;

public class EncodingUtils
{
    private static String CHARSET_UTF8 = "UTF-8";

    public static String encode(String data)
    {
        byte[] dataBytes;
        try
        {
            dataBytes = data.getBytes(CHARSET_UTF8);
        }
        catch (UnsupportedEncodingException e)
        {
            dataBytes = data.getBytes();
        }

        //NOTE: we use the BASE64 with the option NO_WRAP to avoid \n or \r chars added automatically
        return Base64.encodeToString(dataBytes, Base64.NO_WRAP);
    }

    public static String encodeToBase64UrlSafe(String filePath)
    {
        return encodeToBase64UrlSafe(new File(filePath));
    }

    /**
     * Reads the whole file into memory. If the read fails, the error is printed and null is
     * returned.
     */
    public static String encodeToBase64UrlSafe(File file)
    {
        byte[] dataBytes = new byte[0];
        try
        {
            dataBytes = FileUtils.readFileToByteArray(file);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }

        return encodeToBase64UrlSafe(dataBytes);
    }

    /**
     * URL_SAFE uses - and _ instead of + and /. Because NO_WRAP is not set, the output can still
     * contain line breaks.
     */
    public static String encodeToBase64UrlSafe(byte[] data)
    {
        return Base64.encodeToString(data, Base64.URL_SAFE);
    }

    /**
     * Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decode(String data)
    {
        String outputDataString;
        byte[] base64DecodedByteArray = Base64.decode(data, Base64.NO_WRAP);

        try
        {
            outputDataString = new String(base64DecodedByteArray, CHARSET_UTF8);
        }
        catch (UnsupportedEncodingException e)
        {
            outputDataString = new String(base64DecodedByteArray);
        }

        return outputDataString;
    }

    public static String updatedBase64String(String input)
    {
        // A 6-character input needs (4 - 2) % 4 = 2 "=" signs, while an 8-character input needs 0.
        Integer paddingNeeded = (4 - input.length() % 4) % 4;

        StringBuilder str = new StringBuilder(input);
        for (int i = 0; i < paddingNeeded; i++)
        {
            str.append("=");
        }
        return str.toString();

    }

}
