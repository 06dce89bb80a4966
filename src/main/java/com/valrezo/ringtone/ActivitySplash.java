/*
 * Declares the splash activity, which has no members of its own; all its behaviour is inherited
 * from AppState.
 */
package com.valrezo.ringtone;

import launch.AppState;

public class ActivitySplash extends AppState {
}
