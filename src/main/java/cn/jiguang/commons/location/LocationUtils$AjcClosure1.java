/*
 * Carries the arguments of one getLastKnownLocation call as an AroundClosure;
 * queryLastKnownLocation fills the state as utils, manager, provider, join point, and casts the
 * returned Object back to Location.
 */
package cn.jiguang.commons.location;

import android.location.LocationManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationUtils$AjcClosure1 extends AroundClosure {
   public LocationUtils$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LocationUtils utils = (LocationUtils)state[0];
      LocationManager manager = (LocationManager)state[1];
      String provider = (String)state[2];
      JoinPoint joinPoint = (JoinPoint)state[3];
      return LocationUtils.getLastKnownLocationBody(utils, manager, provider, joinPoint);
   }
}
