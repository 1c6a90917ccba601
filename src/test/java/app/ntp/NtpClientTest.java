/*
 * Stands up a one-shot NTP responder on a loopback UDP socket whose clock runs skewMillis ahead,
 * and points NtpClient at its port. The responder answers the first packet it gets and then ends.
 * tearDown closes the socket, which also wakes a responder still blocked in receive. The tests
 * check that a normal reply yields an offset near the skew and that a reply with stratum 0 is
 * refused.
 */
package app.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NtpClient against a made-up NTP server on this machine (UDP 127.0.0.1, a free port). */
@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private DatagramSocket server;

    private void startServer(final long skewMillis, final int stratum) throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back with getLocalPort.
        server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(() -> {
            try {
                byte[] buf = new byte[48];
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                server.receive(request);
                byte[] reply = new byte[48];
                // The first byte holds leap indicator 0 in the top two bits, version 3 in the next
                // three and mode 4 (server) in the low three, giving 0x1C.
                reply[0] = (byte) ((3 << 3) | 4); // version 3, server mode
                reply[1] = (byte) stratum;
                // Echoing the client's transmit timestamp (bytes 40 to 47) into the originate
                // field (bytes 24 to 31) lets the client match the reply to its request.
                System.arraycopy(buf, 40, reply, 24, 8); // originate = client's transmit time
                long now = System.currentTimeMillis() + skewMillis;
                // The receive time (32) and transmit time (40) are both the skewed now. The
                // loopback round trip takes almost no time, so the offset the client derives comes
                // out close to skewMillis.
                writeTime(reply, 32, now);
                writeTime(reply, 40, now);
                server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (Exception ignored) {
                // socket closed by the test
            }
        });
        responder.start();
    }

    private static void writeTime(byte[] b, int offset, long millis) {
        // An NTP timestamp is 32-bit seconds on the NTP timescale plus a 32-bit binary fraction,
        // written big-endian. For example, millis 1_500 gives seconds 1 + NTP_EPOCH_OFFSET and
        // fraction 500 × 2^32 / 1000 = 0x80000000. The product stays below 1000 × 2^32, so it fits
        // in a long.
        long seconds = millis / 1000L + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            // Shifts of 24, 16, 8 and 0 write the low 32 bits high byte first; the cast to byte
            // drops everything above them.
            b[offset + i] = (byte) (seconds >> (24 - 8 * i));
            b[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void answerGivesTheServersClockOffset() throws Exception {
        startServer(5_000L, 2);
        NtpClient client = new NtpClient();
        client.port = server.getLocalPort();

        assertTrue(client.queryServer("127.0.0.1", 3000));
        // The 500 ms tolerance on the offset and 1 s on getNtpTime allow for thread scheduling
        // between the reply and the assertions.
        assertEquals(5_000L, client.getOffset(), 500L);
        assertEquals(System.currentTimeMillis() + 5_000L, client.getNtpTime(), 1_000L);
    }

    @Test
    public void unsynchronizedServerIsRefused() throws Exception {
        startServer(5_000L, 0);

        NtpClient client = new NtpClient();
        client.port = server.getLocalPort();

        assertFalse(client.queryServer("127.0.0.1", 3000));
    }
}
