/*
 * Builds an HTML page of third-party license notices once, in the constructor, and shows it in a
 * WebView inside an AlertDialog with a title and a close button. addLibraries fills the notice
 * list, and the LicensesDialog HTML builder renders it with a style string from resources. Any
 * exception during rendering is rethrown as IllegalStateException, so construction fails. show()
 * reuses the same HTML and builds a fresh WebView and dialog on each call.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.GnuLesserGeneralPublicLicense21;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import com.valrezo.tools.Strings;

import ringtone.maker.R;

public final class OpenSourceNoticesDialog {
    /**
     * Context for the WebView and the dialog, and the activity through which the close button
     * dismisses.
     */
    public final Activity activity;
    public final String closeLabel;
    /**
     * Rendered HTML. show() loads it with a null base URL, so relative references in it resolve
     * against about:blank.
     */
    public final String content;
    public final String title;

    public OpenSourceNoticesDialog(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        // Title and style are read before the try, so a failure there is not wrapped. Only errors
        // from building the notices or rendering become IllegalStateException.
        String style = Strings.getString(R.string.notices_default_style);
        this.title = Strings.getString(R.string.notices_title);
        try {
            Notices arrayList = new Notices();
            addLibraries(arrayList);
            NoticesHtmlBuilder builder = NoticesHtmlBuilder.create(fragmentActivity);
            builder.setNotices(arrayList);
            builder.setStyle(style);
            this.content = builder.build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.closeLabel = Strings.getString(R.string.close);
    }

    public static void addLibraries(Notices arrayList) {
        Notice aospNotice = new Notice();
        aospNotice.setName("Android Open Source Project");
        aospNotice.setUrl("http://source.android.com");
        aospNotice.setCopyright("Copyright (C) 2009 The Android Open Source Project");
        aospNotice.setLicense(new ApacheSoftwareLicense20());
        arrayList.addNotice(aospNotice);
        Notice taglibNotice = new Notice("TagLib", "http://taglib.github.io", "(C) 2002 - 2008 by Jordan Reed", new GnuLesserGeneralPublicLicense21());
        arrayList.addNotice(taglibNotice);
        Notice quickScrollNotice = new Notice("QuickScroll", "https://github.com/caseyholt/quickscroll", "Copyright 2014 Google, Inc. All rights reserved.", new ApacheSoftwareLicense20());
        arrayList.addNotice(quickScrollNotice);
        Notice glideNotice = new Notice("Glide", "https://github.com/bumptech/glide", "Copyright 2014 Google, Inc. All rights reserved.", new ApacheSoftwareLicense20());
        arrayList.addNotice(glideNotice);
        Notice ratingBarNotice = new Notice();
        ratingBarNotice.setName("MaterialRatingBar");
        ratingBarNotice.setUrl("https://github.com/leecarter/MaterialRatingBar");
        ratingBarNotice.setCopyright("Copyright 2016 Lee Carter");
        ratingBarNotice.setLicense(new ApacheSoftwareLicense20());
        arrayList.addNotice(ratingBarNotice);
        Notice recorderNotice = new Notice();
        recorderNotice.setName("Om Recorder");
        recorderNotice.setUrl("https://github.com/samporter/OmRecorder");
        recorderNotice.setCopyright("Copyright 2017 Sam Porter (Kingbull Technology)");
        recorderNotice.setLicense(new ApacheSoftwareLicense20());
        arrayList.addNotice(recorderNotice);
        Notice audioRecorderNotice = new Notice();
        audioRecorderNotice.setName("AndroidAudioRecorder");
        audioRecorderNotice.setUrl("Copyright (c) 2016 Robin Blake");
        audioRecorderNotice.setCopyright("Copyright 2017 Sam Porter (Kingbull Technology)");
        audioRecorderNotice.setLicense(new MITLicense());
        arrayList.addNotice(audioRecorderNotice);
        Notice ringdroidNotice = new Notice();
        ringdroidNotice.setName("ringdroid");
        ringdroidNotice.setUrl("https://github.com/google/ringdroid");
        ringdroidNotice.setCopyright("Copyright (C) 2008 Google Inc.");
        ringdroidNotice.setLicense(new ApacheSoftwareLicense20());
        arrayList.addNotice(ringdroidNotice);
    }

    public final void show() {
        // A new WebView on each call, since a view can have only one parent and each dialog needs
        // its own.
        WebView webView = new WebView(this.activity);
        webView.loadDataWithBaseURL(null, this.content, "text/html", "utf-8", null);
        // The close button uses FinishChooserOrCloseNoticesListener kind 1, which expects this object as its
        // target.
        AlertDialog create = new AlertDialog.Builder(this.activity).setTitle(this.title).setView(webView).setPositiveButton(this.closeLabel, new FinishChooserOrCloseNoticesListener(this, 1)).create();
        // Both the close button and a back-press cancel dismiss the dialog, so this listener runs
        // on either path.
        create.setOnDismissListener(new LicensesDialogDismissListener(this));
        create.show();
    }
}
