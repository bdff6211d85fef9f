/*
 * Bundles several unrelated callback roles into one holder. Its final integer type and two untyped
 * slots, data and extra, decide which methods can work, because most methods cast those slots to
 * the shape they need. A holder must therefore be built by the constructor that fills the slots
 * that way. A FrameLayout-built holder resizes that layout, and obtainFor pairs a spring
 * configuration with an ImageView. A BitMatrix in data drives the line-walking module-size
 * estimate, and a Gson plus TypeAdapter pair turns a Retrofit response body into an object. The
 * barcode methods draw points before forwarding them, while the request and upload callbacks post
 * EventBus events, start downloads or background work, and hand follow-up steps to the Activity in
 * extra.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;



import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorSystemFragment;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;



import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;



import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;
import okio.Options;







import android.app.Activity;
import app.common.Logger;
import app.event.ConfigEvent;
import com.facebook.rebound.OrigamiValueConverter;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lorreria.jzmfsmgjj.bean.event.PdfEvent;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Converter;
import task.UiThreadSteps;
import task.PdfToPictureTask;
import task.MessageRunnable;

public class TypedHolder implements Converter<ResponseBody, Object>, BarcodeCallback, UpAppFileListener, SKRequestCallBack {
  /**
   * Holder most recently built by obtainFor; it is written only there, under the class lock.
   */
  public static TypedHolder lastHolder;
  public static SpringSystem springSystem;

  /**
   * Selects the role; it is final, so the slot layout chosen at construction never changes.
   */
  public final int type;
  /**
   * Role-dependent payload; each method casts it to its own expected type, so a holder of the
   * wrong shape fails with a ClassCastException or NullPointerException.
   */
  public Object data;
  public Object extra;

  public TypedHolder(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  /**
   * The flag is ignored; data and extra stay null until the caller fills them, as obtainFor does.
   */
  public TypedHolder(int type, boolean flag) {
    this.type = type;
  }

  public TypedHolder(int type, Object data, Object extra) {
    this.type = type;
    this.data = data;
    this.extra = extra;
  }

  /**
   * The argument order is crossed on purpose: activity goes into `extra` and event into `data`,
   * the reverse of the three-argument constructor.
   */
  public TypedHolder(Object activity, Object event, int type, boolean flag) {
    // This is the layout onSuccess and onError read: the PdfEvent in data and the Activity in
    // extra.
    this.type = type;
    extra = activity;
    data = event;
  }

  /**
   * Each type gets the containers its methods expect: 18 a key list plus key-to-list map, 26 two
   * maps.
   */
  public TypedHolder(int type) {
    this.type = type;
    switch (type) {
      case 18 -> {
        data = new ArrayList<>();
        extra = new HashMap<>();
      }
      case 26 -> {
        data = new HashMap<>();
        extra = new HashMap<>();
      }
      default -> {
        data = new AtomicReference<>();
        extra = new ArrayMap<>();
      }
    }
  }

  public TypedHolder(FrameLayout frameLayout) {
    type = 28;
    extra = frameLayout;
    // The cast requires the layout to already carry margin-capable params, and any other params
    // type throws. This same params object is later mutated by setHeight and setWidth.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
    data = layoutParams;
    // Gravity is forced to start only inside a LinearLayout; params for other parents are left
    // untouched.
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
    }
  }


  /**
   * Runs under the class lock, because lastHolder and springSystem are static and shared.
   */
  public static TypedHolder obtainFor(ImageView view) {
    synchronized (TypedHolder.class) {
      // Type 0 with null slots; both slots are filled below before the holder is published in
      // lastHolder.
      TypedHolder holder = new TypedHolder(0, false);

      SpringConfig springConfig = SpringConfig.defaultConfig;
      double bounciness = 12.235294117647058;
      double speedTerm = 7.830588235294117;

      // The friction input is a cubic in the bounciness plus the speed term, then scaled and
      // offset. Only this result feeds the friction conversion, while tension comes from the
      // bounciness alone.
      double frictionInput = (Math.pow(bounciness, 3.0) * 7.0E-4 - Math.pow(bounciness, 2.0) * 0.031 + speedTerm + 1.28)
          * 0.658961937716263 + 0.00341038062283737;

      // A zero input gives zero without going through the converter; the same guard applies to
      // friction below.
      double tension = bounciness == 0.0 ? 0.0 : OrigamiValueConverter.tensionFromOrigamiValue(bounciness);
      double friction = frictionInput != 0.0 ? OrigamiValueConverter.frictionFromOrigamiValue(frictionInput) : 0.0;

      SpringConfig springParams = new SpringConfig(tension, friction);
      springParams.tension = tension;
      springParams.friction = friction;

      holder.data = springParams;
      holder.extra = view;
      lastHolder = holder;

      // The spring system is created once, on first use, on the calling thread's Choreographer.
      if (springSystem == null) {
        springSystem = SpringSystem.create();
      }

      return lastHolder;
    }
  }


  /**
   * Requires the type-28 shape, with the margin params in data and the view in extra. The float is
   * rounded half up, so 12.5 becomes 13 pixels, and the params are set back on the view so the new
   * size is laid out.
   */
  public void setHeight(float height) {
    int intValue = Math.round(height);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) data;
    params.height = intValue;
    ((View) extra).setLayoutParams(params);
  }

  /**
   * Same rounding and reapply as setHeight, applied to the width instead.
   */
  public void setWidth(float width) {
    int intValue = Math.round(width);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) data;
    params.width = intValue;
    ((View) extra).setLayoutParams(params);
  }

  /**
   * Needs a BitMatrix in data. It measures the run from A towards B and from B towards A, then
   * divides each by 7 and averages them. When one direction yields NaN, only the other is used,
   * and if both are NaN the result is NaN.
   */
  public float calculateModuleSize(ResultPoint pointA, ResultPoint pointB) {
    int x1 = (int) pointA.getX();
    int y1 = (int) pointA.getY();
    int x2 = (int) pointB.getX();
    int y2 = (int) pointB.getY();
    float size = transitionDistance(x1, y1, x2, y2);

    int x3 = (int) pointB.getX();
    int y3 = y2;
    int x4 = (int) pointA.getX();
    int y4 = y1;

    float size2 = transitionDistance(x3, y3, x4, y4);

    if (Float.isNaN(size)) {
      return size2 / 7.0f;
    }

    if (Float.isNaN(size2)) {
      return size / 7.0f;
    }

    // Example: runs of 70 and 84 pixels give 154 / 14 = 11.
    return (size + size2) / 14.0f;
  }

  /**
   * Bresenham walk from the start to the end point over the BitMatrix in data. It returns the
   * distance covered when the run pattern completes, or NaN if the line ends first.
   */
  public float transitionDistanceOneWay(int fromX, int fromY, int toX, int toY) {
    // For steep lines the axes are swapped, so x is always the axis that advances one pixel per
    // step; realX and realY undo the swap when sampling.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    int startX;
    int startY;
    int endX;
    int endY;
    if (steep) {
      startX = fromY;
      startY = fromX;
      endX = toY;
      endY = toX;
    } else {
      startX = fromX;
      startY = fromY;
      endX = toX;
      endY = toY;
    }

    int dx = Math.abs(endX - startX);
    int dy = Math.abs(endY - startY);
    // Starting the error at minus half of dx makes y step once the accumulated dy passes the
    // halfway mark.
    int error = -dx / 2;
    int xStep = startX < endX ? 1 : -1;
    int yStep = startY < endY ? 1 : -1;
    int xLimit = endX + xStep;
    int y = startY;
    int state = 0;
    // walk along the line and count black-white-black transitions
    for (int x = startX; x != xLimit; x += xStep) {
      int realX = steep ? y : x;
      int realY = steep ? x : y;
      // A step fires when the pixel matches what the current state waits for. States 0 and 2 wait
      // for an unset pixel and state 1 for a set one, so the walk crosses set, unset and set runs
      // in that order.
      if ((state == 1) == ((BitMatrix) data).get(realX, realY)) {
        if (state == 2) {
          // The distance in swapped coordinates equals the real distance, since swapping the axes
          // of both points keeps the Euclidean length.
          return MathUtils.distance(x, y, startX, startY);
        }
        state++;
      }
      error += dy;
      if (error > 0) {
        // Stops early once the minor axis has reached its end coordinate, so y never steps past
        // the end.
        if (y == endY) {
          break;
        }
        y += yStep;
        error -= dx;
      }
    }

    if (state == 2) {
      // If the walk reaches the end still inside the third run, that run is counted as ending one
      // step beyond the end point.
      return MathUtils.distance(xLimit, endY, startX, startY);
    }
    return Float.NaN;
  }

  /**
   * Adds the run from the start towards the end point to the run in the mirrored direction, away
   * from it. The mirrored target is clipped to the image, and both coordinates are scaled by the
   * same factor so the direction is kept.
   */
  public float transitionDistance(int fromX, int fromY, int toX, int toY) {
    float result = transitionDistanceOneWay(fromX, fromY, toX, toY);

    // measure the run in the opposite direction too, clipped to the image bounds
    int otherToX = fromX - (toX - fromX);
    BitMatrix image = (BitMatrix) data;
    int otherToY = 0;
    float scale;
    // Example: fromX 10 and toX 30 mirror to -10, so scale is 10 / 20 = 0.5 and x is clipped to 0.
    // With fromY 10 and toY 14, the y target becomes 10 - 4 * 0.5 = 8, which is in range, so the
    // reverse walk ends at (0, 8).
    if (otherToX < 0) {
      scale = (float) fromX / (fromX - otherToX);
      otherToX = 0;
    } else {
      int width = image.getWidth();
      if (otherToX >= width) {
        scale = (float) (width - 1 - fromX) / (otherToX - fromX);
        otherToX = width - 1;
      } else {
        scale = 1.0F;
      }
    }

    float fromYFloat = fromY;
    int scaledToY = (int) (fromYFloat - (toY - fromY) * scale);
    float scale2;
    // When y needs clipping instead, scale2 shrinks the x offset again; a y below zero leaves
    // otherToY at 0.
    if (scaledToY < 0) {
      scale2 = fromYFloat / (fromY - scaledToY);
    } else {
      int height = image.getHeight();
      if (scaledToY >= height) {
        scale2 = (float) (height - 1 - fromY) / (scaledToY - fromY);
        otherToY = height - 1;
      } else {
        otherToY = scaledToY;
        scale2 = 1.0F;
      }
    }

    // Subtracts 1 because the start pixel is counted in both directions; a NaN from either walk
    // makes the sum NaN.
    return transitionDistanceOneWay(fromX, fromY, (int) ((otherToX - fromX) * scale2 + fromX), otherToY) + result - 1.0F;
  }

  @Override
  public String toString() {
    // Only type 22 has a custom form, with data as the name and extra as the version; every other
    // type falls back to the default Object text.
    switch (type) {
      case 22 -> {
        return "RomInfo{name=" + data + ", version=" + extra + "}";
      }

      default -> {
        return super.toString();
      }
    }
  }

  @Override
  public Object convert(ResponseBody body) throws IOException {
    // data must be the Gson instance and extra a TypeAdapter for the target type.
    Reader stringReader = body.charStream();
    JsonReader jsonReader = ((Gson) data).newJsonReader(stringReader);
    // The whole body is read into memory as a string, logged, and then parsed from that string.
    String string = body.string();
    try {
      Logger.debug(string);
      return ((TypeAdapter) extra).fromJson(string);
    } catch (Exception e) {
      // Any failure, including a parse error, is rethrown unchecked with only its message kept,
      // and the body is closed either way.
      throw new RuntimeException(e.getMessage());
    } finally {
      body.close();
    }
  }

  /**
   * Needs the scanner view in extra and the wrapped callback in data. Every point is drawn on the
   * viewfinder first, then the full list is passed on unchanged.
   */
  @Override
  public void possibleResultPoints(List list) {
    for (ResultPoint point : (List<ResultPoint>) list) {
      ViewfinderView viewfinderView = ((DecoratedBarcodeView) extra).getViewFinder();
      // the viewfinder keeps at most 20 possible points
      viewfinderView.addPossibleResultPoint(point);
    }

    ((BarcodeCallback) data).possibleResultPoints(list);
  }

  /**
   * Passes the decoded result straight to the wrapped callback without touching the viewfinder.
   */
  @Override
  public void barcodeResult(BarcodeResult result) {
    ((BarcodeCallback) data).barcodeResult(result);
  }

  /**
   * Posts a failed ConfigEvent to the default EventBus, then queues UiThreadSteps of type 20,
   * wrapping this holder, on the UI thread of the Activity in extra.
   */
  @Override
  public void onError(int code, String message) {
    ConfigEvent configEvent = new ConfigEvent();
    configEvent.success = false;
    EventBus.getDefault().post(configEvent);

    ((Activity) extra).runOnUiThread(new UiThreadSteps(20, this));
  }

  /**
   * Downloads the file at the response's path to the save path of the PdfEvent in data. It uses
   * the Activity in extra, with a TaskDelegate of type 17 wrapping this holder as the listener.
   */
  @Override
  public void onSuccess(BaseBean bean) {
    Logger.debug("baseBean----->" + bean);
    FileDownloadUtils.downLoadFile((Activity) extra, true, bean.getPath(),
        ((PdfEvent) data).savePath, new app.delegate.TaskDelegate(17, this));
  }

  /**
   * Runs the interface's default handling first, then logs the message. It then posts a
   * ConfigEvent marked success and a refresh event for the file list, and shows the message on the
   * UI thread.
   */
  @Override
  public void onUpAppFileFail(String message) {
    UpAppFileListener.super.onUpAppFileFail(message);
    Logger.debug("errorMsg--->" + message);

    ConfigEvent configEvent = new ConfigEvent();
    configEvent.success = true;
    EventBus.getDefault().post(configEvent);
    RefreshFileListEventBus refreshFileListEventBus = new RefreshFileListEventBus();
    EventBus.getDefault().post(refreshFileListEventBus);
    ((Activity) extra).runOnUiThread(new MessageRunnable(message, 0));
  }

  @Override
  public void onUpAppFileSuc(String str) {
    // AsyncTask.execute runs the PDF-to-picture task off the main thread on AsyncTask's serial
    // executor. It passes this holder, the received string, the value 5 and the PdfEvent from
    // data.
    AsyncTask.execute(new PdfToPictureTask(this, str, 5, (PdfEvent) data));
  }
}
