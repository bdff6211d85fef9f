/*
 * One class serves as a listener for many unrelated screens and tasks: file rename and delete
 * events, a download result, starting activities, an ad-config HTTP request, Glide stream
 * encoding, camera scene modes, MaxiCode-field Reed-Solomon correction and a loading dialog. An
 * integer kind picks the branch inside methods that handle more than one case, and the untyped
 * target field holds the object that branch works on. Each method casts target to the type it
 * expects, so an instance only works for the callbacks that match the target it was built with. A
 * mismatched target fails with ClassCastException when the callback fires, not when the instance
 * is built.
 */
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
import com.lorreria.jzmfsmgjj.R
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
 * Implements six callback interfaces, but no instance can serve all of them, because each
 * interface method needs a different target type.
 */
class TaskDelegate :
    ActionCallback, FileChangeListener, ActivityStarter,
    SKRequestCallBack, Callback, Encoder<Any> {
  /**
   * Selects the branch in onRenamed, onDeleted, proceed and applySceneMode, and picks the target
   * built by the one-argument constructor. It cannot change after construction.
   */
  @JvmField
  val kind: Int
  /**
   * Shared by every method as its working object. It is mutable, so code that replaces it changes
   * what later callbacks cast and act on.
   */
  @JvmField
  var target: Any? = null

  companion object {
    /**
     * Caches the holder built by getDefaultDialogConfig. Its target is the DialogConfig that
     * applyDialogConfig shows.
     */
    @JvmField
    var dialogConfig: TaskDelegate? = null
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully constructed instance.
     */
    @Volatile
    @JvmField
    var INSTANCE: TaskDelegate? = null

    // Lazily creates the shared instance (double-checked locking).
    @JvmStatic
    fun getInstance(): TaskDelegate {
      // The first check skips the lock once the instance exists. The second check inside the lock
      // stops two racing threads from each creating one.
      if (INSTANCE == null) {
        synchronized(TaskDelegate::class.java) {
          if (INSTANCE == null) {
            // Built with kind 0, so the one-argument constructor gives it a LinkedList target.
            INSTANCE = TaskDelegate(0)
          }
        }
      }
      // Cannot be null here, because the block above assigns it whenever it was null.
      return INSTANCE!!
    }

    /**
     * Returns the same cached holder on every later call, so changes made to its DialogConfig by
     * one caller are seen by every other caller.
     */
    @JvmStatic
    fun getDefaultDialogConfig(): TaskDelegate {
      // Several fields are assigned twice, and the later value wins. For example, backgroundColor ends as
      // #d9000000, e as 4f, textSize as 13f and cancelable as true. The check is not synchronized.
      if (dialogConfig == null) {
        // Kind 10 with the flag constructor leaves target null until it is set at the end of this
        // block.
        val holder = TaskDelegate(10, false)
        val config = DialogConfig()
        config.cancelable = false
        config.backgroundColor = Color.parseColor("#b2000000")
        config.spinnerColor = -1
        config.e = 2f
        config.g = 0
        config.h = 0
        config.textColor = -1
        config.textSize = 12f
        config.paddingLeft = 12
        config.paddingTop = 12
        config.paddingRight = 12
        config.paddingBottom = 12
        config.cornerRadius = 18f
        config.f = 40
        config.minWidth = 100
        config.minHeight = 100
        config.backgroundColor = Color.parseColor("#d9000000")
        config.g = Color.parseColor("#802F86E6")
        config.spinnerColor = Color.parseColor("#2F86E6")
        config.h = 12
        config.e = 4f
        config.textSize = 13f
        config.cancelable = true
        // The config is attached to the holder before the holder is published, so a caller never
        // receives a holder with a null target from this path.
        holder.target = config
        dialogConfig = holder
      }
      return dialogConfig!!
    }
  }


  /**
   * Stores the given target unchanged, with no check that it fits the callbacks this kind will
   * receive.
   */
  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  /**
   * Every kind other than 23 and 27 gets a LinkedList.
   */
  constructor(kind: Int) {
    // The chosen target decides which methods will work later. For example, only kind 27 gets the
    // decoder that correctErrors casts to.
    this.kind = kind
    when (kind) {
      23 -> target = HashMap<Any?, Any?>()
      // This decoder runs over the 64-element Galois field that correctErrors relies on.
      27 -> target = ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64)
      else -> target = LinkedList<Any?>()
    }
  }

  /**
   * This constructor leaves target null, which getDefaultDialogConfig fills in later.
   */
  constructor(kind: Int, flag: Boolean) {
    // The flag is ignored, and target keeps its default null.
    this.kind = kind
  }


  // Builds a matrix that maps preview coordinates onto the sensor's active array.
  constructor(characteristics: CameraCharacteristics, previewRect: RectF) {
    // Kind is fixed at 1, and the finished matrix becomes the target.
    this.kind = 1
    val width = previewRect.width()
    val height = previewRect.height()
    // Rejects an empty preview before any camera data is read, because the stretch step below
    // needs a source rect with size.
    if (width == 0f || height == 0f) {
      throw IllegalArgumentException("previewRect")
    }
    val nativeCropSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)

    // A device that does not report orientation is treated as 90 degrees.
    val sensorOrientation: Int = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90

    // Stays null when the lens facing is not reported, and the check below then treats the camera
    // as not front-facing.
    val isFrontCamera: Boolean? = characteristics.get(CameraCharacteristics.LENS_FACING)?.let { it == CameraCharacteristics.LENS_FACING_FRONT }

    val cropRect = RectF(nativeCropSize)

    val matrix = Matrix()
    // Front camera images are mirrored, so the x axis is flipped before rotating.
    val scaleX = if (isFrontCamera == true) -1f else 1f
    matrix.setScale(scaleX, 1f)
    // Rotating by the negative orientation turns preview axes into sensor axes. For example, 90
    // gives -90 degrees.
    matrix.postRotate(-sensorOrientation.toFloat())
    // mapRect rewrites previewRect in place, so the caller's RectF leaves this constructor rotated
    // and mirrored.
    matrix.mapRect(previewRect)

    // FILL scales each axis on its own, so the aspect ratio of the rotated preview is not kept.
    val stretch = Matrix()
    stretch.setRectToRect(
      previewRect, cropRect, Matrix.ScaleToFit.FILL
    )

    // setConcat(stretch, matrix) makes stretch run after matrix, so a preview point is first mirrored and
    // rotated, then stretched onto the active array. For example, a back camera with orientation
    // 90 and a 1080x1920 preview becomes a 1920x1080 rect, and a 4000x3000 array then scales x by
    // about 2.08 and y by about 2.78.
    matrix.setConcat(stretch, matrix)

    // Callers read the mapping back from target and cast it to Matrix.
    target = matrix
  }




  /**
   * Posts a ConfigEvent with success false before showing the toast. The target must be a
   * TypedHolder whose extra is an AppMainActivity.
   */
  override fun onError(code: Int, message: String?) {
    val configEvent = ConfigEvent()
    configEvent.success = false
    EventBus.getDefault().post(configEvent)
    val activity = (target as TypedHolder).extra as AppMainActivity
    ToastUtils.show(activity.getString(R.string.toast_download_fail))
  }

  /**
   * Writes a Glide stream model to a file. The model must be an InputStream and target must be an
   * ArrayPool, or the casts throw before any file is opened.
   */
  override fun encode(
    model: Any,
    fileOrStream: File,
    options: Options
  ): Boolean {
    val data: InputStream = model as InputStream
    val arrayPool = target as ArrayPool
    // Borrows a byte array of at least 65536 bytes from the pool instead of allocating one for
    // each call.
    val buffer = arrayPool.get(65536, ByteArray::class.java)
    var fos: OutputStream? = null
    var success = false
    try {
      fos = FileOutputStream(fileOrStream)
      var n: Int
      // Copies chunk by chunk until read returns -1, and writes only the n bytes that were
      // actually filled.
      while (data.read(buffer).also { n = it } != -1) {
        fos.write(buffer, 0, n)
      }
      // Closing inside the try means a failure while flushing on close also counts as a failed
      // encode.
      fos.close()
      // Reached only after the whole stream was copied and the file closed without error.
      success = true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
    } finally {
      // Covers the case where writing threw before the close above. Closing a FileOutputStream a
      // second time has no effect.
      if (fos != null) {
        try {
          fos.close()
        } catch (e: IOException) {
          // Do nothing.
        }
      }
      // Returns the buffer to the pool on every path, so it must not be used after this line.
      arrayPool.put(buffer)
    }
    // False only for an IOException. Other exceptions propagate after the finally block has run.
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
          // The search screen keeps its own copy of the new list, next to what the adapter shows.
          it.fileBeans = fileBeanLst
          SearchTextWatcher(it, 1).afterTextChanged(it.searchInput.text)
          if (fileBeanLst.isEmpty()) it.docAdapter.notifyDataSetChanged()
        }
      }
      else -> {
        val fragment = target as HomeFragment
        // requireActivity throws if the fragment is not attached, so this callback must arrive
        // while the fragment is on screen.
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
   * Runs the same reload as onRenamed, so a rename and a delete both end with a full reload. A
   * change to one branch should be made in both.
   */
  override fun onDeleted() {
    when (kind) {
      12 -> {
        (target as SearchFileActivity).let{
          // The list is read again from scratch, not updated by removing the deleted entry.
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
   * Kind 13 handles a camera capture, and every other kind opens the file chooser of an
   * AppFragment target.
   */
  override fun proceed() {

    when (kind) {
        13 -> {
          // The target is the compress callback, and the camera activity is reached through it, so
          // the activity must be a CameraActivity.
          val callback = target as ImageCompressCallback
          val act = callback.activity as CameraActivity
          Logger.log("postIdCard-->")
          // The loading view is shown on the calling thread before the background work is queued.
          act.showLoading()
          // AsyncTask.execute with a Runnable uses the shared serial executor, so this work waits
          // behind other AsyncTask jobs.
          AsyncTask.execute(
            CameraPostCaptureRunnable(
              act, 1
            )
          )
        }
        else -> {
          val appFragment = target as AppFragment
          // Passes the fixed value 2 every time. Kind is not used in this branch.
          appFragment.chooseFile(2)
        }
    }
  }



  /**
   * A null intent is ignored without error. Otherwise target must be an Activity.
   */
  override fun startActivity(intent: Intent?) {
    intent?.let {
      val activity = target as Activity
      activity.startActivity(intent)
    }
  }

  /**
   * OkHttp calls this on a background thread, so the result is handed to UiThread. Code 2 marks a
   * network failure, next to 0 for success and 1 for a server error in onResponse.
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

  override fun onResponse(call: Call, response: Response) {
    // The target may be null, and it is passed on as it is to every task posted below.
    val job = target as AdConfigTask?
    try {
      if (response.isSuccessful) {
        // A successful response with no body is reported through a separate step, code 21, not
        // through SplashInitTask.
        if (response.body() == null) {
          UiThread.post(UiThreadSteps(21, job))
          return
        }
        // The body can be read only once, and string() reads it to the end.
        val body = response.body()!!.string()
        Logger.log("getAdConfig--data_str->$body")
        // A body that is not a JSON object throws here, and the catch below reports it as step 24.
        val json = JSONObject(body)
        // optInt returns 0 when "code" is missing. For example, a body of {"data":"x"} takes the
        // success path with the config "x".
        val code = json.optInt("code")
        if (code == 0) {
          // optString gives an empty string when "data" is missing.
          val adConfig = json.optString("data")
          UiThread.post(SplashInitTask(job, adConfig, 0))
        } else {
          val message = json.optString("msg")
          UiThread.post(
            SplashInitTask(
              job,
              message,
              1
            )
          )
        }
      } else {
        // This message is only logged. The step posted below gets the Response object itself.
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
      // Catches JSON parse errors and errors from reading the body alike, and hands the exception
      // to step 24.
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
   * Posts the success ConfigEvent and a file-list refresh, then shows the toast and opens the
   * photo list for the downloaded path.
   */
  override fun onSuccess(data: BaseBean) {
    val configEvent = ConfigEvent()
    configEvent.success = true
    EventBus.getDefault().post(configEvent)
    EventBus.getDefault().post(RefreshFileListEventBus())
    // The target must be a TypedHolder whose extra is an AppMainActivity, the same setup that
    // onError needs.
    val holder = target as TypedHolder
    val activity = holder.extra as AppMainActivity

    ToastUtils.show(activity.getString(R.string.toast_download_success))

    PhotoListsActivity.start(holder.extra as AppMainActivity, data.path)
  }

    // Error-corrects the codewords in place; mode 0 takes every codeword, 1 and 2 take the odd or even positions.
    @Throws(ChecksumException::class)
    fun correctErrors(codewordBytes: ByteArray, start: Int, dataCodewords: Int, numECCodewords: Int, mode: Int) {
      // Covers the data and error-correction codewords together, counted from start.
      val length = dataCodewords + numECCodewords
      // In modes 1 and 2 only every other codeword is taken, so the block and its error-correction
      // count are both halved.
      val factor = if (mode == 0) 1 else 2

      // Example: 10 data and 20 error codewords in mode 1 give 30 positions. Positions 0, 2 up to
      // 28 fill data[0] to data[14], and the decoder gets 10 error symbols.
      val data = IntArray(length / factor)

      for (i in 0 until length) {
        if (mode == 0 || i % 2 == mode - 1) {
          // Masking turns the signed byte into 0 to 255 before decoding.
          data[i / factor] = codewordBytes[i + start].toInt() and 0xFF
        }
      }


      // The decoder fixes the int array in place. Only kind 27 instances hold a decoder target.
      try {
        (target as ReedSolomonDecoder).decode(data, numECCodewords / factor)
      } catch (ignored: ReedSolomonException) {
        // A decoder failure is rethrown as ChecksumException, so callers only have to handle that type.
        throw ChecksumException.getChecksumInstance()
      }

      // Only data positions are copied back, and the error-correction bytes in codewordBytes are
      // left as read. For example, mode 2 with 10 data codewords writes positions 1, 3, 5, 7 and 9
      // from data[0] to data[4].
      for (i in 0 until dataCodewords) {
        if (mode == 0 || i % 2 == mode - 1) {
          // toByte keeps the low 8 bits, which turns corrected values above 127 back into signed
          // bytes.
          codewordBytes[i + start] = data[i / factor].toByte()
        }
      }
    }

  /**
   * Same rule as startActivity: a null intent does nothing, and otherwise target must be an
   * Activity.
   */
  override fun startActivityForResult(intent: Intent?, requestCode: Int) {
    if (intent == null) return
    (target as Activity).startActivityForResult(intent, requestCode)
  }


  /**
   * Kind 14 targets CameraVidActivity2, kind 15 CameraVideActivity3, and every other kind
   * CameraVideoActivity4. All three branches map value the same way.
   */
  fun applySceneMode(value: Int) {
    when(kind){
      14 ->{
        val activity = target as CameraVidActivity2
        // The control mode is switched to scene mode first, for every value, before any scene is
        // chosen.
        activity.cameraHelper.applySetting(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )

        // Values 0 to 16 each set one scene mode. Any other value leaves the control mode changed
        // above but sets no scene mode.
        when (value) {
          // Value 0 sends DISABLED, while the control mode set above stays at USE_SCENE_MODE.
          0 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
      15 ->{
        val activity = target as CameraVideActivity3
        // Same sequence as kind 14: control mode first, then the scene chosen by value.
        activity.cameraHelper.applySetting(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )
        when (value) {
          0 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
      else ->{
        val activity = target as CameraVideoActivity4
        // Reached for every kind other than 14 and 15, so the target must be a
        // CameraVideoActivity4.
        activity.cameraHelper.applySetting(
          CaptureRequest.CONTROL_MODE,
          CaptureRequest.CONTROL_MODE_USE_SCENE_MODE
        )
        when (value) {
          0 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_DISABLED
          )

          1 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY
          )

          2 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_ACTION
          )

          3 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT
          )

          4 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE
          )

          5 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT
          )

          6 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT
          )

          7 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_THEATRE
          )

          8 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BEACH
          )

          9 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SNOW
          )

          10 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SUNSET
          )

          11 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO
          )

          12 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS
          )

          13 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_SPORTS
          )

          14 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_PARTY
          )

          15 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT
          )

          16 -> activity.cameraHelper.applySetting(
            CaptureRequest.CONTROL_SCENE_MODE,
            CaptureRequest.CONTROL_SCENE_MODE_BARCODE
          )
        }
      }
    }

  }
  /**
   * Does something only when target is a DialogConfig, such as the holder from
   * getDefaultDialogConfig. A null target does nothing, and any other type throws on the cast.
   */
  fun applyDialogConfig(context: Context) {
    val config = target as DialogConfig?
    if (config != null) {
      // Shows the loading view with an empty message and the styling stored in the config.
      UiHelpers.showLoading(context, "", config)
    }
  }
}
