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
import app.action.ActionCallback
import app.camera.CameraPostCaptureRunnable
import app.camera.ImageCompressCallback
import app.common.Logger
import app.common.ToastUtils
import app.common.UiThread
import app.dispatch.TypedHolder
import app.event.ConfigEvent
import app.splash.ActivityStarter
import listener.SearchTextWatcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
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
import app.callback.AdConfigTask
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import org.greenrobot.eventbus.EventBus
import task.UiThreadSteps
import task.ServiceSteps
import common.UiHelpers
import dialog.DialogConfig

/**
 * One class serves many callbacks. kind picks the branch and target holds the object for that
 * kind, and each method casts target, so a kind built with the wrong target fails with
 * ClassCastException.
 */
class TaskDelegate :
    ActionCallback, FileChangeListener, ActivityStarter,
    SKRequestCallBack, Callback, Encoder<Any> {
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
      // Several fields are assigned twice, and the later value wins. For example, backgroundColor ends as
      // #d9000000, e as 4f, textSize as 13f and cancelable as true. The check is not synchronized.
      if (dialogConfig == null) {
        val adapter = TaskDelegate(10, false)
        val dialogConfig1 = DialogConfig()
        dialogConfig1.cancelable = false
        dialogConfig1.backgroundColor = Color.parseColor("#b2000000")
        dialogConfig1.spinnerColor = -1
        dialogConfig1.e = 2f
        dialogConfig1.g = 0
        dialogConfig1.h = 0
        dialogConfig1.textColor = -1
        dialogConfig1.textSize = 12f
        dialogConfig1.paddingLeft = 12
        dialogConfig1.paddingTop = 12
        dialogConfig1.paddingRight = 12
        dialogConfig1.paddingBottom = 12
        dialogConfig1.cornerRadius = 18f
        dialogConfig1.f = 40
        dialogConfig1.minWidth = 100
        dialogConfig1.minHeight = 100
        dialogConfig1.backgroundColor = Color.parseColor("#d9000000")
        dialogConfig1.g = Color.parseColor("#802F86E6")
        dialogConfig1.spinnerColor = Color.parseColor("#2F86E6")
        dialogConfig1.h = 12
        dialogConfig1.e = 4f
        dialogConfig1.textSize = 13f
        dialogConfig1.cancelable = true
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
   * Every kind other than 23 and 27 gets a LinkedList.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      23 -> target = HashMap<Any?, Any?>()
      27 -> target = ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64)
      else -> target = LinkedList<Any?>()
    }
  }

  /**
   * This constructor leaves target null, which getDefaultDialogConfig fills in later.
   */
  constructor(kind: Int, area: Boolean) {
    this.kind = kind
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
    EventBus.getDefault().post(configEvent)
    val adapter = (target as TypedHolder).extra as AppMainActivity
    ToastUtils.show(adapter.getString(2131755473))
  }

  /**
   * This copies the stream into the file through a pooled 64 KiB buffer and returns false on
   * IOException. The buffer always goes back to the pool in finally. Closing an already closed
   * FileOutputStream again has no effect.
   */
  override fun encode(
    model: Any,
    fileOrStream: File,
    options: Options
  ): Boolean {
    val data: InputStream = model as InputStream
    val arrayPool = target as ArrayPool
    val buffer = arrayPool.get(65536, ByteArray::class.java)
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
      arrayPool.put(buffer)
    }
    return success
  }


  /**
   * Kind 12 refreshes a SearchFileActivity and every other kind a HomeFragment. The whole list is
   * reloaded and sorted, and n() is called only when the list is empty.
   * The search screen keeps the new list as its own and shows what matches the typed query.
   */
  override fun onRenamed() {
    when (kind) {
      12 -> {
        (target as SearchFileActivity).let{
          val fileBeanLst = HomeToolsUtils.getFileBeanLst(it)
          Collections.sort(fileBeanLst)
          it.docAdapter.setList(fileBeanLst)
          it.fileBeans = fileBeanLst
          SearchTextWatcher(it, 1).afterTextChanged(it.searchInput.text)
          if (fileBeanLst.isEmpty()) it.docAdapter.notifyDataSetChanged()
        }
      }
      else -> {
        val fragment = target as HomeFragment
        val fileBeanLst = HomeToolsUtils.getFileBeanLst(fragment.requireActivity())
        Collections.sort(fileBeanLst)
        fragment.docAdapter.setList(fileBeanLst)
        if (fileBeanLst.isEmpty()) {
          fragment.docAdapter.notifyDataSetChanged()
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
          it.docAdapter.setList(fileBeanLst)
          it.fileBeans = fileBeanLst
          SearchTextWatcher(it, 1).afterTextChanged(it.searchInput.text)
          if (fileBeanLst.isEmpty()) it.docAdapter.notifyDataSetChanged()
        }
      }
      else -> {
        val fragment = target as HomeFragment
        val fileBeanLst = HomeToolsUtils.getFileBeanLst(fragment.requireActivity())
        Collections.sort(fileBeanLst)
        fragment.docAdapter.setList(fileBeanLst)
        if (fileBeanLst.isEmpty()) {
          fragment.docAdapter.notifyDataSetChanged()
        }
      }
    }
  }

  /**
   * The loading view is shown before the work is queued on AsyncTask, which keeps the post-capture
   * work off the UI thread.
   */
  override fun proceed() {

    when (kind) {
        13 -> {
          val callback = target as ImageCompressCallback
          val act = callback.activity as CameraActivity
          Logger.log("postIdCard-->")
          act.registerActivity()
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
          UiThread.post(UiThreadSteps(21, job))
          return
        }
        val data_str = response.body()!!.string()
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
          ServiceSteps(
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
        ServiceSteps(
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
    EventBus.getDefault().post(configEvent)
    EventBus.getDefault().post(RefreshFileListEventBus())
    val tag = target as TypedHolder
    val adapter = tag.extra as AppMainActivity

    ToastUtils.show(adapter.getString(2131755472))

    PhotoListsActivity.start(tag.extra as AppMainActivity, data.path)
  }

    // Error-corrects the codewords in place; mode 0 takes every codeword, 1 and 2 take the odd or even positions.
    @Throws(ChecksumException::class)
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
        (target as ReedSolomonDecoder).decode(data, numECCodewords / factor)
      } catch (ignored: ReedSolomonException) {
        // A decoder failure is rethrown as ChecksumException, so callers only have to handle that type.
        throw ChecksumException.getChecksumInstance()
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
    val config = target as DialogConfig?
    if (config != null) {
      UiHelpers.showLoading(context, "", config)
    }
  }
}
