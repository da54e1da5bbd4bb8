/*
 * Registers a location listener with LocationManager on the handler thread that LocationUtils
 * posts this task to. run builds a join point for a requestLocationUpdates call with a 2000 ms
 * interval and 0 m distance and passes it to HookLocationManager.onRequestLocationUpdates. It then
 * wraps the real call in LocationUpdateTask$AjcClosure1 and hands that to interceptLocationApi, so
 * registration happens inside the closure's run. Any exception releases the outer pending latch,
 * so a waiting requestLocation stops blocking instead of sitting out its full timeout.
 */
package cn.jiguang.commons.location;

import android.location.LocationListener;
import android.location.LocationManager;

import cn.jiguang.commons.w.a_2;

import com.welmenex.androidapp.aop.HookLocationManager;

import java.util.concurrent.CountDownLatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LocationUpdateTask implements Runnable {
   /**
    * Set once by the static initializer and shared by every run call.
    */
   private static JoinPoint.StaticPart requestJoinPoint;
   final LocationUtils outer;
   final String provider;
   final LocationListener listener;

   LocationUpdateTask(LocationUtils outer, String provider, LocationListener listener) {
      this.outer = outer;
      this.provider = provider;
      this.listener = listener;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("<Unknown>", LocationUpdateTask.class);
      // The signature strings describe LocationManager.requestLocationUpdates(String, long, float,
      // LocationListener), so they must stay in step with the call made in
      // requestLocationUpdatesBody.
      requestJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "requestLocationUpdates", "android.location.LocationManager", "java.lang.String:long:float:android.location.LocationListener", "provider:minTimeMs:minDistanceM:listener", "", "void"), 0);
   }

   static final void requestLocationUpdatesBody(LocationUpdateTask task, LocationManager manager, String provider, long minTime, float minDistance, LocationListener listener, JoinPoint joinPoint) {
      manager.requestLocationUpdates(provider, minTime, minDistance, listener);
   }

   @Override
   public void run() {
      try {
         LocationManager manager = this.outer.locationManager;
         String provider = this.provider;
         LocationListener listener = this.listener;
         // The 2000 and 0.0 values boxed here must match the ones in the closure state below: the
         // hook sees these, while the real call uses those.
         JoinPoint joinPoint = Factory.makeJP(requestJoinPoint, this, manager, new Object[]{provider, Conversions.longObject(2000L), Conversions.floatObject(0.0F), listener});
         HookLocationManager.aspectOf().onRequestLocationUpdates(joinPoint);
         HookLocationManager hook = HookLocationManager.aspectOf();
         Object[] args = new Object[]{this, manager, provider, Conversions.longObject(2000L), Conversions.floatObject(0.0F), listener, joinPoint};
         hook.interceptLocationApi(new LocationUpdateTask$AjcClosure1(args).linkClosureAndJoinPoint(4112));
         a_2.a("LocationUtils", "loc:req_registered:" + this.provider);
         return;
      } catch (Exception e) {
         a_2.f("LocationUtils", "loc:req_err:" + e.getMessage());
         LocationUtils utils = this.outer;
         // The latch is read from pendingLatch at this moment, so if cleanupRequest has already
         // cleared it, null is passed and countDownLatch ignores it.
         utils.countDownLatch((CountDownLatch)utils.pendingLatch.get());
      }
   }

   static {
      initJoinPoints();
   }
}
