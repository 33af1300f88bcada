/*
 * Covers the expression maker, the upload screen and the works list. maker opens
 * MakeDetailActivity for template 3 and runs one frame. imageFolder is where the maker's saved
 * pictures are expected.
 */
package com.m.ybetsportsexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.m.ybetsportsexpression.activity.MakeDetailActivity;
import com.m.ybetsportsexpression.activity.MyWorksActivity;
import com.m.ybetsportsexpression.activity.UpLoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.support.v7.widget.RecyclerView;

import java.io.File;

/** Make an expression, upload it, list the works. */
public class MakeTest extends AppTest {

    private MakeDetailActivity maker() {
        MakeDetailActivity maker = Robolectric.buildActivity(MakeDetailActivity.class,
                new Intent(app, MakeDetailActivity.class).putExtra("position", 3)).setup().get();
        idle();
        return maker;
    }

    private static File imageFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Android/com.m.ybetsportsexpression/image");
    }

    @Test
    public void textShowsThenSaveThenUpload() {
        MakeDetailActivity maker = maker();
        type(maker.findViewById(R.id.make_edit), "绝杀！");
        // Typed text is mirrored at once into the title view.
        assertEquals("绝杀！", ((TextView) maker.findViewById(R.id.make_title)).getText().toString());

        // Upload before any save starts nothing.
        click(maker.findViewById(R.id.uploading_confirm_btn));
        assertNull(shadowOf(maker).getNextStartedActivity());

        // Saving shows the success dialog and writes exactly one file to the image folder.
        click(maker.findViewById(R.id.right_confirm_btn));
        assertEquals("图片保存成功，请到相册中查看使用！", dialogMessage());
        File[] saved = imageFolder().listFiles();
        assertEquals(1, saved.length);

        click(maker.findViewById(R.id.uploading_confirm_btn));
        Intent upload = shadowOf(maker).getNextStartedActivity();
        assertEquals(UpLoadingActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen gets the saved file's absolute path as image_url.
        assertEquals(saved[0].getAbsolutePath(), upload.getStringExtra("image_url"));
    }

    @Test
    public void uploadSubmitsThePicture() throws Exception {
        UpLoadingActivity upload = Robolectric.buildActivity(UpLoadingActivity.class,
                new Intent(app, UpLoadingActivity.class).putExtra("image_url", "/sdcard/a.png")).setup().get();
        click(upload.findViewById(R.id.Confirm_Button));
        // The confirmation dialog appears only after the server replies, so it is awaited.
        waitFor(() -> "表情已提交，审核通过后将发布到表情圈！".equals(dialogMessage()));
    }

    @Test
    public void worksListTheSavedPictures() {
        MyWorksActivity works = Robolectric.setupActivity(MyWorksActivity.class);
        // With no saved pictures the list is empty. After one save, a new MyWorksActivity is set
        // up and lists exactly one picture.
        assertEquals(0, ((RecyclerView) works.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(maker().findViewById(R.id.right_confirm_btn));
        works = Robolectric.setupActivity(MyWorksActivity.class);
        assertEquals(1, ((RecyclerView) works.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
