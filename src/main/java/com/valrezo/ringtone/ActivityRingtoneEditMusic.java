/*
 * Separate activity class that inherits RingtoneEditor without changes.
 */
package com.valrezo.ringtone;

public class ActivityRingtoneEditMusic extends RingtoneEditor
{

}
