/*
 * Shares a snapshot of the layout_to_share view as an image. It draws the view's background, or
 * plain white, and then the view into a bitmap. The bitmap is written as a PNG to an images folder
 * in the app cache, exposed through a FileProvider content URI, and sent with a subject and
 * promotional text through a chooser. The activity's share dialog is dismissed just before the
 * chooser opens.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.velbenia.hindicalendarpanchang.MainActivity;
import com.velbenia.hindicalendarpanchang.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareImageClickListener implements
        View.OnClickListener
{
    public final MainActivity activity;

    public ShareImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout imageView = activity.findViewById(R.id.layout_to_share);

        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw IllegalArgumentException outside any try.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backdrawable = imageView.getBackground();
        // Painting a background or white first stops transparent areas of the view from coming out
        // transparent in the PNG.
        if (backdrawable != null) {
            backdrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        imageView.draw(canvas);

        //saving and sharing
        File cachePath = new File(activity.getCacheDir(), "images");
        // The result of mkdirs is ignored; it returns false when the folder already exists, and
        // the write still goes ahead.
        cachePath.mkdirs(); // don't forget to make the directory
        FileOutputStream fileOutputStream;
        // The fixed name means each share overwrites the last image, so the cache holds only one.
        // The .png name gives the provider the type of the PNG data written below.
        File file = new File(cachePath, "hindi_panchang" + ".png");
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 50 has no effect on the output.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // A failed write shares nothing, rather than a missing or partial image.
            if (!written) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // getUriForFile throws IllegalArgumentException unless this authority names a FileProvider
        // whose configured paths cover the cache images folder.
        Uri imageUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.velbenia.hindicalendarpanchang.fileprovider", file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without its own file access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.setDataAndType(imageUri, activity.getContentResolver().getType(imageUri));

        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT,
                "\nShared via Hindi Calendar, Panchang and daily Rashifal app. Download" +
                        " now at\n\nhttps://share.example/app");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // If no app can take the chooser, the ActivityNotFoundException is ignored, and the share
        // dialog has already been dismissed.
        try {
            activity.shareDialog.dismiss();
            activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (ActivityNotFoundException ex) {
        }
    }
}
