/*
 * Checks that the GameCircle and Insights exception types act like ordinary exceptions while their
 * SDK is on, and that once the "safedk.off" system property names the SDK they swap the message
 * for a disabled notice and drop the cause. Each constructor is passed in as a BiFunction, so one
 * helper, check, runs the same on-then-off sequence for every type. The property is JVM-wide
 * state, so both check and the @After method clear it to keep one case from leaking into the next.
 */
package com.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.amazon.ags.AGSClientException;
import com.amazon.ags.AGSServiceException;
import com.amazon.ags.client.metrics.EventReportException;
import com.amazon.ags.client.metrics.IllegalConstructionException;
import com.amazon.insights.delivery.EventStoreException;
import com.amazon.insights.session.SessionStoreException;

import java.util.List;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeDKExceptionsTest {
    /**
     * Constructors are grouped by the SDK name the switch must list: check receives
     * "com.amazon.ags" for these and "com.amazon.insights" for INSIGHTS.
     */
    private static final List<BiFunction<String, Throwable, Throwable>> GAME_CIRCLE = List.of(
            AGSClientException::new, AGSServiceException::new, EventReportException::new, IllegalConstructionException::new);
    private static final List<BiFunction<String, Throwable, Throwable>> INSIGHTS = List.of(
            EventStoreException::new, SessionStoreException::new);

    /**
     * One shared cause instance lets assertSame prove that the on-state constructor keeps the
     * exact object it was given.
     */
    private final Throwable cause = new IllegalStateException("disk full");

    @After
    public void clearSwitch() {
        System.clearProperty("safedk.off");
    }

    @Test
    public void onKeepMessageAndCauseOffGiveDisabledNotice() {
        for (BiFunction<String, Throwable, Throwable> make : GAME_CIRCLE) {
            check(make, "com.amazon.ags");
        }
        for (BiFunction<String, Throwable, Throwable> make : INSIGHTS) {
            check(make, "com.amazon.insights");
        }
        // Cause-only constructors are expected to take cause.toString() as the message, here
        // "java.lang.IllegalStateException: disk full", the same as Throwable(Throwable) does.
        assertEquals(cause.toString(), new EventReportException(cause).getMessage());
        assertEquals(cause.toString(), new SessionStoreException(cause).getMessage());
        assertNull(new IllegalConstructionException().getMessage());

        // The property holds a comma-separated list, so one setting turns off both SDKs at once;
        // the cause-only and no-argument constructors are then expected to give the notice too.
        System.setProperty("safedk.off", "com.amazon.ags,com.amazon.insights");
        assertEquals("SafeDK: SDK com.amazon.ags has been disabled", new EventReportException(cause).getMessage());
        assertNull(new EventStoreException(cause).getCause());
        assertEquals("SafeDK: SDK com.amazon.ags has been disabled", new IllegalConstructionException().getMessage());
    }

    /**
     * For one constructor this asserts the on state first, then the off state. The property is
     * cleared at the end so the next constructor in the loop starts with its SDK on.
     */
    private void check(BiFunction<String, Throwable, Throwable> make, String sdk) {
        Throwable on = make.apply("write failed", cause);
        assertEquals("write failed", on.getMessage());
        assertSame(cause, on.getCause());

        System.setProperty("safedk.off", sdk);
        Throwable off = make.apply("write failed", cause);
        assertEquals("SafeDK: SDK " + sdk + " has been disabled", off.getMessage());
        assertNull(off.getCause());
        System.clearProperty("safedk.off");
    }
}
