/*
 * Base activity that passes itself to a RememberLanguage task through TaskRunner.start on each
 * create, and to a RecreateOnLanguageChange task on each resume.
 */
package app.ringtone.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppSettings;

import com.valrezo.tools.TaskRunner;

public class BaseActivity extends AppCompatActivity
{
    public AppSettings settings;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        TaskRunner.start(new RememberLanguage(this));
    }
    @Override
    public void onResume()
    {
        super.onResume();
        TaskRunner.start(new RecreateOnLanguageChange(this));
    }
}
