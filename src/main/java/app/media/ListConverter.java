/*
 * Loading the class initializes a new SettingsStore; toLongArray copies a list of Long ids into a
 * long array and throws on a null element.
 */
package app.media;

import com.valrezo.tools.SettingsStore;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class ListConverter {

	static {
		new ReentrantLock();
		new SettingsStore().init();
	}

	public static void toLongArray(ArrayList<Long> list) {
		long[] mutableList = new long[list.size()];
		int index = 0;
		for (Long id : list) {
			mutableList[index++] = id;
		}
	}

}
