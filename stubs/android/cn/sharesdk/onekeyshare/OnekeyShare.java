// Stand-in for ShareSDK's OnekeyShare (not served by any registry): show() opens the system share
// chooser (ACTION_SEND) with the title, text and links as text, and the local image (if one was given)
// as a MediaStore content Uri, since a file:// Uri may not leave the app.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;

    /** No accounts or SSO here: shares always go through the system chooser. */
    public void disableSSOWhenAuthorize() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, url != null ? url : titleUrl, imageUrl}) {
            if (part != null && part.length() > 0) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title);
        if (body.length() > 0) send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (imagePath != null) {
            try {
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, title, null);
                if (uri != null) {
                    send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } catch (FileNotFoundException | RuntimeException e) {
                // The image cannot be published to MediaStore: shared without it.
            }
        }
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
