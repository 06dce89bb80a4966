/*
 * Builds two fixed palettes of ColorPair entries when the class is first initialised and exposes
 * them as shared static lists. Each entry pairs a background parsed from a six-digit hex literal
 * with a foreground value. The static block fills primaryColors and then accentColors in a fixed
 * order, so an entry is identified by its index. No code in this file reads or changes the lists
 * after that block runs, and choosing an entry is left to callers.
 */
package app.ringtone.ui;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Only static state and the nested holder type; there are no methods, so callers read the lists
 * directly.
 */
public final class MaterialColors {
    /**
     * Holds 67 pairs once the static block has run, at indexes 0 to 66 in the order added below.
     * The field is neither final nor wrapped, so any caller can add, remove or reassign entries,
     * and such a change is seen by every other reader of this shared list.
     */
    public static ArrayList<ColorPair> primaryColors = new ArrayList<ColorPair>();
    /**
     * Holds 57 pairs, indexes 0 to 56. Where both lists contain the same hex value they hold
     * distinct ColorPair objects, so changing a pair's fields in one list leaves the other list
     * untouched.
     */
    public static ArrayList<ColorPair> accentColors = new ArrayList<ColorPair>();

    static {
        // Color.parseColor turns a #RRGGBB string into an int with full alpha, so the foreground
        // literal #FFFFFF becomes 0xFFFFFFFF, which reads as -1 in a Java int. A malformed literal
        // would throw IllegalArgumentException during class initialisation and leave the class
        // unusable, so any edited entry must keep the form of # plus six hex digits.
        primaryColors.add(new ColorPair(Color.parseColor("#F44336"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#E53935"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#D32F2F"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#C62828"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#D50000"), Color.parseColor("#FFFFFF")));
        // Index 5. From here through index 50 the entries match accentColors indexes 1 to 46 value
        // for value, so in that range accent index i equals primary index i + 4; for example
        // accent index 1 and primary index 5 both hold #E91E63.
        primaryColors.add(new ColorPair(Color.parseColor("#E91E63"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#D81B60"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#C2185B"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#AD1457"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#C51162"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#9C27B0"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#8E24AA"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#7B1FA2"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#6A1B9A"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#AA00FF"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#673AB7"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#5E35B1"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#512DA8"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#4527A0"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#651FFF"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#6200EA"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#3F51B5"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#3949AB"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#303F9F"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#283593"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#3D5AFE"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#304FFE"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#2196F3"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#1E88E5"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#1976D2"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#1565C0"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#2979FF"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#2962FF"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#039BE5"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#0288D1"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#0277BD"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#01579B"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#0091EA"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#0097A7"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#00838F"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#006064"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#00B8D4"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#009688"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#00BFA5"), Color.parseColor("#FFFFFF")));
        // Index 44 and index 46 hold the same background, #43A047; code that searches by colour
        // value rather than by index reaches 44 first.
        primaryColors.add(new ColorPair(Color.parseColor("#43A047"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#388E3C"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#43A047"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#689F38"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#00C853"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#64DD17"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#00E676"), Color.parseColor("#FFFFFF")));
        // Indexes 51 to 56 begin here; these six values, like those at indexes 0 to 4, appear only
        // in primaryColors.
        primaryColors.add(new ColorPair(Color.parseColor("#FDD835"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#FBC02D"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#F57F17"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#FFC107"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#E65100"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#FF6D00"), Color.parseColor("#FFFFFF")));
        // Index 57. The last ten entries, indexes 57 to 66, match accentColors indexes 47 to 56 in
        // the same order, so there accent index i equals primary index i + 10.
        primaryColors.add(new ColorPair(Color.parseColor("#9E9E9E"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#757575"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#616161"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#424242"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#78909C"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#607D8B"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#546E7A"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#455A64"), Color.parseColor("#FFFFFF")));
        primaryColors.add(new ColorPair(Color.parseColor("#37474F"), Color.parseColor("#FFFFFF")));
        // Last primary entry, index 66; primaryColors.size() is 67 after this line.
        primaryColors.add(new ColorPair(Color.parseColor("#263238"), Color.parseColor("#FFFFFF")));

        // Index 0 is the only accent entry outside the two runs mirrored from primaryColors; its
        // value #9E9E9E recurs at index 47, so in accentColors the same background is reachable
        // through two indexes.
        accentColors.add(new ColorPair(Color.parseColor("#9E9E9E"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#E91E63"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#D81B60"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#C2185B"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#AD1457"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#C51162"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#9C27B0"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#8E24AA"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#7B1FA2"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#6A1B9A"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#AA00FF"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#673AB7"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#5E35B1"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#512DA8"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#4527A0"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#651FFF"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#6200EA"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#3F51B5"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#3949AB"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#303F9F"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#283593"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#3D5AFE"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#304FFE"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#2196F3"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#1E88E5"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#1976D2"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#1565C0"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#2979FF"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#2962FF"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#039BE5"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#0288D1"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#0277BD"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#01579B"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#0091EA"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#0097A7"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#00838F"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#006064"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#00B8D4"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#009688"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#00BFA5"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#43A047"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#388E3C"), Color.parseColor("#FFFFFF")));
        // Indexes 40 and 42 repeat the #43A047 background, mirroring primary indexes 44 and 46.
        accentColors.add(new ColorPair(Color.parseColor("#43A047"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#689F38"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#00C853"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#64DD17"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#00E676"), Color.parseColor("#FFFFFF")));
        // Index 47, start of the final ten entries that follow the tail of primaryColors from its
        // index 57.
        accentColors.add(new ColorPair(Color.parseColor("#9E9E9E"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#757575"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#616161"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#424242"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#78909C"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#607D8B"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#546E7A"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#455A64"), Color.parseColor("#FFFFFF")));
        accentColors.add(new ColorPair(Color.parseColor("#37474F"), Color.parseColor("#FFFFFF")));
        // Last accent entry, index 56; accentColors.size() is 57 after this line.
        accentColors.add(new ColorPair(Color.parseColor("#263238"), Color.parseColor("#FFFFFF")));
    }
    /**
     * Plain mutable holder: both fields are public and non-final, and equals and hashCode are not
     * overridden, so two pairs with equal values compare unequal, and List.indexOf or contains
     * with a freshly built ColorPair returns -1 or false; match on field values instead.
     */
    public static final class ColorPair {
        /**
         * Packed ARGB int as returned by Color.parseColor.
         */
        public int background;
        /**
         * Every entry built in this file stores the parsed value of #FFFFFF here.
         */
        public int foreground;

        /**
         * Stores both ints as given, with no range or alpha check.
         */
        public ColorPair(int bg, int fg) {
            background = bg;
            foreground = fg;
        }
    }
}
