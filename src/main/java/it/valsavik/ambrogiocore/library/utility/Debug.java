/*
 * Keeps recent debug messages in a static in-memory list that is created on first use.
 */
package it.valsavik.ambrogiocore.library.utility;

import java.util.ArrayList;
import java.util.List;

public class Debug {
	private static final int DEBUG_QUEUE_SIZE = 50;
	private static List<String> queue = null;

	private static void init() {
		if (queue == null)
			queue = new ArrayList<String>();
	}

	public static void addMessage(String message) {
		init();

		// Trims only when the list holds more than 50, so after the add it holds at most 51
		// messages.
		if (queue.size() > DEBUG_QUEUE_SIZE)
			queue.remove(0);

		queue.add(message);
	}

	public static List<String> getMessagesList() {
		init();
		// Returns the live list, not a copy.
		return queue;
	};

	public static String getString() {
		init();
		String ret = "";

		for (String message: queue)
			ret+=message + "\n";

		return ret;
	};
}
