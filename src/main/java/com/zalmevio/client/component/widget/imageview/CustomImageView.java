/*
 * Shows an image from a URL in an inflated layout that holds the image, a progress bar and an
 * overlay view, and caches each download as a file on external storage. loadImage turns the URL
 * into a file name. It then either decodes the cached file at once or starts a DownloadImageTask
 * that saves and decodes the file off the main thread. Both paths end in setImage, which scales
 * the bitmap when limitWidth is positive. loadImage and the task share currentTask, so only the
 * latest request updates the view.
 */
package com.zalmevio.client.component.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalmevio.client.R;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.tools.UtilNetwork;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CustomImageView extends LinearLayout {
  private Context context;
  private ImageView image;
  private ProgressBar progressBar;
  /**
   * Cache directory under the external storage root; loadImage creates it the first time it is
   * needed.
   */
  private String cache = String.format("%s/tmbj/images", Environment.getExternalStorageDirectory().getPath());
  private File file;
  private ImageView foreImage;
  private int foreImageId;
  /**
   * The download started by the latest loadImage call, or null when that call used the cache or
   * the placeholder; older tasks compare themselves against it and drop their result.
   */
  private DownloadImageTask currentTask;
  private int limitWidth = 0;

  public void setLimitWidth(int limitWidth) {
    this.limitWidth = limitWidth;
  }

  public CustomImageView(Context context) {
    this(context, null);
  }

  public CustomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    View view = LayoutInflater.from(context).inflate(R.layout.custom_profile_view, this);
    image = (ImageView) view.findViewById(R.id.imageView);
    progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    foreImage = (ImageView) view.findViewById(R.id.fore_image);
  }

  public void loadImage(String url) {
    currentTask = null;
    // With no URL or no network, the launcher icon is shown as the background and the spinner is
    // hidden without checking the cache, so cached images are not shown offline.
    if (StringUtils.isEmpty(url) || !UtilNetwork.isNetworkAvailable(context)) {
      image.setBackgroundResource(R.drawable.ic_launcher);
      progressBar.setVisibility(View.GONE);

      return;
    }

    int count = 0;
    // Dropping the query makes URLs that differ only in their parameters share one cache file; the
    // stripped URL is also the one that gets downloaded.
    if (!StringUtils.isEmpty(url) && url.contains("?")) {
      int index = url.indexOf("?");
      url = url.substring(0, index);
    }
    // The name is the digest string plus the extension taken from the last dot, so a path ending
    // in /a/b.png keeps .png.
    String name = getMD5(url) + url.substring(url.lastIndexOf("."));
    System.out.println(count++ + "---" + url + "----" + name);
    file = new File(cache, name);
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }

    if (file.exists()) {
      progressBar.setVisibility(View.GONE);
      FileInputStream fis;
      try {
        fis = new FileInputStream(file);
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        fis.close();
        // A file that cannot be decoded leaves the current image unchanged; the spinner is already
        // hidden.
        if (bitmap == null) {
          System.out.println("---------" + url);
          System.out.println("---------" + file.getAbsolutePath());
        } else {
          setImage(bitmap, limitWidth);
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      // On a cache miss, the task downloads and writes the file, decodes it, and sets the image in
      // onPostExecute.
      currentTask = (DownloadImageTask) new DownloadImageTask().execute(url);
    }
  }

  /**
   * Works like loadImage(String), except that the query stays in the URL and so becomes part of
   * the cache name, and isClearCache set to true skips the cached file and downloads again,
   * overwriting it.
   */
  public void loadImage(String url, boolean isClearCache) {
    currentTask = null;
    if ("".equals(url) || !UtilNetwork.isNetworkAvailable(context)) {
      image.setBackgroundResource(R.drawable.ic_launcher);
      progressBar.setVisibility(View.GONE);

      return;
    }

    int count = 0;
    String name = getMD5(url) + url.substring(url.lastIndexOf("."));
    System.out.println(count++ + "---" + url + "----" + name);
    file = new File(cache, name);
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    if (isClearCache) {
      currentTask = (DownloadImageTask) new DownloadImageTask().execute(url);
    } else if (file.exists()) {
      progressBar.setVisibility(View.GONE);
      FileInputStream fis;
      try {
        fis = new FileInputStream(file);
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        fis.close();
        if (bitmap == null) {
          System.out.println("---------" + url);
          System.out.println("---------" + file.getAbsolutePath());
        } else {
          setImage(bitmap, limitWidth);
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      currentTask = (DownloadImageTask) new DownloadImageTask().execute(url);
    }
  }


  private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {


    @Override
    protected void onPreExecute() {
      super.onPreExecute();

    }

    @Override
    protected Bitmap doInBackground(String... params) {
      String urlDisplay = params[0];
      Bitmap bitmap = null;
      try {
        // Rebuilds the same name that loadImage computed from this URL, so the download lands in
        // the file that loadImage checked.
        String name = getMD5(urlDisplay) + urlDisplay.substring(urlDisplay.lastIndexOf("."));

        File file = new File(cache, name);

        InputStream in = new URL(urlDisplay).openConnection().getInputStream();
        FileOutputStream fos = null;
        try {
          fos = new FileOutputStream(file);

          byte[] buffer = new byte[1024];
          int len;
          while ((len = in.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
          }
          // Clearing fos after a successful close tells the finally block that the copy finished;
          // if reading or writing threw, fos is still set, and the partial file is deleted so a
          // later load does not find it.
          fos.close();
          fos = null;
        } finally {
          if (fos != null) {
            file.delete();
            fos.close();
          }
          in.close();
        }

        FileInputStream fis = new FileInputStream(file);
        bitmap = BitmapFactory.decodeStream(fis);
        fis.close();

      } catch (Exception e) {
        e.printStackTrace();
      }
      return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      // A newer loadImage call has replaced currentTask, so this stale result is discarded and the
      // spinner is left as it is.
      if (this != currentTask) {
        return;
      }
      progressBar.setVisibility(View.GONE);
      image = (ImageView) findViewById(R.id.imageView);
      if (result != null) {
        setImage(result, limitWidth);
      }
    }
  }

  /**
   * Scales to exactly limitWidth while keeping the aspect ratio, so 400x300 with limitWidth 200
   * gives 200x150; integer division truncates the height.
   */
  public void setImage(Bitmap bitmap) {
    Bitmap result = bitmap;
    if (limitWidth > 0) {
      int height = bitmap.getHeight() * limitWidth / bitmap.getWidth();
      result = Bitmap.createScaledBitmap(bitmap, limitWidth, height, false);
    }
    image.setImageBitmap(result);

    // The overlay is applied only once an image is set, and only when setForeImage gave a nonzero
    // resource id.
    if (foreImageId != 0) {
      foreImage.setBackgroundResource(foreImageId);
    }
  }

  /**
   * When limitWidth is positive, the longer side becomes limitSize and the other side keeps the
   * ratio, so 300x600 with limitSize 150 gives 75x150 and 600x300 gives 150x75; square images take
   * the width branch. Returns the bitmap that is actually shown, and the loading paths pass
   * limitWidth as limitSize.
   */
  public Bitmap setImage(Bitmap bitmap, int limitSize) {
    Bitmap result = bitmap;
    if (limitWidth > 0) {
      if (bitmap.getHeight() > bitmap.getWidth()) {
        int width = bitmap.getWidth() * limitSize / bitmap.getHeight();
        result = Bitmap.createScaledBitmap(bitmap, width, limitSize, false);
      } else {
        int height = bitmap.getHeight() * limitSize / bitmap.getWidth();
        result = Bitmap.createScaledBitmap(bitmap, limitSize, height, false);
      }
    }
    image.setImageBitmap(result);
    if (foreImageId != 0) {
      foreImage.setBackgroundResource(foreImageId);
    }
    return result;
  }

  public void setForeImage(int foreImageId) {
    this.foreImageId = foreImageId;
  }


  /**
   * Returns the digest as rendered by getString, or an empty string if MD5 is unavailable, in
   * which case the cache name is only the extension.
   */
  public static String getMD5(String val) {
    String m;
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(val.getBytes());
      byte[] m2 = md5.digest();

      return getString(m2);

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      m = "";
    }
    return m;
  }

  //按字节的十进制值依次拼接
  private static String getString(byte[] b) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      // Bytes are signed, so the result may contain minus signs and its length varies; for
      // example, bytes 5, -1, 16 give 5-116.
      sb.append(b[i]);
    }
    return sb.toString();
  }


}
