/*
 * At startup, configures the ea builder with display option Notification and f_2 enabled, clears
 * ea.i().h, then calls a().
 */
package com.galsano.tracker;

import android.app.Application;

import c.d.ea;

public final class App extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    ea.a_2 builder = ea.e(this);
    ea.i displayOption = ea.i.Notification;
    ea.i().h = false;
    builder.i_2 = displayOption;
    builder.f_2 = true;
    builder.a();
  }
}
