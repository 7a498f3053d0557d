/*
 * Reads a text asset decoded as UTF-8 and returns its contents joined without line breaks. On a
 * read failure the stack trace is printed and whatever text was read so far, possibly empty, is
 * returned instead of throwing. The reader is always closed in the finally block.
 */
package com.bellano.dorvono.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetContentReader {

    public static String readString(Context context, String filePath) {
        StringBuilder contents = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath), "UTF-8"));

            String str;
            // readLine drops line terminators, so an asset holding "a\nb" comes back as "ab".
            while ((str = bufferedReader.readLine()) != null) {
                contents.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return contents.toString();
    }

}
