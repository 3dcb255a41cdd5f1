/*
 * Backs FileIO with two roots: readAsset opens a named entry through the AssetManager, while
 * readFile and writeFile resolve the name against the external storage directory, which the
 * constructor reads once, so a later change to that directory is not seen.
 */
package com.sysazo.asian.girls.hd.gallery;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * FileIO on Android: assets come from the AssetManager, files from the external storage directory.
 */
public class AndroidFileIO implements FileIO {
    AssetManager assets;
    File externalStorage;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
        this.externalStorage = Environment.getExternalStorageDirectory();
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return assets.open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(new File(externalStorage, fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // FileOutputStream replaces the content of an existing file, and throws
        // FileNotFoundException when the parent folder does not exist.
        return new FileOutputStream(new File(externalStorage, fileName));
    }
}
