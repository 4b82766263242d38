/*
 * Stores one first-launch flag in a private preference file. The flag reads true until
 * setFirstTimeLaunch stores false.
 */
package com.norvolia.classes.jaipur.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
 Context _context;
 SharedPreferences.Editor editor;
 int PRIVATE_MODE = Context.MODE_PRIVATE;
 SharedPreferences pref;
 public PrefManager(Context context) {
  this._context = context;
  this.pref = this._context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
  // A single editor is created once and reused by every write.
  this.editor = this.pref.edit();
 }

 public void setFirstTimeLaunch(boolean isFirstTime) {
  this.editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
  // commit writes to disk synchronously before returning.
  this.editor.commit();
 }

 public boolean isFirstTimeLaunch() {
  return this.pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
 }

 private static final String PREF_NAME = "androidhive-welcome";
 private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
}
