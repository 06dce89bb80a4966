/*
 * Either dispatches invoke to a_2.L with its three fields, or acts as a click listener that opens
 * a support contact route for a PremiumSupportPreference. As a listener, c is the Context, d the
 * support address and e the preference, whose own field e holds an optional second address for VIP
 * purchases. When the context is an Activity, the premium configuration's SUPPORT_ACTIVITY_ENABLED
 * flag chooses between starting ContactSupportActivity and calling SupportMail.sendEmail. The
 * click always returns true.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference;
import com.telriro.premiumhelper.ui.support.ContactSupportActivity;

import nullsafety.Checks;

import premiumconfig.ConfigKeys;

import premiumcore.Premium;

import supportmail.SupportMail;

public final class s0_2 implements p_2.a_2, Preference.OnPreferenceClickListener {
    public final Object c;
    public final Object d;
    public final Object e;

    public s0_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        Context $this$with = (Context) c;
        String $email = (String) d;
        PremiumSupportPreference this$0 = (PremiumSupportPreference) e;
        Checks.notNullParameter($this$with, "$context");
        Checks.notNullParameter($email, "$email");
        Checks.notNullParameter(this$0, "this$0");
        Checks.notNullParameter(it, "it");
        // A non-Activity context does nothing here, but the click is still reported as handled.
        if ($this$with instanceof Activity) {
            Activity act = (Activity) $this$with;
            String emailForVipPurchase = this$0.e;
            SupportMail supportMail = SupportMail.INSTANCE;
            Premium.COMPANION.getClass();
            if (Premium.Companion.getInstance().configuration.get(ConfigKeys.SUPPORT_ACTIVITY_ENABLED).booleanValue()) {
                int launchMarker = ContactSupportActivity.f;
                Intent intent = new Intent(act, ContactSupportActivity.class);
                // The activity receives the address under "email" and, only when it is set, the
                // VIP address under "email_vip".
                intent.putExtra("email", $email);
                if (emailForVipPurchase != null) {
                    intent.putExtra("email_vip", emailForVipPurchase);
                }
                act.startActivity(intent);
            } else {
                // Both addresses are passed on here too, and the VIP one may be null.
                SupportMail.sendEmail(act, $email, emailForVipPurchase, null);
            }
        }
        return true;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.L((b_2.a_2) c, (com.applovin.exoplayer2.h.j_2) d, (m_2) e, (b_2) listener);
    }
}
