/*
 * Watches one order near its destination and broadcasts a behavior code when the driver either
 * lingers nearby too long or moves away past a distance threshold. newInstance decides whether to
 * create a monitor at all, checking order eligibility, a toggle, the remaining distance, the
 * current location and a shared set of order ids. start registers this receiver for order and
 * session events, creates two detectors and schedules a 3-second fixed-rate task that feeds each
 * measured distance to both. stop cancels that task and unregisters the receiver, and each
 * detector ignores readings after its first decisive one.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.registerBroadcastReceiver
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.foundation.tools.unregisterBroadcastReceiver
import com.didi.sdk.tools.utils.DriverUtils
import com.didi.sdk.tools.utils.TaskScheduler
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * distanceDetectThreshold receives the distance_b value from newInstance, not distance_a, and
 * detectDurationInMillis is stay_x seconds times 1000.
 */
class EndChargeDelayBehaviorMonitor(
  private val orderIdToMonitor: String,
  private val destLng: Double,
  private val destLat: Double,
  private val distanceDetectThreshold: Int ,
  private val detectDurationInMillis: Int) : BroadcastReceiver() {

  companion object {
    private const val TAG = "EndChargeDelayBehaviorMonitor"
    /**
     * Order ids that already got a monitor; a repeat request for an id in this set makes
     * newInstance return null.
     */
    private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    /**
     * In seconds; newInstance multiplies by 1000, so the default gives 180000 ms.
     */
    private const val DETECT_DURATION = 60*3 // 默认3分钟
    /**
     * Default for distance_a, the remaining distance above which no monitoring starts.
     */
    private const val DISTANCE_DETECT_THRESHOLD = 200// 默认200米
    private const val DETECT_INTERVAL_IN_MILLIS = 3*1000L // 默认3秒

    /**
     * Default for distance_b, the radius counted as being at the destination.
     */
    private const val DISTANCE_THRESHOLD = 200// 默认200米


    const val BEHAVIOR_NONE = 3
    const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
    const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
    const val EXTRA_KEY_BEHAVIOR = "behavior"
    const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
    @JvmStatic
    fun newInstance(order: NOrderInfo,distance:Int): EndChargeDelayBehaviorMonitor? {
      //只监控符合条件的订单
      if(!order.canMonitorEndChargeDelay()){
        return null
    }
    // 检查总是否开启了开关
    val config =
      ToggleService.getInstance().getToggle("hh_driver_going_endcharge_policy")
    if (!config.allow()) return null


    // Example with default 200: a remaining distance of 250 returns null at the next check, while
    // 150 continues.
    val detectStartDistanceThreshold: Int = config.getExperiment()?.getParam("distance_a", DISTANCE_DETECT_THRESHOLD) ?: DISTANCE_DETECT_THRESHOLD

    //如果剩余距离大于起始阈值，则直接不进行监听
    if(distance > detectStartDistanceThreshold)
        return null

    //视为“在目的地附近”的距离阈值
    val distanceThreshold: Int = config.getExperiment()?.getParam("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD

   //具体停留的时间
    val detectDuration: Int = config.getExperiment()?.getParam("stay_x", DETECT_DURATION) ?: DETECT_DURATION

    // 判断当前位置是否大于目的地多少米
    val miniLocation = LocationService.getInstance().getMiniLocation()
    // With no cached location this check is skipped and monitoring still starts; only a known
    // position beyond distance_b blocks it.
    if (miniLocation != null) {
       // Straight-line distance from the order destination to the last cached position, truncated
       // to whole units.
       val currLocatDistance = DriverUtils.getDistance(
        order.mToLat,
        order.mToLng, miniLocation.lat, miniLocation.lng
      ).toLong()

      if (currLocatDistance > distanceThreshold) {
        return null
      }
    }

    LogService.getInstance().log(
      EndChargeDelayBehaviorMonitor.TAG,
      "开启监控"
    )

      if (monitorOrderCache.contains(order.mOrderId)) {
        return null
      }
      monitorOrderCache.add(order.mOrderId)
      // Arguments follow the constructor order, longitude before latitude.
      return EndChargeDelayBehaviorMonitor(
        order.mOrderId,
        order.mToLng,
        order.mToLat,
        distanceThreshold,
        detectDuration * 1000)
    }
  }

  /**
   * detect acts as a one-shot latch: once performDetect returns true, every later reading is
   * ignored.
   */
  private abstract class Detector {


    protected abstract fun performDetect(distance: Long): Boolean

    private var finishFlag = false

    fun detect(distance: Long) {
      if (finishFlag) {
        return
      }

      val detected = performDetect(distance)
      if (detected) {
        finishFlag = true
      }
    }

    protected fun notifyBehaviorDetected(behaviorEnum: Int) {

      sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, {
        it.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
        it
      })
    }
  }

  /**
   * 司机在目的地附近停留超过一定时间则上报行为，这段时间内每隔一段时间会对当前距离进行监测，如果大于设定的阈值，则不上报，本次监控结束
   */
  private class StayAroundDestDetector(private val detectDurationInMillis: Int, private val distanceThreshold: Int) :
    Detector() {
    /**
     * The deadline is fixed when the detector is built, which happens inside start, so monitoring
     * time counts from start.
     */
    private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis
    override fun performDetect(distance: Long): Boolean {
      // Moving out ends this detector without a broadcast; the away detector receives the same
      // reading and reports it instead.
      if (distance > distanceThreshold) {
        return true
      }

      // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock changes.
      if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
        notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
        return true
      }

      return false
    }
  }

  /**
   * 监测到距离超过一定阈值时，上报行为，本次监控结束
   */
  private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

    /**
     * Uses the same threshold as the stay-around detector, so at 250 against 200 one finishes
     * silently and this one broadcasts. If the stay-around deadline passes first, this detector
     * stays active and can still report a later move away.
     */
    override fun performDetect(distance: Long): Boolean {
      if (distance > distanceThreshold) {
        notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
        return true
      }

      return false
    }
  }
  private var futureTask: ScheduledFuture<*>? = null;
  /**
   * Filled by start.
   */
  private val _detectors by lazy {
    mutableListOf<Detector>()
  }

  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
      "action_end_charge_success", "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
        val orderId = intent.getStringExtra("params_oid")
        // Events for other orders are ignored.
        if (orderId != null && orderId == orderIdToMonitor) {
          stop()
        }
      }
      "action_order_status_changed" -> {
        // Any status other than 4 for this order stops monitoring; a missing status reads as 12,
        // which also stops it.
        if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid") &&
          4 != intent.getIntExtra("parameter_order_change_status", 12)) {
          stop()
        }
      }

      "action_order_serving_activity_finished",
      "didi.intent.action.loginOut_success" -> {
        // These events stop monitoring whatever order they concern.
        stop()
      }

    }
  }

  private var started = false
  fun start() {
    // Prevents registering the receiver and scheduling the task twice.
    if (started) {
      return
    }

    registerBroadcastReceiver(
      this,
      "action_end_charge_success",
      "action_order_status_changed",
      "action_order_canceled_by_driver",
      "action_order_cancel_by_passenger",
      "action_order_serving_activity_finished",
      "didi.intent.action.loginOut_success"
    )
    started = true

    _detectors.add(StayAroundDestDetector((detectDurationInMillis), distanceDetectThreshold))
    _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

    // Initial delay and period are both 3 s, so the first reading arrives 3 s after start.
    futureTask =  TaskScheduler.scheduleAtFixedRate( {
      val miniLocation =
        LocationService.getInstance().getMiniLocation()
      // Without a cached location the tick is skipped, but the stay-around deadline keeps running.
      if (miniLocation != null) {
        LogService.getInstance()
          .log(
            TAG,
            "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：${miniLocation.lat}  lng：${miniLocation.lng}"
          )
        val distance = DriverUtils.getDistance(
          destLat,
          destLng,
          miniLocation.lat,
          miniLocation.lng
        ).toLong()
        for (detector in _detectors) {
          detector.detect(distance)
        }
      }
    }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
  }

  private fun stop() {
    if (!started) {
      return
    }

    started = false
    // Passing true lets a running tick be interrupted.
    futureTask?.cancel(true)
    unregisterBroadcastReceiver(this)
  }
}
