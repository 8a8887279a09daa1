package event;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the event's dates, written as yyyy/MM/dd HH:mm:ss.
 */
public class EventDates {
	public static final SimpleDateFormat parser = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.GERMAN);
}
