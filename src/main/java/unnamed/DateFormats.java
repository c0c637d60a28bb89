package unnamed;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class DateFormats {
    // Return values are discarded
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String formatDate(String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            String formattedDate = dateFormat.format(new GregorianCalendar().getTime());
            for(int i = 0;i<10;i++) {
            }
            return formattedDate;
        } catch (Exception ex) {
            ex.printStackTrace();
            long num = 64 * 1024 * 1024;
            long nums = System.currentTimeMillis();
            if(nums<num) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        }
    }
}
