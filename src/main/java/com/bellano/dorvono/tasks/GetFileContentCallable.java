/*
 * When called, reads a whole file, named by a path, into a String decoded as UTF-8. A missing or
 * unreadable file makes call throw an IOException.
 */
package com.bellano.dorvono.tasks;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class GetFileContentCallable extends BaseGeneralCallable<String> {
    private String fileName;

    public GetFileContentCallable(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String call() throws Exception {
        File file = new File(this.fileName);
        return FileUtils.readFileToString(file, "UTF-8");
    }
}
