package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import b1.JsonAdapter;
import b1.JsonConfig;

import c0.AnimatedDrawableResource;
import c0.BufferPool;
import c0.Converter;

import com.bumptech.glide.load.data.d_2;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorSystemFragment;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.file.DownloadUtilss;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;

import f7.ApiCall;
import f7.CallAdapter;
import f7.ErrorReporter;
import f7.ExecutorCallDelivery;
import f7.HttpCall;
import f7.HttpCallback;
import f7.HttpResponse;
import f7.RequestCallback;

import g3.BarcodeCallback;
import g3.BarcodeResult;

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

import k1.LuminanceSource;
import k1.NotFoundException;
import k1.ResultPoint;

import k2.PointF;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import r1.BitMatrix;
import r1.LuminanceBinarizer;

import t.Encoder;
import t.TabSelectListener;

import v.LoadJob;
import v.ResourceHolder;

import w.CacheKey;
import w.LinkedEntry;

import app.media2.PermissionCallback;

import y0.FrameTimer;

import z.ModelLoaderRegistry;

/**
 * Each instance plays one role picked by `type`, and the meaning and runtime class of `data` and
 * `extra` depend on that role. Casting either field for the wrong role throws ClassCastException.
 */
public class TypedHolder implements TabSelectListener, Converter, CallAdapter, HttpCallback, Callback, BarcodeCallback,
        PermissionCallback, RequestCallback, UpAppFileListener, SKRequestCallBack, d_2 {
  public static TypedHolder lastHolder;
  public static FrameTimer frameTimer;

  public final int type;
  public Object data;
  public Object extra;

  public TypedHolder(int typeId, Object objData) {
    type = typeId;
    data = objData;
  }

  /**
   * The flag is ignored, and `data` and `extra` stay null.
   */
  public TypedHolder(int typeId, boolean flag) {
    type = typeId;
  }

  public TypedHolder(int typeId, Object objData, Object objExtra) {
    type = typeId;
    data = objData;
    extra = objExtra;
  }

  /**
   * The argument order is crossed on purpose: objData goes into `extra` and objExtra into `data`,
   * the reverse of the three-argument constructor.
   */
  public TypedHolder(Object objData, Object objExtra, int typeId, boolean flag) {
    type = typeId;
    extra = objData;
    data = objExtra;
  }

  /**
   * Each type gets the containers its methods expect: 18 a key list plus key-to-list map, 26 two
   * maps, 29 a sentinel head plus map.
   */
  public TypedHolder(int typeId) {
    type = typeId;
    switch (typeId) {
      case 18 -> {
        data = new ArrayList<>();
        extra = new HashMap<>();
      }
      case 26 -> {
        data = new HashMap<>();
        extra = new HashMap<>();
      }
      case 29 -> {
        // `data` is the sentinel head of a circular LRU list for the type 29 map. The list is
        // empty when head.prev is head.
        data = new LinkedEntry(null);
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
    // A FrameLayout whose layout params are not MarginLayoutParams throws ClassCastException here.
    // `data` keeps the same params object, which setWidth and setHeight change and reapply.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
    data = layoutParams;
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      // Gravity.START
      ((LinearLayout.LayoutParams) layoutParams).gravity = 8388611;
    }
  }

  public TypedHolder(l3.ListenerHolder listenerHolder) {
    type = 4;
    data = new HashMap<>();
    extra = listenerHolder;
  }

  /**
   * Type 11 polynomial. Coefficients are stored highest degree first, and leading zeros are
   * stripped, so only the zero polynomial has a leading 0. For example {0, 0, 3, 5} becomes {3, 5}
   * (degree 1), and {0, 0} becomes {0}. An empty array throws.
   */
  public TypedHolder(g2.GaloisField galoisField, int[] coeffs) {
    type = 11;
    if (coeffs.length == 0) {
      throw new IllegalArgumentException();
    }
    data = galoisField;
    int length = coeffs.length;
    if (length > 1 && coeffs[0] == 0) {
      // strip leading zero coefficients
      int firstNonZero = 1;
      while (firstNonZero < length && coeffs[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == length) {
        extra = new int[]{0};
      } else {
        extra = new int[length - firstNonZero];
        System.arraycopy(coeffs, firstNonZero, extra, 0, ((int[]) extra).length);
      }
    } else {
      // With no leading zero the caller's array is kept as is, so later changes to it change this
      // polynomial.
      extra = coeffs;
    }
  }

  public TypedHolder(f2.GenericGFTable genericGFTable) {
    type = 6;
    data = new f2.GenericGFTable(genericGFTable);
    // One slot per row from minY to maxY inclusive; minY 10 and maxY 19 give 10 slots.
    extra = new f2.GenericGFEntry[genericGFTable.maxY - genericGFTable.minY + 1];
  }

  /**
   * Runs under the class lock, because lastHolder and frameTimer are static and shared.
   */
  public static TypedHolder obtainFor(ImageView animator) {
    synchronized (TypedHolder.class) {
      TypedHolder holder = new TypedHolder(0, false);

      y0.SpringParams springConfig = y0.SpringParams.defaultConfig;
      double bounciness = 12.235294117647058;
      double speedTerm = 7.830588235294117;

      double frictionInput = (Math.pow(bounciness, 3.0) * 7.0E-4 - Math.pow(bounciness, 2.0) * 0.031 + speedTerm + 1.28)
          * 0.658961937716263 + 0.00341038062283737;

      // A zero input gives zero instead of passing through the mapping.
      double tension = bounciness == 0.0 ? 0.0 : androidx.activity.a_2.c(bounciness, 30.0, 3.62, 194.0);
      double friction = frictionInput != 0.0 ? androidx.activity.a_2.c(frictionInput, 8.0, 3.0, 25.0) : 0.0;

      y0.SpringParams springParams = new y0.SpringParams();
      springParams.tension = tension;
      springParams.friction = friction;

      holder.data = springParams;
      holder.extra = animator;
      lastHolder = holder;

      // The frame timer is created once, on first use, from the calling thread's Choreographer.
      if (frameTimer == null) {
        Choreographer choreographer = Choreographer.getInstance();
        y0.ChoreographerLooper looper = new y0.ChoreographerLooper(choreographer);
        frameTimer = new FrameTimer(looper);
      }

      TypedHolder result = lastHolder;
      return result;
    }
  }

  /**
   * Builds a type 21 holder. `data` gets a copy of the names and `extra` gets an okio Options
   * built from each name as an escaped JSON string literal.
   */
  public static TypedHolder jsonOptions(String... optionStrings) {
    try {
      ByteString[] optionByteStrings = new ByteString[optionStrings.length];
      Buffer buffer = new Buffer();
      for (int i = 0; i < optionStrings.length; i++) {
        String option = optionStrings[i];
        String[] ESCAPE_JSON_STRINGS = n.JsonEscaper.REPLACEMENT_CHARS;
        // Write the option as a quoted, escaped JSON string.
        buffer.writeByte('"');
        {
          String inputString = option;
          String[] replacements = ESCAPE_JSON_STRINGS;

          // closeIndex marks where the current run of unescaped characters starts. Runs are
          // written in one call, not one character at a time.
          int openIndex = inputString.length();
          int closeIndex = 0;
          for (int index = 0; index < openIndex; index++) {
            char c = inputString.charAt(index);
            // Characters below 0x80 use the replacement table; U+2028 and U+2029 are always escaped.
            String replacement = c < 0x80 ? replacements[c] : c == 0x2028 ? "\\u2028" : c == 0x2029 ? "\\u2029" : null;
            if (replacement == null) {
              continue;
            }

            if (closeIndex < index) {
              buffer.writeUtf8(inputString, closeIndex, index);
            }

            buffer.writeUtf8(replacement);
            closeIndex = index + 1;
          }

          if (closeIndex < openIndex) {
            buffer.writeUtf8(inputString, closeIndex, openIndex);
          }
        }
        buffer.writeByte('"');

        // This drops the opening quote, so each ByteString is the escaped text followed by the
        // closing quote. For example a"b is stored as the bytes a\"b". readByteString then empties
        // the buffer for the next option.
        buffer.readByte();
        optionByteStrings[i] = buffer.readByteString();
      }

      return new TypedHolder(21, optionStrings.clone(), Options.of(optionByteStrings));
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Encoder options) throws IOException {
    Drawable decoded = ImageDecoder.decodeDrawable(source, new b0.HeaderDecodedListener(width, height, options));
    if (!(decoded instanceof AnimatedImageDrawable)) {
      throw new IOException("Received unexpected drawable type for animated image, failing: " + decoded);
    }
    return new AnimatedDrawableResource(2, (AnimatedImageDrawable) decoded);
  }

  public synchronized List listFor(String key) {
    // `data` keeps keys in first-registration order, and collectAssignable walks them in that
    // order.
    if (!((ArrayList<String>) data).contains(key)) {
      ((ArrayList<String>) data).add(key);
    }

    // Returns the live stored list, so additions by the caller are kept.
    List entries = (List) ((HashMap) extra).get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      ((HashMap) extra).put(key, entries);
    }

    return entries;
  }

  public synchronized ArrayList<Class<?>> collectAssignable(Class<?> first, Class<?> second) {
    ArrayList<Class<?>> candidates = new ArrayList<>();
    for (String modelClassName : (ArrayList<String>) data) {
      List elements = (List) ((HashMap) extra).get(modelClassName);
      if (elements == null) {
        continue;
      }

      for (j0.Entry element : (List<j0.Entry>) elements) {
        // Each matching resource class is listed once, in first-seen order.
        if (element.dataClass.isAssignableFrom(first) && second.isAssignableFrom(element.resourceClass) &&
            !candidates.contains(element.resourceClass)) {
          candidates.add(element.resourceClass);
        }
      }
    }

    return candidates;
  }

  public void setHeight(float height) {
    // Rounds to the nearest pixel. setLayoutParams is needed for the change to take effect.
    int intValue = Math.round(height);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) data;
    params.height = intValue;
    ((View) extra).setLayoutParams(params);
  }

  public void setWidth(float width) {
    int intValue = Math.round(width);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) data;
    params.width = intValue;
    ((View) extra).setLayoutParams(params);
  }

  /**
   * Measures twice, from A toward B and from B toward A, and averages. (a + b) / 14 equals the
   * mean of a/7 and b/7, so 70 and 84 give 11. If one side is NaN the other is used alone; if both
   * are NaN the result is NaN.
   */
  public float calculateModuleSize(PointF pointA, PointF pointB) {
    int x1 = (int) pointA.x;
    int y1 = (int) pointA.y;
    int x2 = (int) pointB.x;
    int y2 = (int) pointB.y;
    float size = transitionDistance(x1, y1, x2, y2);

    int x3 = (int) pointB.x;
    int y3 = y2;
    int x4 = (int) pointA.x;
    int y4 = y1;

    float size2 = transitionDistance(x3, y3, x4, y4);

    if (Float.isNaN(size)) {
      return size2 / 7.0f;
    }

    if (Float.isNaN(size2)) {
      return size / 7.0f;
    }

    return (size + size2) / 14.0f;
  }

  public float transitionDistanceOneWay(int fromX, int fromY, int toX, int toY) {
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
    // Bresenham's line walk. The error starts at -dx/2 and y steps once it goes positive. The
    // steep swap keeps x as the major axis.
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
      // The start pixel is expected to be black. The state advances on black to white, then white
      // to black, and returns on leaving the second black run.
      if ((state == 1) == ((BitMatrix) data).get(realX, realY)) {
        if (state == 2) {
          return com.bumptech.glide.c_2.o(x, y, startX, startY);
        }
        state++;
      }
      error += dy;
      if (error > 0) {
        if (y == endY) {
          break;
        }
        y += yStep;
        error -= dx;
      }
    }

    // If the line ends while still in the second black run, the line end counts as the run end.
    // Fewer transitions give NaN.
    if (state == 2) {
      return com.bumptech.glide.c_2.o(xLimit, endY, startX, startY);
    }
    return Float.NaN;
  }

  /**
   * The run is measured again toward the start point's mirror image, clipped to the image. For
   * example, from x 10 toward x 30 the mirror end is -10, clipped to 0 with scale 0.5.
   */
  public float transitionDistance(int fromX, int fromY, int toX, int toY) {
    float result = transitionDistanceOneWay(fromX, fromY, toX, toY);

    // measure the run in the opposite direction too, clipped to the image bounds
    int otherToX = fromX - (toX - fromX);
    BitMatrix image = (BitMatrix) data;
    // Stays 0 when the scaled y falls below zero.
    int otherToY = 0;
    float scale;
    if (otherToX < 0) {
      scale = (float) fromX / (fromX - otherToX);
      otherToX = 0;
    } else {
      int width = image.width;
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
    if (scaledToY < 0) {
      scale2 = fromYFloat / (fromY - scaledToY);
    } else {
      int height = image.height;
      if (scaledToY >= height) {
        scale2 = (float) (height - 1 - fromY) / (scaledToY - fromY);
        otherToY = height - 1;
      } else {
        otherToY = scaledToY;
        scale2 = 1.0F;
      }
    }

    // The start pixel lies in both runs, so 1 is taken off the combined length.
    return transitionDistanceOneWay(fromX, fromY, (int) ((otherToX - fromX) * scale2 + fromX), otherToY) + result - 1.0F;
  }

  public int degree() {
    return ((int[]) extra).length - 1;
  }

  public int coefficient(int degree) {
    return ((int[]) extra)[((int[]) extra).length - 1 - degree];
  }

  public boolean isZero() {
    // Checking only the first coefficient is enough because the constructor strips leading zeros.
    return ((int[]) extra)[0] == 0;
  }

  public TypedHolder scale(int scalar) {
    if (scalar == 0) {
      // Returns the field's shared zero instead of a new polynomial.
      return ((g2.GaloisField) data).zero;
    }

    if (scalar == 1) {
      // Returns this same instance, not a copy.
      return this;
    }

    int size = ((int[]) extra).length;
    int[] product = new int[size];
    for (int i = 0; i < size; i++) {
      product[i] = ((g2.GaloisField) data).multiply(((int[]) extra)[i], scalar);
    }

    return new TypedHolder((g2.GaloisField) data, product);
  }

  public TypedHolder multiply(TypedHolder other) {
    if (!((g2.GaloisField) data).equals(other.data)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    if (isZero() || other.isZero()) {
      return ((g2.GaloisField) data).zero;
    }

    int[] aCoefficients = (int[]) extra;
    int aLength = aCoefficients.length;

    int[] bCoefficients = (int[]) other.extra;
    int bLength = bCoefficients.length;

    // This is a plain convolution of the two coefficient arrays. Lengths 3 and 2 give 4
    // coefficients, so the degrees add.
    int[] product = new int[aLength + bLength - 1];
    for (int i = 0; i < aLength; i++) {
      int aCoeff = aCoefficients[i];
      for (int j = 0; j < bLength; j++) {
        product[i + j] = ((g2.GaloisField) data).add(
            product[i + j], ((g2.GaloisField) data).multiply(aCoeff, bCoefficients[j]));
      }
    }

    return new TypedHolder((g2.GaloisField) data, product);
  }

  public int evaluate(int a) {
    // When a is 0 the result is the constant term, which is the last array element.
    if (a == 0) {
      return coefficient(0);
    }

    int sum = 0;
    // When a is 1 every power is 1, so the result is the field sum of all coefficients.
    if (a == 1) {
      int[] coefficients = (int[]) extra;
      int coeffLength = coefficients.length;
      for (int i = 0; i < coeffLength; i++) {
        sum = ((g2.GaloisField) data).add(sum, coefficients[i]);
      }

      return sum;
    }

    // Horner's rule, starting from the highest-degree coefficient.
    int result = ((int[]) extra)[0];
    int size = ((int[]) extra).length;
    for (int i = 1; i < size; i++) {
      result = ((g2.GaloisField) data).add(
          ((g2.GaloisField) data).multiply(a, result), ((int[]) extra)[i]);
    }

    return result;
  }

  public TypedHolder add(TypedHolder other) {
    if (!((g2.GaloisField) data).equals(other.data)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    if (isZero()) {
      return other;
    }

    if (other.isZero()) {
      return this;
    }

    int[] smallerCoefficients = (int[]) extra;
    int[] largerCoefficients = (int[]) other.extra;
    if (smallerCoefficients.length > ((int[]) other.extra).length) {
      smallerCoefficients = (int[]) other.extra;
      largerCoefficients = (int[]) extra;
    }

    int[] sumDiff = new int[largerCoefficients.length];
    // The arrays are aligned at their constant ends. The extra leading coefficients of the longer
    // one are copied unchanged.
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = ((g2.GaloisField) data).add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
    }

    return new TypedHolder((g2.GaloisField) data, sumDiff);
  }

  public TypedHolder subtract(TypedHolder other) {
    if (!((g2.GaloisField) data).equals(other.data)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    if (other.isZero()) {
      return this;
    }

    int[] coefficients = (int[]) other.extra;
    int degree = coefficients.length;
    // Coefficients must lie in 0..928. The final % maps 0 back to 0 instead of 929.
    int[] negatedCoefficients = new int[degree];
    for (int i = 0; i < degree; i++) {
      // negate modulo 929
      negatedCoefficients[i] = (929 - coefficients[i]) % 929;
    }

    return add(new TypedHolder((g2.GaloisField) other.data, negatedCoefficients));
  }

  public synchronized a7.EventHolder pollHead() {
    a7.EventHolder head = (a7.EventHolder) data;
    // Taking the last element also clears the tail, so `data` and `extra` are either both null or
    // both set.
    if (head != null && (data = head.next) == null) {
      extra = null;
    }
    return head;
  }

  public synchronized void append(a7.EventHolder event) {
    // `extra` is the tail and `data` is the head. A head with no tail breaks the invariant and is
    // rejected.
    a7.EventHolder current = (a7.EventHolder) extra;
    if (current != null) {
      current.next = event;
      extra = event;
    } else if ((a7.EventHolder) data == null) {
      extra = event;
      data = event;
    } else {
      throw new IllegalStateException("Head present, but no tail");
    }

    // Wakes threads waiting on this holder's monitor for new events.
    notifyAll();
  }

  public void addToList(CacheKey key, Object item) {
    HashMap<CacheKey, LinkedEntry> map = (HashMap<CacheKey, LinkedEntry>) extra;
    LinkedEntry entry = map.get(key);

    if (entry == null) {
      entry = new LinkedEntry(key);
      entry.next = entry;
      entry.prev = entry;

      // insert just before the head, i.e. as the least recently used entry
      LinkedEntry head = (LinkedEntry) this.data;
      // A new key is linked in just before the head, which is the least recently used end.
      entry.prev = head.prev;
      entry.next = head;
      head.prev = entry;
      entry.prev.next = entry;

      map.put(key, entry);
    } else {
      // When an entry already exists the caller's key is not stored, and offer() is called on it.
      key.offer();
    }

    if (entry.values == null) {
      entry.values = new ArrayList<>();
    }

    ArrayList<Object> list = entry.values;
    list.add(item);
  }

  public Object pollLeastRecent() {
    LinkedEntry current = (LinkedEntry) data;
    LinkedEntry previous = current.prev;

    while (true) {
      // The walk runs backwards from the least recently used entry and stops when it comes back
      // round to the head.
      if (previous.equals(current)) {
        return null;
      }

      int listSize = previous.values != null ? previous.values.size() : 0;
      // Values are removed from the end of the list, so each key gives them back last in, first
      // out.
      Object extracted = listSize > 0 ? previous.values.remove(listSize - 1) : null;

      if (extracted != null) {
        return extracted;
      }

      // drop the empty entry from the list and the map
      previous.prev.next = previous.next;
      previous.next.prev = previous.prev;

      ((HashMap<CacheKey, LinkedEntry>) extra).remove(previous.key);
      ((CacheKey) previous.key).offer();
      // Empty entries are unlinked as the walk passes them, so a poll also trims keys that have no
      // values left.
      previous = previous.prev;
    }
  }

  public Object moveToFrontAndPop(CacheKey key) {
    HashMap<CacheKey, LinkedEntry> map = (HashMap<CacheKey, LinkedEntry>) extra;
    LinkedEntry entry = map.get(key);

    if (entry == null) {
      entry = new LinkedEntry(key);
      map.put(key, entry);
    } else {
      key.offer();
    }

    // make this entry the most recently used one
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;

    // The entry is relinked just after the head, which makes it the most recently used one. The
    // order is kept even when no value is left to return.
    LinkedEntry head = (LinkedEntry) data;
    entry.prev = head;
    entry.next = head.next;
    head.next.prev = entry;
    entry.prev.next = entry;

    ArrayList<Object> list = entry.values;
    int listSize = list != null ? list.size() : 0;

    return listSize > 0 ? entry.values.remove(listSize - 1) : null;
  }

  @Override
  public String toString() {
    switch (type) {
      case 6 -> {
        try (Formatter formatter = new Formatter()) {
          int row = 0;
          for (f2.GenericGFEntry entry : (f2.GenericGFEntry[]) extra) {
            if (entry == null) {
              formatter.format("%3d:    |   %n", row++);
            } else {
              formatter.format("%3d: %3d|%3d%n", row++, entry.rowNumber, entry.value);
            }
          }

          return formatter.toString();
        }
      }

      case 11 -> {
        int degree = degree();
        StringBuilder result = new StringBuilder(degree * 8);
        for (int i = degree; i >= 0; i--) {
          int coefficient = coefficient(i);
          if (coefficient != 0) {
            if (coefficient < 0) {
              result.append(" - ");
              coefficient = -coefficient;
            } else {
              if (result.length() > 0) {
                result.append(" + ");
              }
            }
            // A coefficient of 1 is written only for the constant term, so {3, 0, 1} prints as
            // "3x^2 + 1".
            if (i == 0 || coefficient != 1) {
              result.append(coefficient);
            }
            if (i != 0) {
              if (i == 1) {
                result.append('x');
              } else {
                result.append("x^");
                result.append(i);
              }
            }
          }
        }
        return result.toString();
      }

      case 19 -> {
        try {
          return getBlackMatrix().toString();
        } catch (Exception e) {
          // An image in which no black matrix can be found prints as an empty string.
          if (e instanceof NotFoundException) {
            return "";
          }
          throw e;
        }
      }

      case 22 -> {
        return "RomInfo{name=" + data + ", version=" + extra + "}";
      }

      case 29 -> {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hasAtLeastOneItem = false;
        LinkedEntry entry = ((LinkedEntry) data).next;
        while (!entry.equals(data)) {
          hasAtLeastOneItem = true;
          sb.append('{');
          sb.append(entry.key);
          sb.append(':');
          sb.append(entry.values != null ? entry.values.size() : 0);
          sb.append("}, ");
          entry = entry.next;
        }
        if (hasAtLeastOneItem) {
          // Removes the trailing ", " so the output reads "GroupedLinkedMap( {k:2} )".
          sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
      }

      default -> {
        return super.toString();
      }
    }
  }

  /**
   * Type 19. The result is cached both in `extra` and in the binarizer's matrix, so later calls
   * reuse the first computation.
   */
  public BitMatrix getBlackMatrix() {
    if ((BitMatrix) extra == null) {
      LuminanceBinarizer binarizer = (LuminanceBinarizer) data;
      BitMatrix matrix = binarizer.matrix;
      if (matrix == null) {
        LuminanceSource source = binarizer.source;
        int dimension = source.width;
        int height = source.height;
        // Below 40 pixels in either dimension there are too few 8x8 blocks for the 5x5 block
        // averaging below, so one global threshold is used instead.
        if (dimension < 40 || height < 40) {
          // small images: one global histogram-based threshold
          BitMatrix bitMatrix = new BitMatrix(dimension, height);

          // The shared row buffer is grown on demand and never shrunk.
          if (binarizer.luminances.length < dimension) {
            binarizer.luminances = new byte[dimension];
          }
          for (int i = 0; i < 32; i++) {
            binarizer.buckets[i] = 0;
          }
          // Samples the rows at 1/5, 2/5, 3/5 and 4/5 of the height, using only the middle three
          // fifths of the width. At width 100 that is x from 20 to 79.
          for (int i = 1; i < 5; i++) {
            byte[] row = source.getRow((height * i) / 5, binarizer.luminances);
            int right = (dimension << 2) / 5;
            for (int x = dimension / 5; x < right; x++) {
              int pixel = row[x] & 0xFF;
              binarizer.buckets[pixel >> 3]++;
            }
          }
          int blackPoint = LuminanceBinarizer.estimateBlackPoint(binarizer.buckets);

          byte[] matrixArray = source.getMatrix();
          for (int y = 0; y < height; y++) {
            int offset = y * dimension;
            for (int x = 0; x < dimension; x++) {
              int pixel = matrixArray[offset + x] & 0xFF;
              if (pixel < blackPoint) {
                bitMatrix.set(x, y);
              }
            }
          }
          matrix = bitMatrix;
          binarizer.matrix = matrix;
        } else {
          // larger images: local thresholds per 8x8 block
          byte[] luminances = source.getMatrix();
          // Block counts round up, so a width of 100 gives 13 blocks. The last block is shifted
          // back by maxXOffset so it stays inside the image.
          int subWidth = dimension >> 3;
          if ((dimension & 0x7) != 0) {
            subWidth++;
          }
          int subHeight = height >> 3;
          if ((height & 0x7) != 0) {
            subHeight++;
          }
          int maxYOffset = height - 8;
          int maxXOffset = dimension - 8;

          int[][] blackPoints = new int[subHeight][subWidth];
          for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
              yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
              int xOffset = x << 3;
              if (xOffset > maxXOffset) {
                xOffset = maxXOffset;
              }
              int sum = 0;
              int min = 255;
              int max = 0;
              for (int yy = 0, offset = yOffset * dimension + xOffset; yy < 8; yy++, offset += dimension) {
                for (int xx = 0; xx < 8; xx++) {
                  int pixel = luminances[offset + xx] & 0xFF;
                  sum += pixel;
                  if (pixel < min) {
                    min = pixel;
                  }
                  if (pixel > max) {
                    max = pixel;
                  }
                }

                // Once a row shows enough contrast, the remaining rows only add to the sum, and
                // min and max stop being tracked.
                if (max - min > 24) {
                  for (yy++, offset += dimension; yy < 8; yy++, offset += dimension) {
                    for (int xx = 0; xx < 8; xx++) {
                      sum += luminances[offset + xx] & 0xFF;
                    }
                  }
                }
              }
              int average = sum >> 6;

              // For a flat block the threshold is min/2. When min is below the weighted neighbour
              // threshold (above, twice left, above-left, divided by 4), that neighbour value is
              // used instead, so a flat block inside dark content does not turn white.
              if ((max - min) <= 24) {
                average = min / 2;
                if (y > 0 && x > 0) {
                  int averageNeighborBlackPoint = (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                  if (min < averageNeighborBlackPoint) {
                    average = averageNeighborBlackPoint;
                  }
                }
              }
              blackPoints[y][x] = average;
            }
          }

          BitMatrix bitMatrix = new BitMatrix(dimension, height);
          for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
              yOffset = maxYOffset;
            }
            // The 5x5 window's centre is clamped to 2..sub-3 so the window stays inside the block
            // grid. This needs at least 5 blocks in each direction, which the 40-pixel check
            // guarantees.
            int top = (y < 2) ? 2 : (y > subHeight - 3) ? subHeight - 3 : y;
            for (int x = 0; x < subWidth; x++) {
              int xOffset = x << 3;
              if (xOffset > maxXOffset) {
                xOffset = maxXOffset;
              }
              int left = (x < 2) ? 2 : (x > subWidth - 3) ? subWidth - 3 : x;
              int sum = 0;
              for (int z = -2; z <= 2; z++) {
                int[] blackRow = blackPoints[top + z];
                sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
              }
              int average = sum / 25;
              for (int yy = 0, offset = yOffset * dimension + xOffset; yy < 8; yy++, offset += dimension) {
                for (int xx = 0; xx < 8; xx++) {
                  // A pixel exactly at the local threshold counts as black, unlike the global
                  // path, which uses a strict less-than.
                  if ((luminances[offset + xx] & 0xFF) <= average) {
                    bitMatrix.set(xOffset + xx, yOffset + yy);
                  }
                }
              }
            }
          }
          matrix = bitMatrix;
          binarizer.matrix = matrix;
        }
      }
      extra = matrix;
    }
    return (BitMatrix) extra;
  }

  /**
   * The row is reused and cleared when it is large enough; otherwise a new one is returned, so
   * callers must use the returned row.
   */
  public r1.BitArray getBlackRow(r1.BitArray row, int y) {
    LuminanceBinarizer binarizer = (LuminanceBinarizer) data;
    LuminanceSource source = binarizer.source;
    int width = source.width;
    if (row.size < width) {
      row = new r1.BitArray(width);
    } else {
      int length = row.bits.length;
      for (int i = 0; i < length; i++) {
        row.bits[i] = 0;
      }
    }

    if (binarizer.luminances.length < width) {
      binarizer.luminances = new byte[width];
    }
    for (int i = 0; i < 32; i++) {
      binarizer.buckets[i] = 0;
    }

    byte[] localLuminances = source.getRow(y, binarizer.luminances);
    int[] LUMINANCE_BUCKETS = binarizer.buckets;
    for (int x = 0; x < width; x++) {
      int pixel = localLuminances[x] & 0xFF;
      LUMINANCE_BUCKETS[pixel >> 3]++;
    }
    int blackPoint = LuminanceBinarizer.estimateBlackPoint(LUMINANCE_BUCKETS);
    if (width < 3) {
      for (int x = 0; x < width; x++) {
        if ((localLuminances[x] & 0xFF) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      // sharpen with a simple -1 4 -1 kernel before thresholding
      int left = localLuminances[0] & 0xFF;
      int center = localLuminances[1] & 0xFF;
      // With width 3 or more, the first and last pixels are never set, because the kernel needs
      // both neighbours.
      for (int x = 1; x < width - 1; x++) {
        int right = localLuminances[x + 1] & 0xFF;
        if (((center * 4) - left - right) / 2 < blackPoint) {
          row.set(x);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  public k2.AlignmentPattern locateFinderPattern(float moduleSize, float allowanceFactor, int estAlignmentX,
      int estAlignmentY) throws NotFoundException {
    // The search area must be at least 3 modules in each direction. With moduleSize 4 and a factor
    // of 5, the allowance is 20 and the area must be at least 12 pixels.
    int allowance = (int) (allowanceFactor * moduleSize);
    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
    BitMatrix image = (BitMatrix) data;
    int areaWidth = Math.min(image.width - 1, estAlignmentX + allowance) - alignmentAreaLeftX;
    float minSize = 3.0F * moduleSize;
    if (areaWidth < minSize) {
      throw NotFoundException.INSTANCE;
    }

    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
    int areaHeight = Math.min(image.height - 1, estAlignmentY + allowance) - alignmentAreaTopY;
    if (areaHeight < minSize) {
      throw NotFoundException.INSTANCE;
    }

    k2.AlignmentPatternFinder finder = new k2.AlignmentPatternFinder((BitMatrix) data, alignmentAreaLeftX,
        alignmentAreaTopY, areaWidth, areaHeight, moduleSize, (k1.ResultPointCallback) extra);
    int startX = finder.startX;
    int maxJ = finder.width + startX;
    int height = finder.height;
    int middleI = height / 2 + finder.startY;
    int[] stateCount = new int[3];
    BitMatrix finderImage = finder.image;
    // scan rows alternating outwards from the middle of the area
    for (int iGen = 0; iGen < height; iGen++) {
      // Rows are visited from the middle of the area outwards: middle, then -1, +1, -2, +2 and so
      // on.
      int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      int j = startX;
      // skip leading white pixels
      while (j < maxJ && !finderImage.get(j, i)) {
        j++;
      }
      // stateCount holds white, black and white run lengths. Leading white is skipped, so the
      // first candidate starts with a white count of 0.
      int currentState = 0;
      for (; j < maxJ; j++) {
        if (finderImage.get(j, i)) {
          if (currentState == 1) {
            stateCount[1]++;
          } else if (currentState == 2) {
            if (finder.foundPatternCross(stateCount)) {
              k2.AlignmentPattern confirmed = finder.handlePossibleCenter(i, j, stateCount);
              if (confirmed != null) {
                return confirmed;
              }
            }
            // The trailing white run becomes the leading white of the next candidate.
            stateCount[0] = stateCount[2];
            stateCount[1] = 1;
            stateCount[2] = 0;
            currentState = 1;
          } else {
            currentState++;
            stateCount[currentState]++;
          }
        } else {
          if (currentState == 1) {
            currentState++;
          }
          stateCount[currentState]++;
        }
      }
      if (finder.foundPatternCross(stateCount)) {
        k2.AlignmentPattern confirmed = finder.handlePossibleCenter(i, maxJ, stateCount);
        if (confirmed != null) {
          return confirmed;
        }
      }
    }

    // If no candidate was confirmed, the first possible centre found is returned as the best
    // guess.
    ArrayList possibleCenters = finder.possibleCenters;
    if (possibleCenters.isEmpty()) {
      throw NotFoundException.INSTANCE;
    }
    return (k2.AlignmentPattern) possibleCenters.get(0);
  }

  public int offsetOf(int imageRow) {
    return imageRow - ((f2.GenericGFTable) data).minY;
  }

  public f2.GenericGFEntry findNearestPoint(int offset) {
    // The exact slot is read without a bounds check, so the row must lie between minY and maxY.
    f2.GenericGFEntry point = ((f2.GenericGFEntry[]) extra)[offsetOf(offset)];
    if (point != null) {
      return point;
    }

    // Looks 1 to 4 rows back and then forward, alternately. If nothing is found within 4 rows the
    // result is null.
    for (int i = 1; i < 5; i++) {
      int backward = offsetOf(offset) - i;
      if (backward >= 0) {
        f2.GenericGFEntry neighbor = ((f2.GenericGFEntry[]) extra)[backward];
        if (neighbor != null) {
          return neighbor;
        }
      }
      int forward = offsetOf(offset) + i;
      if (forward < ((f2.GenericGFEntry[]) extra).length) {
        f2.GenericGFEntry neighbor = ((f2.GenericGFEntry[]) extra)[forward];
        if (neighbor != null) {
          return neighbor;
        }
      }
    }

    return null;
  }

  @Override
  public Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    Reader stringReader = body.charStream();
    JsonConfig config = (JsonConfig) data;
    j1.JsonStreamReader jsonReader = new j1.JsonStreamReader(stringReader);
    int strictness = config.strictness;
    // A strictness of 0 means unset and is replaced by 2.
    jsonReader.setStrictness(strictness == 0 ? 2 : strictness);
    // The whole body is read into a string and logged before parsing. The body is closed whatever
    // the outcome.
    String string = body.string();
    try {
      app.common.LogUtils.log(app.common.LogUtils.CONFIG.getGlobalTag(), 35, string);
      return ((JsonAdapter) extra).fromJson(string);
    } catch (Exception e) {
      // Only the message is kept; the original exception is not attached as the cause.
      throw new RuntimeException(e.getMessage());
    } finally {
      body.close();
    }
  }

  @Override
  public int getSize(Encoder options) {
    return ((TabSelectListener) extra).getSize(options);
  }

  @Override
  public void c(Exception e) {
    LoadJob job = (LoadJob) extra;
    ModelLoaderRegistry loadData = (ModelLoaderRegistry) data;
    ModelLoaderRegistry current = job.loadData;
    // Ignores callbacks from a load that the job has already replaced.
    if (current != null && current == loadData) {
      com.bumptech.glide.load.data.e_2 fetcher = loadData.fetcher;
      job.callback.onDataFetcherFailed(job.originalKey, e, fetcher, fetcher.d());
    }
  }

  @Override
  public boolean encode(Object resource, File file, Encoder options) {
    ResourceHolder resourceHolder = (ResourceHolder) resource;
    c0.BitmapEncodeSource bitmapResource = new c0.BitmapEncodeSource(((BitmapDrawable) resourceHolder.get()).getBitmap(), (w.BitmapPool) data);
    return ((TabSelectListener) extra).encode(bitmapResource, file, options);
  }

  @Override
  public Type responseType() {
    return (Type) data;
  }

  @Override
  public void possibleResultPoints(List list) {
    // The viewfinder keeps its own copy of the points, while the whole list is still forwarded to
    // the wrapped callback.
    for (ResultPoint point : (List<ResultPoint>) list) {
      ViewfinderView viewfinderView = ((DecoratedBarcodeView) extra).b;
      // the viewfinder keeps at most 20 possible points
      if (viewfinderView.g.size() < 20) {
        viewfinderView.g.add(point);
      }
    }

    ((BarcodeCallback) data).possibleResultPoints(list);
  }

  @Override
  public void barcodeResult(BarcodeResult result) {
    ((BarcodeCallback) data).barcodeResult(result);
  }

  @Override
  public void onObtainBounds() {
    // Updates markLimit while holding the pool's lock.
    synchronized (((BufferPool) data)) {
      ((BufferPool) data).markLimit = ((BufferPool) data).buffer.length;
    }
  }

  @Override
  public void onCallFailure(ApiCall call, Throwable throwable) {
    ((ExecutorCallDelivery) extra).callbackExecutor.execute(new f7.TaskRunnable(this, ((HttpCallback) data), 1, throwable));
  }

  @Override
  public void onDenied() {
    // Type 15 is bound to PictureSelectorFragment; every other type is bound to
    // PictureSelectorSystemFragment.
    switch (type) {
      case 15:
        ((PictureSelectorFragment) extra).j(((String[]) data));
        break;
      default:
        ((PictureSelectorSystemFragment) extra).j(((String[]) data));
    }
  }

  @Override
  public void k(Object model) {
    LoadJob job = (LoadJob) extra;
    ModelLoaderRegistry loadData = (ModelLoaderRegistry) data;
    ModelLoaderRegistry current = job.loadData;
    if (current == null || current != loadData) {
      return;
    }

    v.Policy diskCacheStrategy = job.helper.diskCacheStrategy;
    // Cacheable data is stored and the job rescheduled. Null data, or data the cache policy
    // rejects, goes straight to the callback.
    if (model != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.d())) {
      job.dataToCache = model;
      job.callback.reschedule();
    } else {
      com.bumptech.glide.load.data.e_2 fetcher = loadData.fetcher;
      job.callback.onDataFetcherReady(loadData.sourceKey, model, fetcher, fetcher.d(), job.originalKey);
    }
  }

  @Override
  public void onDecodeComplete(Bitmap bitmap, w.BitmapPool bitmapPool) {
    IOException exception = ((o0.ExceptionCatchingStream) extra).exception;
    if (exception != null) {
      // The decoded bitmap is given back to the pool before the failure is raised.
      if (bitmap != null) {
        bitmapPool.put(bitmap);
      }
      // the callback does not declare IOException, so it is thrown unchecked
      throw rethrowUnchecked(exception);
    }
  }

  @Override
  public void onCallResponse(ApiCall call, HttpResponse response) {
    ((ExecutorCallDelivery) extra).callbackExecutor.execute(new f7.TaskRunnable(this, ((HttpCallback) data), 0, response));
  }

  @Override
  public Object adapt(HttpCall call) {
    Executor executor = ((Executor) extra);
    // Without an executor the call is returned unchanged, and callbacks run on whatever thread
    // delivers them.
    return (executor != null) ? new ExecutorCallDelivery(executor, call) : call;
  }

  @Override
  public void onError(int code, String message) {
    // Reports the configuration step as not finished before the UI thread runnable is posted.
    m2.ConfigEvent configEvent = new m2.ConfigEvent();
    configEvent.finished = false;
    a7.EventBus.getDefault().post(configEvent);

    ((AppMainActivity) extra).runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(20, this));
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // Errors from the failure callback are printed, not thrown back into the HTTP client's
    // callback thread, once throwIfFatal has returned.
    try {
      ((HttpCallback) data).onCallFailure((HttpCall) extra, e);
    } catch (Throwable throwable) {
      ErrorReporter.throwIfFatal(throwable);
      throwable.printStackTrace();
    }
  }

  @Override
  public void onGranted() {
    switch (type) {
      case 15:
        ((PictureSelectorFragment) extra).F();
        break;
      default:
        ((PictureSelectorSystemFragment) extra).E();
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    HttpCallback callback = ((HttpCallback) data);
    HttpCall httpCall = ((HttpCall) extra);
    HttpResponse parsedResponse;
    try {
      // A parse failure is reported through onCallFailure, and onCallResponse is not called for
      // that response.
      parsedResponse = httpCall.parseResponse(response);
    } catch (Throwable parseError) {
      ErrorReporter.throwIfFatal(parseError);

      try {
        callback.onCallFailure(httpCall, parseError);
      } catch (Throwable callbackError) {
        ErrorReporter.throwIfFatal(callbackError);
        callbackError.printStackTrace();
      }
      // Errors thrown by the failure callback itself are printed and not passed on, once
      // throwIfFatal has returned.
      return;
    }

    try {
      callback.onCallResponse(httpCall, parsedResponse);
    } catch (Throwable callbackError) {
      ErrorReporter.throwIfFatal(callbackError);
      callbackError.printStackTrace();
    }
  }

  @Override
  public void onSuccess(BaseBean bean) {
    app.common.LogUtils.d("baseBean----->" + bean);
    int state = AppMainActivity.state;
    DownloadUtilss.downLoadFile(((AppMainActivity) extra).context, true, bean.getPath(),
        ((m2.DownloadInfo) data).savePath, new app.delegate.DispatchListener(17, this));
  }

  @Override
  public void onUpAppFileFail(String message) {
    UpAppFileListener.super.onUpAppFileFail(message);
    app.common.LogUtils.d("errorMsg--->" + message);

    // Marks the configuration step finished, then asks for a file list refresh, before the message
    // is shown on the UI thread.
    m2.ConfigEvent configEvent = new m2.ConfigEvent();
    configEvent.finished = true;
    a7.EventBus.getDefault().post(configEvent);
    RefreshFileListEventBus refreshFileListEventBus = new RefreshFileListEventBus();
    a7.EventBus.getDefault().post(refreshFileListEventBus);
    ((AppMainActivity) extra).runOnUiThread(new u5.MessageRunnable(message, 0));
  }

  @Override
  public void onUpAppFileSuc(String str) {
    // The follow-up work runs on AsyncTask's executor, off the calling thread.
    AsyncTask.execute(new f7.TaskRunnable(this, str, 5, (m2.FileTask) data));
  }

  /**
   * T erases to Throwable, so the cast is unchecked and the original exception object is thrown
   * unchanged. The RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
