/*
 * Abstracts opening input streams on bundled assets and on files, and output streams on files,
 * each named by a string.
 */
package com.sysazo.asian.girls.hd.gallery;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;
    public InputStream readFile(String fileName) throws IOException;
    public OutputStream writeFile(String fileName) throws IOException;
}
