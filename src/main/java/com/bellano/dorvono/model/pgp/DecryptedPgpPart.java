/*
 * Holds what DecryptedPgpMessage splits from one decrypted file: its header map and the temporary
 * file paths of its body blocks.
 */
package com.bellano.dorvono.model.pgp;

import java.util.ArrayList;
import java.util.HashMap;

public class DecryptedPgpPart {

    public ArrayList<String> getBlockFileNames() {
        return blockFileNames;
    }

    public void setBlockFileNames(ArrayList<String> blockFileNames) {
        this.blockFileNames = blockFileNames;
    }

    public HashMap<String, String> getMimeHeaders() {
        return mimeHeaders;
    }

    public void setMimeHeaders(HashMap<String, String> mimeHeaders) {
        this.mimeHeaders = mimeHeaders;
    }

    private ArrayList <String> blockFileNames;
    /**
     * Stays null when the source file had no blank line ending its headers.
     */
    private HashMap<String,String> mimeHeaders;
}
