/*
 * Screen that reports ringtoneselectp as its layout name.
 */
package app.ringtone.ui;

public class RingtoneSelectScreen extends Screen {
    @Override // ui.Screen
    public final String getLayoutName() {
        return "ringtoneselectp";
    }
}
