/*
 * Hashes the string form of the app's first signing certificate and compares it with a fixed
 * value. On a mismatch, it posts a process exit to the main looper after a random delay. Nothing
 * is returned to the caller.
 */
package com.ralsalio.signature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureVerifier {

    // Exits the process after a random 2-6 second delay if the signing certificate does not match the expected hash
    public static void checkSignature(Context context) {
        Signature[] signatures = null;
        try {
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }catch (Exception e){

        }
        // A failed package lookup leaves signatures null, so the check passes without scheduling
        // an exit.
        if(signatures == null || signatures[0] == null)return;
        String s = signatures[0].toCharsString();
        if(s == null)return;
        if(s.hashCode() != Integer.valueOf("1064545897").intValue()){
            Handler handler = new Handler(Looper.getMainLooper());
            // nextInt(5) gives 0 to 4, so the delay is 2 to 6 seconds.
            int delayTimeSeconds = new Random().nextInt(5) + 2;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, delayTimeSeconds * 1000);
        }
    }
}
