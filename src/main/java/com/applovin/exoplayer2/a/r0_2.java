/*
 * Holds a kind and two untyped values. invoke dispatches them by kind to a_2.j0 or mo.j. As a
 * click listener, the same fields are a PremiumPreference and its Context. On click, if the
 * preference's e() check passes, a premium purchase starts with a source label built from the
 * preference key, but only when the context is an Activity. Otherwise the click goes to the
 * listener held in the preference's field d.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.qc1;
import com.telriro.premiumhelper.ui.preferences.PremiumPreference;

import nullsafety.Checks;

import premiumcore.Premium;

public final class r0_2 implements p_2.a_2, dt0.a_2, Preference.OnPreferenceClickListener {
    public final int c;
    public final Object d;
    public final Object e;

    public r0_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.j0((b_2.a_2) d, (e_2) e, (b_2) listener);
                return;
            default:
                mo.j((l8_2.a_2) d, (qc1) e, (l8_2) listener);
                return;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final PremiumPreference this$0 = (PremiumPreference) d;
        final Context $context = (Context) e;
        Checks.notNullParameter(this$0, "this$0");
        Checks.notNullParameter($context, "$context");
        Checks.notNullParameter(preference, "preference");
        // When e() is true the click is consumed and returns true, even if the context is not an
        // Activity and no purchase starts.
        if (this$0.e()) {
            if ($context instanceof Activity) {
                Premium.COMPANION.getClass();
                // For a key "ringtones" the source label is "preference_ringtones".
                Premium.startPurchase(Premium.Companion.getInstance(), "preference_" + this$0.getKey());
            }
            return true;
        }
        final Preference.OnPreferenceClickListener onPreferenceClickListener = this$0.d;
        // With no delegate listener, the click is reported as not handled.
        return onPreferenceClickListener != null && onPreferenceClickListener.onPreferenceClick(preference);
    }
}
