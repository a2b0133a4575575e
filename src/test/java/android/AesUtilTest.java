/*
 * Robolectric tests of AesUtil's round trip and of its failure reports, which are counted in
 * Dispatcher's sent list.
 */
package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AES round trip, with a fresh IV each time; a bad input gives "" and the first failure is reported once. */
@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    @Test
    public void encryptThenDecryptGivesTextBack() {
        String secret = AesUtil.encrypt("key", "nine pieces");
        assertNotEquals("nine pieces", secret);
        assertNotEquals(secret, AesUtil.encrypt("key", "nine pieces"));
        assertEquals("nine pieces", AesUtil.decrypt("key", secret));
        assertEquals("", AesUtil.encrypt("", "nine pieces"));
    }

    @Test
    public void badInputGivesEmptyAndReportsOnce() {
        // Dispatcher is one shared instance, so the check counts from the size before this test's
        // failures.
        int before = Dispatcher.getInstance().sent.size();
        assertEquals("", AesUtil.decrypt("key", "bm90IGEgY2lwaGVy"));
        // Decrypting with another key must fail too, which gives a second failure.
        assertEquals("", AesUtil.decrypt("other", AesUtil.encrypt("key", "text")));
        // Two failures, one new report.
        assertEquals(before + 1, Dispatcher.getInstance().sent.size());
        // Each sent entry is an array whose first element is the report.
        Message report = (Message) Dispatcher.getInstance().sent.get(before)[0];
        assertEquals(114, report.code);
        assertEquals("false", report.data.optString("status"));
    }
}
