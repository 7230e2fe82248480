/*
 * Gives a LocationBroadcastReceiver its UCUpdateDriverLocation by writing the updateDriverLocation
 * field; a later call replaces the value.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;

public final class LocationReceiverInjector {
  public static void inject(LocationBroadcastReceiver instance, UCUpdateDriverLocation result) {
    instance.updateDriverLocation = result;
  }
}
