package com.m.ybetsportsexpression.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.m.ybetsportsexpression.Entity.MessageEvent1;
import com.telveno.mylibrary.utils.SystemContent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves a view as a picture in the app's image folder, and lists that folder.
 */
public class ViewSaveImageUtils {

    /**
     * Draws the view into a bitmap and saves it as a PNG in
     * {@code <external storage>/Android/<package>/image/}, then posts MessageEvent1("图片").
     *
     * @return the saved file's path
     */
    public static String viewSaveToImage(Activity activity, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/" + SystemContent.getPkName(activity) + "/image/");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent1("图片"));
        return file.getAbsolutePath();
    }

    /**
     * @return the paths of the files in the folder; empty when the folder does not exist
     */
    public static List<String> getFilesAllName(String path) {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getAbsolutePath());
                }
            }
        }
        return names;
    }
}
