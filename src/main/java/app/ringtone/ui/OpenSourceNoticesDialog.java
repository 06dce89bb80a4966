package app.ringtone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.valrezo.tools.App;
import com.valrezo.tools.Strings;

import java.util.ArrayList;

import ringtone.maker.R;

/**
 * The HTML is built once in the constructor. show() only wraps the prebuilt content in a new
 * WebView and dialog.
 */
public final class OpenSourceNoticesDialog {
    public final Activity activity;
    public final String closeLabel;
    public final String content;
    public final String title;

    public OpenSourceNoticesDialog(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        Handler handler = App.mainHandler;
        String style = Strings.getString(R.string.notices_default_style);
        this.title = Strings.getString(R.string.notices_title);
        // A build failure is rethrown as IllegalStateException, so no instance exists without
        // content.
        try {
            ArrayList arrayList = new ArrayList();
            addLibraries(arrayList);
            d9.f_2 builder = new d9.f_2(fragmentActivity);
            builder.b = arrayList;
            builder.c_4 = style;
            this.content = builder.a();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.closeLabel = Strings.getString(R.string.close);
    }

    public static void addLibraries(ArrayList arrayList) {
        d9.e_2 aospNotice = new d9.e_2();
        aospNotice.e = "Android Open Source Project";
        aospNotice.f = "http://source.android.com";
        aospNotice.c = "Copyright (C) 2009 The Android Open Source Project";
        aospNotice.d = new d9.a_2();
        arrayList.add(aospNotice);
        d9.e_2 taglibNotice = new d9.e_2("TagLib", "http://taglib.github.io", "(C) 2002 - 2008 by Jordan Reed", new d9.d_2());
        arrayList.add(taglibNotice);
        d9.e_2 quickScrollNotice = new d9.e_2("QuickScroll", "https://github.com/caseyholt/quickscroll", "Copyright 2014 Google, Inc. All rights reserved.", new d9.a_2());
        arrayList.add(quickScrollNotice);
        d9.e_2 glideNotice = new d9.e_2("Glide", "https://github.com/bumptech/glide", "Copyright 2014 Google, Inc. All rights reserved.", new d9.a_2());
        arrayList.add(glideNotice);
        d9.e_2 ratingBarNotice = new d9.e_2();
        ratingBarNotice.e = "MaterialRatingBar";
        ratingBarNotice.f = "https://github.com/leecarter/MaterialRatingBar";
        ratingBarNotice.c = "Copyright 2016 Lee Carter";
        ratingBarNotice.d = new d9.a_2();
        arrayList.add(ratingBarNotice);
        d9.e_2 recorderNotice = new d9.e_2();
        recorderNotice.e = "Om Recorder";
        recorderNotice.f = "https://github.com/samporter/OmRecorder";
        recorderNotice.c = "Copyright 2017 Sam Porter (Kingbull Technology)";
        recorderNotice.d = new d9.a_2();
        arrayList.add(recorderNotice);
        d9.e_2 audioRecorderNotice = new d9.e_2();
        audioRecorderNotice.e = "AndroidAudioRecorder";
        audioRecorderNotice.f = "Copyright (c) 2016 Robin Blake";
        audioRecorderNotice.c = "Copyright 2017 Sam Porter (Kingbull Technology)";
        audioRecorderNotice.d = new d9.c();
        arrayList.add(audioRecorderNotice);
        d9.e_2 ringdroidNotice = new d9.e_2();
        ringdroidNotice.e = "ringdroid";
        ringdroidNotice.f = "https://github.com/google/ringdroid";
        ringdroidNotice.c = "Copyright (C) 2008 Google Inc.";
        ringdroidNotice.d = new d9.a_2();
        arrayList.add(ringdroidNotice);
    }

    public final void show() {
        WebView webView = new WebView(this.activity);
        // The content is passed as an inline HTML string with no base URL, so relative references
        // in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, this.content, "text/html", "utf-8", null);
        // The close button uses DialogDismissAction kind 1, which expects this object as its
        // target.
        AlertDialog create = new AlertDialog.Builder(this.activity).setTitle(this.title).setView(webView).setPositiveButton(this.closeLabel, new DialogDismissAction(this, 1)).create();
        create.setOnDismissListener(new LicensesDialogDismissListener(this));
        create.show();
    }
}
