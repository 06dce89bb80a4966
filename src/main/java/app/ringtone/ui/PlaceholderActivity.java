package app.ringtone.ui;

/**
 * Adds nothing; all behaviour comes from ThemedBaseActivity.
 */
public class PlaceholderActivity extends ThemedBaseActivity 
{
}
