/*
 * Turns a timestamp string into a short Italian relative-time label, counting a month as 30 days;
 * a string that cannot be parsed yields the empty string.
 */
package it.valsavik.ambrogiocore.library.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtility {
	public static String getTimeAgo(String objDate) {
		String ret = "";

		try {
			// The string is read in the device's default time zone.
			SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date objectDate = simpleFormat.parse(objDate);
			Date today = new Date();

			// Elapsed whole seconds. For example, 5400 is below 7200 and gives 1 ORA, while 90000
			// gives 1 GIORNO; a future time is negative and counts as ADESSO.
			long diff = (today.getTime() - objectDate.getTime()) / 1000;

			if (diff < 10)
				ret = String.format("ADESSO", diff);
			else if (diff < 60)
				ret = String.format("%d SEC", diff);				//seconds
			else if (diff < 60*60)
				ret = String.format("%d MIN", diff / 60);			//min
			else if (diff < 60*60*2)
				ret = String.format("%d ORA", diff / 60 / 60);		//ora
			else if (diff < 60*60*24)
				ret = String.format("%d ORE", diff / 60 / 60);		//hours
			else if (diff < 60*60*24*2)
				ret = String.format("%d GIORNO", diff / 60 / 60 / 24);	//yesterday
			else if (diff < 60*60*24*30)
				ret = String.format("%d GIORNI", diff / 60 / 60 / 24);	//day
			else if (diff < 60*60*24*30*2)
				ret = String.format("%d MESE", diff / 60 / 60 / 24 / 30);	//last mounth
			else
				ret = String.format("%d MESI", diff / 60 / 60 / 24 / 30);	//mounth

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
