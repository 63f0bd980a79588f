/*
 * Holds two static helpers. isOnline reports whether the device has a network that is connected or
 * connecting. gs3 turns a Base64 input into text through several steps: a hex-pair step, shifts
 * keyed by the first and last characters, a reordering out from the middle, and a final Base64
 * decode.
 */
package com.belsarex.tamilrasipalan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class Network_info {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null result means there is no active network, which returns false just as a
        // disconnected one does.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    public static String gs3(String str) {
        String xData = new String(Base64.decode(str, 0));
        // The first and last characters are single hex digits giving shift amounts from 0 to 15; a
        // non-hex character makes parseInt throw NumberFormatException.
        int plus_minus = Integer.parseInt(Character.toString(xData.charAt(0)), 16);
        int minus_plus = Integer.parseInt(Character.toString(xData.charAt(xData.length() - 1)), 16);

        // Hex pairs between the first and last character become characters
        String xRev = "";
        for (int i = 1; i < xData.length() - 1; ) {
            xRev += (char) Integer.parseInt(Character.toString(xData.charAt(i++)) + xData.charAt(i++), 16);
        }

        int len = xRev.length();
        int upper = len / 2;
        int lower = upper - 1;
        int isOdd = (len % 2);
        int inc1 = 0;
        char[] common = new char[len];
        // Characters alternate between the upper half (forwards) and the lower half (backwards)
        while (inc1 < len) {
            if (upper < len) {
                common[upper++] = (char) (xRev.charAt(inc1++) - plus_minus);
            }
            if (lower >= 0) {
                common[lower--] = (char) (xRev.charAt(inc1++) + minus_plus);
            }
            //Odd
            if ((isOdd == 1) && (upper == len - 1)) {
                common[upper++] = (char) (xRev.charAt(inc1++) + minus_plus);
            }
        }

        // The reordered characters are Base64-decoded again, and the bytes become a String in the
        // platform default charset.
        String passzip = new String(Base64.decode(String.valueOf(common), 0));
        return passzip;
    }

}
