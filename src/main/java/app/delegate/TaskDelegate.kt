package app.delegate

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import app.ads.SplashInitTask
import app.callback.ResultCallback
import app.camera.CameraPostCaptureRunnable
import app.camera.ImageCompressCallback
import app.common.Logger
import app.common.ToastUtils
import app.common.UiThread
import app.dispatch.TypedHolder
import app.event.ConfigEvent
import app.splash.ActivityStarter
import app.splash.AdConfigTask
import c0.l_2
import c0.m_2
import com.bumptech.glide.load.data.DataFetcher
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder
import com.lorreria.jzmfsmgjj.bean.BaseBean
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus
import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity
import com.lorreria.jzmfsmgjj.ui.dialog.FileChangeListener
import com.lorreria.jzmfsmgjj.ui.fragment.AppFragment
import com.lorreria.jzmfsmgjj.ui.fragment.HomeFragment
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils
import f7.f_2
import f7.s0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import z.a0_2
import z.d0
import z.e0_2
import z.r_2
import z.s_2
import z.z_2

/**
 * One class serves many callbacks. kind picks the branch and target holds the object for that
 * kind, and each method casts target, so a kind built with the wrong target fails with
 * ClassCastException.
 */
class TaskDelegate : m_2, d3.a_2, f_2,
    ResultCallback, FileChangeListener, ActivityStarter,
    SKRequestCallBack, Callback, s_2, z.a_2,
    t.b, d0 {
  @JvmField
  val kind: Int
  @JvmField
  var target: Any? = null

  companion object {
    @JvmField
    var dialogConfig: TaskDelegate? = null
    @Volatile
    @JvmField
    var INSTANCE: TaskDelegate? = null

    // Lazily creates the shared instance (double-checked locking).
    @JvmStatic
    fun getInstance(): TaskDelegate {
      if (INSTANCE == null) {
        synchronized(TaskDelegate::class.java) {
          if (INSTANCE == null) {
            INSTANCE = TaskDelegate(0)
          }
        }
      }
      return INSTANCE!!
    }

    @JvmStatic
    fun getDefaultDialogConfig(): TaskDelegate {
      // Several fields are assigned twice, and the later value wins. For example, b ends as
      // #d9000000, e as 4f, j as 13f and a as true. The check is not synchronized.
      if (dialogConfig == null) {
        val adapter = TaskDelegate(10, false)
        val dialogConfig1 = s4.a_2()
        dialogConfig1.a = false
        dialogConfig1.b = Color.parseColor("#b2000000")
        dialogConfig1.d = -1
        dialogConfig1.e = 2f
        dialogConfig1.g = 0
        dialogConfig1.h = 0
        dialogConfig1.i = -1
        dialogConfig1.j = 12f
        dialogConfig1.k = 12
        dialogConfig1.l = 12
        dialogConfig1.m = 12
        dialogConfig1.n = 12
        dialogConfig1.c = 18f
        dialogConfig1.f = 40
        dialogConfig1.o = 100
        dialogConfig1.p = 100
        dialogConfig1.b = Color.parseColor("#d9000000")
        dialogConfig1.g = Color.parseColor("#802F86E6")
        dialogConfig1.d = Color.parseColor("#2F86E6")
        dialogConfig1.h = 12
        dialogConfig1.e = 4f
        dialogConfig1.j = 13f
        dialogConfig1.a = true
        adapter.target = dialogConfig1
        dialogConfig = adapter
      }
      return dialogConfig!!
    }
  }


  constructor(kind: Int, manager: Any?) {
    this.kind = kind
    this.target = manager
  }

  /**
   * getLastOrDefault relies on the LinkedList set here for every kind other than 22, 23 and 27.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      22 -> this.target = a0_2(7)
      23 -> target = HashMap<Any?, Any?>()
      27 -> target = a7.j_2(25, t1.a_2.o)
      else -> target = LinkedList<Any?>()
    }
  }

  /**
   * This constructor leaves target null, which getStyleAttributes and getDefaultDialogConfig fill
   * in later.
   */
  constructor(kind: Int, area: Boolean) {
    this.kind = kind
  }

  constructor(builder: a7.j_2) {
    this.kind = 3
    // The map is copied before wrapping, so later changes to the builder do not show through.
    target = Collections.unmodifiableMap(HashMap(builder.b_3 as HashMap<Any?, Any?>))
  }

  // Builds a matrix that maps preview coordinates onto the sensor's active array.
  constructor(criteria: CameraCharacteristics, surfaceSize: RectF) {
    this.kind = 1
    val width = surfaceSize.width()
    val height = surfaceSize.height()
    // A zero width or height would make setRectToRect divide by zero, so such a rect is rejected
    // first.
    if (width == 0f || height == 0f) {
      throw IllegalArgumentException("previewRect")
    }
    val nativeCropSize = criteria.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)

    // A device that reports no orientation is treated as 90 degrees.
    val sensorOrientation: Int = criteria.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90

    // An unknown lens facing gives null, which takes the unmirrored path like a back camera.
    val isFrontCamera: Boolean? = criteria.get(CameraCharacteristics.LENS_FACING)?.let { it == CameraCharacteristics.LENS_FACING_FRONT }

    val cropRect = RectF(nativeCropSize)

    val mtx = Matrix()
    // The front camera is mirrored horizontally, and the mirror is applied before the rotation.
    val scaleX = if (isFrontCamera == true) -1f else 1f
    mtx.setScale(scaleX, 1f)
    mtx.postRotate(-sensorOrientation.toFloat())
    // mapRect rewrites surfaceSize in place, so the caller's RectF leaves this constructor rotated
    // and mirrored.
    mtx.mapRect(surfaceSize)

    val mtx2 = Matrix()
    // FILL scales x and y independently, so the aspect ratio is not kept.
    mtx2.setRectToRect(
      surfaceSize, cropRect, Matrix.ScaleToFit.FILL
    )

    // setConcat(mtx2, mtx) makes mtx2 run after mtx, so a preview point is first mirrored and
    // rotated, then stretched onto the active array. For example, a back camera with orientation
    // 90 and a 1080x1920 preview becomes a 1920x1080 rect, and a 4000x3000 array then scales x by
    // about 2.08 and y by about 2.78.
    mtx.setConcat(mtx2, mtx)

    target = mtx
  }




  /**
   * A failed ConfigEvent is posted before the toast. target must be a TypedHolder whose extra is
   * AppMainActivity.
   */
  override fun onError(code: Int, message: String?) {
    val configEvent = ConfigEvent()
    configEvent.success = false
    a7.e_2.b().e(configEvent)
    val adapter = (target as TypedHolder).extra as AppMainActivity
    ToastUtils.show(adapter.getString(2131755473))
  }

  /**
   * This copies the stream into the file through a pooled 64 KiB buffer and returns false on
   * IOException. The buffer always goes back to the pool in finally. Closing an already closed
   * FileOutputStream again has no effect.
   */
  override fun d(
    model: Any,
    fileOrStream: File,
    options: t.i_2
  ): Boolean {
    val data: InputStream = model as InputStream
    val arrayPool = target as w.f_2
    val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
    var fos: OutputStream? = null
    var success = false
    try {
      fos = FileOutputStream(fileOrStream)
      var n: Int
      while (data.read(buffer).also { n = it } != -1) {
        fos.write(buffer, 0, n)
      }
      fos.close()
      success = true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
    } finally {
      if (fos != null) {
        try {
          fos.close()
        } catch (e: IOException) {
          // Do nothing.
        }
      }
      arrayPool.g(buffer)
    }
    return success
  }

  // Reads a big-endian unsigned 16-bit value.
  @Throws(IOException::class)
  override fun f(): Int {
    // Kotlin evaluates the left j() first, so the first byte read is the high one. For example,
    // bytes 0x12 and 0x34 give 0x1234 (4660). End of stream throws from j().
    return j().toInt() shl 8 or j().toInt()
  }

  /**
   * Kind 12 refreshes a SearchFileActivity and every other kind a HomeFragment. The whole list is
   * reloaded and sorted, and n() is called only when the list is empty.
   */
  override fun onRenamed() {
    when (kind) {
      12 -> {
        (target as SearchFileActivity).let{
          val fileBeanLst = HomeToolsUtils.getFileBeanLst(it)
          Collections.sort(fileBeanLst)
          it.mAdapter.o(fileBeanLst)
          if (fileBeanLst.isEmpty()) it.mAdapter.n()
        }
      }
      else -> {
        val fragment = target as HomeFragment
        val fileBeanLst = HomeToolsUtils.getFileBeanLst(fragment.requireActivity())
        Collections.sort(fileBeanLst)
        fragment.docAdapter.o(fileBeanLst)
        if (fileBeanLst.isEmpty()) {
          fragment.docAdapter.n()
        }
      }
    }
  }


  /**
   * Kind 8 expects an audio holder and any other kind a video holder. A null g does nothing.
   */
  override fun c() {
    when(kind){
      8 ->{
        val audioHolder = target as PreviewAudioHolder
        audioHolder.g?.let {
           it.b()
        }
      }else ->{
        //目前 videoHolder
        val videoHolder = target as PreviewVideoHolder
        videoHolder.g?.let {
          it.b()
        }
    }
  }
  }

  /**
   * This repeats onRenamed exactly, so the two must change together.
   */
  override fun onDeleted() {
    when (kind) {
      12 -> {
        (target as SearchFileActivity).let{
          val fileBeanLst = HomeToolsUtils.getFileBeanLst(it)
          Collections.sort(fileBeanLst)
          it.mAdapter.o(fileBeanLst)
          if (fileBeanLst.isEmpty()) it.mAdapter.n()
        }
      }
      else -> {
        val fragment = target as HomeFragment
        val fileBeanLst = HomeToolsUtils.getFileBeanLst(fragment.requireActivity())
        Collections.sort(fileBeanLst)
        fragment.docAdapter.o(fileBeanLst)
        if (fileBeanLst.isEmpty()) {
          fragment.docAdapter.n()
        }
      }
    }
  }

  override fun h(uri: Uri): DataFetcher<*> {
    return com.bumptech.glide.load.data.a_2(
      target as ContentResolver,
      uri,
      1
    )
  }

  /**
   * A continuation may be resumed only once, so each call must reach either i or m, never both.
   */
  override fun i(call: f7.c_2, e: Throwable) {
    val continuation = target as Continuation<Any?>
    continuation.resumeWith(Result.failure(e))
  }

  /**
   * This returns 0..255 and never -1, because end of stream throws l_2 instead.
   */
  @Throws(IOException::class)
  override fun j(): Short {
    val ch = (target as InputStream).read()
    if (ch == -1) {
      throw l_2()
    }
    return ch.toShort()
  }

  /**
   * The loading view is shown before the work is queued on AsyncTask, which keeps the post-capture
   * work off the UI thread.
   */
  override fun onIdCardCapture() {

    when (kind) {
        13 -> {
          val callback = target as ImageCompressCallback
          val act = callback.activity as CameraActivity
          Logger.log("postIdCard-->")
          act.showLoading()
          AsyncTask.execute(
            CameraPostCaptureRunnable(
              act, 1
            )
          )
        }
        else -> {
          val appFragment = target as AppFragment
          appFragment.chooseFile(2)
        }
    }
  }

  override fun m(call: f7.c_2, response: s0_2) {
    (target as Continuation<Any?>).resumeWith(Result.success(response))
  }

  override fun n(p0: AssetManager, p1: String): DataFetcher<*> {
    return com.bumptech.glide.load.data.k_2(p0, p1, 0)
  }

  override fun o(model: z_2): r_2 {
    when(kind){
      21 ->{
        return z.c_2(target as AssetManager, this)
      }
      22 ->{
        return z.d_2(1, target as a0_2)
      }
      // Kind 24 delegates to the model's Uri-to-InputStream loader.
      24 ->{
        val loader = model.b(Uri::class.java, InputStream::class.java)
        return z.c_2(target as Resources, loader)
      }
      else ->{
        return e0_2(this)
      }
    }
  }



  /**
   * A null intent is ignored.
   */
  override fun startActivity(intent: Intent?) {
    intent?.let {
      val queue = target as Activity
      queue.startActivity(intent)
    }
  }

  /**
   * OkHttp calls this off the main thread, so the failure is posted to the UI thread with kind 2.
   */
  override fun onFailure(call: Call, e: IOException) {
    val msg = "Error:" + e.message
    Logger.log("--error-$msg")
    UiThread.post(
      SplashInitTask(
        target as AdConfigTask?,
        msg,
        2
      )
    )
  }

  /**
   * A body without "code" reads as 0 through optInt and takes the success path, with optString
   * giving "" for a missing field. Parse errors fall into the catch. OkHttp calls this off the
   * main thread, so every outcome is posted to the UI thread.
   */
  override fun onResponse(call: Call, response: Response) {
    val job = target as AdConfigTask?
    try {
      if (response.isSuccessful) {
        if (response.body() == null) {
          UiThread.post(androidx.constraintlayout.helper.widget.a_2(21, job))
        }
        val data_str = response.body().string()
        Logger.log("getAdConfig--data_str->$data_str")
        val `object` = JSONObject(data_str)
        val code = `object`.optInt("code")
        if (code == 0) {
          val adConfig = `object`.optString("data")
          UiThread.post(SplashInitTask(job, adConfig, 0))
        } else {
          val msg_res = `object`.optString("msg")
          UiThread.post(
            SplashInitTask(
              job,
              msg_res,
              1
            )
          )
        }
      } else {
        var msg = "Error:" + response.code()
        msg = "$msg--message->${response.message()}"
        Logger.log("getAdConfig--error-$msg")
        UiThread.post(
          androidx.constraintlayout.motion.widget.a_2(
            23,
            job,
            response
          )
        )
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      Logger.log("getAdConfig--onResponse--Exception-->" + exception.message)
      UiThread.post(
        androidx.constraintlayout.motion.widget.a_2(
          24,
          job,
          exception
        )
      )
    }
  }

  /**
   * Both events are posted before the toast and the screen start.
   */
  override fun onSuccess(data: BaseBean) {
    val configEvent = ConfigEvent()
    configEvent.success = true
    a7.e_2.b().e(configEvent)
    a7.e_2.b().e(RefreshFileListEventBus())
    val tag = target as TypedHolder
    val adapter = tag.extra as AppMainActivity

    ToastUtils.show(adapter.getString(2131755472))

    PhotoListsActivity.start(tag.extra as AppMainActivity, data.path)
  }

  @Throws(IOException::class)
  override fun p(p0: Int, bufferArray: ByteArray): Int {
    var result = 0
    var value = 0
    while (result < p0) {
      value = (target as InputStream).read(bufferArray, result, p0 - result)
      if (value == -1) {
        break
      }
      result += value
    }
    if (result == 0 && value == -1) {
      throw l_2()
    }
    return result
  }

  @Throws(IOException::class)
  override fun skip(p0: Long): Long {
    // A negative count skips nothing.
    if (p0 < 0) {
      return 0
    }
    var remaining = p0
    while (remaining > 0) {
      val input = (target as InputStream).skip(remaining)
      if (input > 0) {
        remaining -= input
        continue
      }
      if ((target as InputStream).read() == -1) {
        break // EOF
      }
      remaining--
    }
    return p0 - remaining
  }

    // Error-corrects the codewords in place; mode 0 takes every codeword, 1 and 2 take the odd or even positions.
    @Throws(k1.b::class)
    fun correctErrors(codewordBytes: ByteArray, start: Int, dataCodewords: Int, numECCodewords: Int, first: Int) {
      val length = dataCodewords + numECCodewords
      val factor = if (first == 0) 1 else 2

      val data = IntArray(length / factor)

      for (i in 0 until length) {
        if (first == 0 || i % 2 == first - 1) {
          data[i / factor] = codewordBytes[i + start].toInt() and 0xFF
        }
      }


      // The error-correction count is divided by the same factor, because each half carries half
      // of the error-correction codewords.
      try {
        (target as a7.j_2).j(numECCodewords / factor, data)
      } catch (ignored: t1.c_2) {
        // A decoder failure is rethrown as k1.b, so callers only have to handle that type.
        throw k1.b.a()
      }

      // Only data codewords are written back, and the error-correction bytes stay as they were.
      for (i in 0 until dataCodewords) {
        if (first == 0 || i % 2 == first - 1) {
          codewordBytes[i + start] = data[i / factor].toByte()
        }
      }
    }

  /**
   * A null intent is ignored.
   */
  override fun startActivityForResult(p0: Intent?, p1: Int) {
    if (p0 == null) return
    (target as Activity).startActivityForResult(p0, p1)
  }


  /**
   * The list is only read here. An empty list yields a new default object each time.
   */
  fun getLastOrDefault(): n3.a_2 {
    val list = target as LinkedList<n3.a_2>
    return if (list.size > 0) {
      list[list.size-1]
    } else n3.a_2()
  }

  /**
   * target is filled once on first call, and later calls return the same object.
   */
  fun getStyleAttributes(): y3.a_2 {
    if (target == null) {
      val animationConfig = y3.a_2()
      animationConfig.a = 2130772052
      animationConfig.b = 2130772053
      animationConfig.c = 2130772052
      animationConfig.d = 2130772053
      target = animationConfig
    }
    return target as y3.a_2
  }

  /**
   * g is read and the message sent under session.h, so the check and the send cannot interleave
   * with another holder of that lock.
   */
  fun sendPendingMessage(){
    val session = target as g3.k_2
    synchronized(session.h) {
      val session0 = target as g3.k_2
      if (session0.g) {
        session0.c.obtainMessage(2131231640).sendToTarget()
      }

    }
  }


  /**
   * The scene mode takes effect only while CONTROL_MODE is USE_SCENE_MODE, so that mode is set
   * first. A value outside 0..16 changes the control mode but sets no scene. The three branches
   * differ only in the activity type and must be kept in step.
   */
  fun applySceneMode(value: Int) {
    when(kind){
      14 ->{
        val builder_3 = target as CameraVidActivity2
        builder_3.cameraHelper.j(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )

        when (value) {
          0 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
      15 ->{
        val builder_3 = target as CameraVideActivity3
        builder_3.cameraHelper.j(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )
        when (value) {
          0 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
      else ->{
        val builder_3 = target as CameraVideoActivity4
        builder_3.cameraHelper.j(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )
        when (value) {
          0 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> builder_3.cameraHelper.j(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
    }

  }
  /**
   * A null target does nothing.
   */
  fun applyDialogConfig(context: Context) {
    val config = target as s4.a_2?
    if (config != null) {
      com.bumptech.glide.d_2.a0(context, "", config)
    }
  }
}
