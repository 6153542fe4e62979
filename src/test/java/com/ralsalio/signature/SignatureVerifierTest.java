/*
 * Checks under Robolectric that a signature check queues nothing on the main looper for the
 * package's own signatures, but queues a task two to six seconds ahead after they are replaced.
 */
package com.ralsalio.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    @Test
    public void exitIsScheduledOnlyForForeignCertificate() {
        Context context = RuntimeEnvironment.getApplication();
        SignatureVerifier.checkSignature(context);
        // A result of zero means no task is pending on the main looper.
        assertEquals(0, delay());
        // Swaps in a different signature for this package.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("0badc0de")};
        SignatureVerifier.checkSignature(context);
        long delay = delay();
        assertTrue(delay >= 2000 && delay <= 6000);
    }

    private long delay() {
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        // A scheduled time of zero counts as no task; otherwise it is turned into time from now,
        // e.g. 5000 at uptime 1000 gives 4000.
        return next == 0 ? 0 : next - SystemClock.uptimeMillis();
    }
}
