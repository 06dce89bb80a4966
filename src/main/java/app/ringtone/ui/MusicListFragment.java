package app.ringtone.ui;

/**
 * Adds nothing; all behaviour comes from Screen, the music list.
 */
public class MusicListFragment extends Screen
{
}
