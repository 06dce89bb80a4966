/*
 * Kotlin Function0 that finishes the activity hosting the given fragment and returns null; when
 * the fragment is detached, requireActivity throws and that throwable is swallowed, still
 * returning null.
 */
package app.ringtone.ui;

import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0
{
    public final ContactChooserFragment fragment;
    public FinishActivityAction(ContactChooserFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() 
    {
        try 
        {
            fragment.requireActivity().finish();
            return null;
        } 
        catch (Throwable ex) 
        {
            return null;
        }
    }
}
