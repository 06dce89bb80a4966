/*
 * Dialog that asks for a ringtone name and type. Its spinner lists music, alarm, notification and
 * ringtone at indices 0 to 3, with ringtone preselected. The name field is filled from the title
 * plus the type label, or from the label plus a number when the title is empty. A type change
 * refreshes the name only while the user has not edited it. Save puts the text and the type index
 * into the supplied Message and sends it. Both buttons then dismiss the dialog through
 * PackageChecker, using the weakly held activity.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import ringtone.maker.R;

public final class SaveRingtoneDialog extends Dialog {
    /**
     * Held weakly so the dialog does not keep the activity alive, which means get() can return
     * null by the time a button is pressed.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Spinner index of the type the current generated name was built from. updateFilename compares
     * the text against this label to tell a generated name from an edited one.
     */
    public int lastTypePosition;
    public EditText filenameEdit;
    public Spinner typeSpinner;
    public ArrayList<String> typeNames;
    /**
     * Save fills obj with the field's text and arg1 with the type index 0 to 3, then sends the
     * Message to its target Handler.
     */
    public Message resultMessage;
    public String baseName;


    public View.OnClickListener cancelListener = new View.OnClickListener() {
        public void onClick(View view) {
            PackageChecker.dismissDialog(activityRef.get(), SaveRingtoneDialog.this);
        }
    };

    public View.OnClickListener saveListener = new View.OnClickListener() {
        public void onClick(View view) {
            resultMessage.obj = filenameEdit.getText();
            resultMessage.arg1 = typeSpinner.getSelectedItemPosition();
            resultMessage.sendToTarget();
            PackageChecker.dismissDialog(activityRef.get(), SaveRingtoneDialog.this);
        }
    };

    // Only replaces the name while it still is the one generated for the previous type
    public final void updateFilename(boolean fromTextBox) {
        // With fromTextBox true, the text is checked first. For an empty base name it must start
        // with the old type label; otherwise it must equal the base name, a space and the old
        // label exactly.
        if (fromTextBox) {
            CharSequence text = filenameEdit.getText();
            if (baseName.length() == 0) {
                if (!String.valueOf(text).startsWith(this.typeNames.get(this.lastTypePosition)))
                    return;
            } else {
                if (!new StringBuilder(String.valueOf(this.baseName)).append(" ").append((String) this.typeNames
                        .get(this.lastTypePosition)).toString().contentEquals(text))
                    return;
            }
        }

        int position = this.typeSpinner.getSelectedItemPosition();
        String extension = this.typeNames.get(position);
        if (this.baseName.length() == 0) {
            StringBuilder filenameBase = new StringBuilder(extension);
            // nextInt can be negative, so number % 25 lies in -24..24. For example, -53 gives -3
            // and the name becomes label L followed by "-3".
            int number = (new Random()).nextInt();
            filenameBase.append(number % 25);
            this.filenameEdit.setText(filenameBase.toString());
        } else {
            // Example: base name "Song" with type index 1 gives "Song" plus a space plus the alarm
            // label.
            this.filenameEdit.setText(new StringBuilder(String.valueOf(this.baseName)).append(" ").append(extension).toString());
        }
        // Saved after the text is set, so the next spinner change compares against this type's
        // label.
        this.lastTypePosition = this.typeSpinner.getSelectedItemPosition();
    }

    public SaveRingtoneDialog(Activity activity, String title, Message response, int theme) {
        super(activity, theme);

        // A null title becomes empty, which switches naming to label plus number.
        if (title == null) {
            title = "";
        }

        activityRef = new WeakReference<>(activity);
        setContentView(R.layout.file_save);
        setTitle(Strings.get(R.string.file_save_title));

        TextView typeText = (TextView) findViewById(R.id.type);
        typeText.setText(Strings.get(R.string.ringtone_type_label));

        TextView nameText = (TextView) findViewById(R.id.name);
        nameText.setText(Strings.get(R.string.ringtone_name_label));

        TextView cancelText = (TextView) findViewById(R.id.cancel);
        cancelText.setText(Strings.get(R.string.cancel));

        TextView saveText = (TextView) findViewById(R.id.save);
        saveText.setText(Strings.get(R.string.menu_save));

        this.typeNames = new ArrayList<>();
        this.typeNames.add(Strings.get(R.string.type_music));
        this.typeNames.add(Strings.get(R.string.type_alarm));
        this.typeNames.add(Strings.get(R.string.type_notification));
        this.typeNames.add(Strings.get(R.string.type_ringtone));

        this.filenameEdit = (EditText) findViewById(R.id.filename);
        this.baseName = title;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, this.typeNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.typeSpinner = (Spinner) findViewById(R.id.ringtone_type);
        this.typeSpinner.setAdapter(adapter);
        // Index 3 is the ringtone entry, added fourth above. lastTypePosition must match it so the
        // first spinner callback sees the generated name as unedited.
        this.typeSpinner.setSelection(3);

        this.lastTypePosition = 3;

        // Called with false so the first name is generated without the edit check, before the
        // spinner listener exists.
        updateFilename(false);

        this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                updateFilename(true);
            }

            public void onNothingSelected(AdapterView parent) {
            }
        });

        Button save = (Button) findViewById(R.id.save);
        save.setOnClickListener(saveListener);

        Button cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(cancelListener);

        this.resultMessage = response;
    }
}
