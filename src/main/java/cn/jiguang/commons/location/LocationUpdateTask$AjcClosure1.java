/*
 * Packs the arguments of one requestLocationUpdates call into an AspectJ AroundClosure so an
 * around advice can choose to run it. LocationUpdateTask.run fills the state array in a fixed
 * order (task, manager, provider, boxed minTime, boxed minDistance, listener, join point), and run
 * reads each slot back by that position.
 */
package cn.jiguang.commons.location;

import android.location.LocationListener;
import android.location.LocationManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationUpdateTask$AjcClosure1 extends AroundClosure {
   public LocationUpdateTask$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LocationUpdateTask task = (LocationUpdateTask)state[0];
      LocationManager manager = (LocationManager)state[1];
      String provider = (String)state[2];
      // Slots 3 and 4 hold boxed numbers, so Conversions unwraps them to long and float; changing
      // how they are boxed in LocationUpdateTask needs a matching change here.
      long minTime = Conversions.longValue(state[3]);
      float minDistance = Conversions.floatValue(state[4]);
      LocationListener listener = (LocationListener)state[5];
      JoinPoint joinPoint = (JoinPoint)state[6];
      LocationUpdateTask.requestLocationUpdatesBody(task, manager, provider, minTime, minDistance, listener, joinPoint);
      return null;
   }
}
