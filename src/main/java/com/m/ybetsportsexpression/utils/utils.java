/*
 * Copies a raw resource byte for byte to a file path, creating its folders first, then posts the
 * event whether or not the copy worked.
 */
package com.m.ybetsportsexpression.utils;

import android.content.Context;

import com.m.ybetsportsexpression.Entity.MessageEvent1;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class utils {

    /**
     * Copies the resource's bytes to path, then posts MessageEvent1("隐藏").
     */
    public static void saveGif(int resId, Context context, String path) {
        File file = new File(path);
        // getParentFile() is null for a bare file name, so path must contain a folder.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(resId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Only len bytes are written, since the last read can fill less than the 8 KB buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent1("隐藏"));
    }
}
