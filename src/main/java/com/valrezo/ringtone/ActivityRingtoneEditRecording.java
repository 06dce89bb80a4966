/*
 * Activity class that the main screen's record action opens; it inherits RingtoneEditor without
 * changes.
 */
package com.valrezo.ringtone;

public class ActivityRingtoneEditRecording extends RingtoneEditor
{

}
