/*
 * Queries a time server over UDP with one 48-byte request and reply, and keeps the resulting clock
 * offset, round-trip delay and estimated server time in fields that the getters return.
 * queryServer builds the header and transmit timestamp with writeTimestamp, reads the reply
 * timestamps through readTimestamp and readUInt32, and passes them to validateResponse before it
 * computes anything. The fields are updated only after a reply passes validation, so a failed call
 * leaves the previous results, or zeros, in place.
 */
package app.ntp;

import android.os.SystemClock;

import app.core.util.text.codec.TextDecoder;

import com.s.g.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {
    private static final int NTP_PORT = 123;
    /**
     * Seconds between the NTP era start in 1900 and the Java epoch in 1970; subtracted when
     * reading and added when writing.
     */
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private static final int PACKET_LENGTH = 48;
    private static final int REFERENCE_OFFSET = 24;
    private static final int RECEIVE_OFFSET = 32;
    private static final int TRANSMIT_OFFSET = 40;

    private static final int VERSION = 3;
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;
    private static final int MODE_BROADCAST = 5;
    private static final int MAX_STRATUM = 15;
    private static final int MIN_POLL_INTERVAL = 3;
    
    private static final int LEAP_NONE = 0;
    private static final int UNSYNCHRONIZED_STRATUM = 16;
    private static final boolean LOGGING_ENABLED = true;

    /**
     * Rejects a leap indicator of 3, a mode other than server or broadcast, a stratum of 0 or
     * above 15, or a zero transmit timestamp; the last check relies on readTimestamp mapping an
     * all-zero field to 0.
     */
    private static void validateResponse(byte leap, byte mode, int stratum, long transmitTimestamp) throws NtpException {
        if (leap == 3) {
            throw new NtpException(TextDecoder.decode(new byte[]{}, 204));
        }
        if (mode != MODE_SERVER && mode != MODE_BROADCAST) {
            throw new NtpException(TextDecoder.decode(new byte[]{}, 58) + (int)mode);
        }
        if (stratum == 0 || stratum > MAX_STRATUM) {
            throw new NtpException(TextDecoder.decode(new byte[]{}, 231) + stratum);
        }
        if (transmitTimestamp == 0) {
            throw new NtpException(TextDecoder.decode(new byte[]{}, 14));
        }
    }

    // Converts a 64-bit NTP timestamp (seconds since 1900 + fraction) to Java milliseconds.
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);
        
        // An all-zero field means unset, so 0 is returned instead of a large negative millisecond
        // value for 1900.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }

        // The fraction counts units of 2^-32 s, e.g. 0x80000000 gives 2147483648*1000/2^32 = 500
        // ms; the product fits in a long because the fraction is below 2^32.
        return (seconds - NTP_EPOCH_OFFSET) * 1000L + 
               (fraction * 1000L) / 0x100000000L;
    }

    /**
     * Big-endian read; masking each byte with 0xFF stops sign extension, so the result lies
     * between 0 and 2^32-1.
     */
    private long readUInt32(byte[] buffer, int offset) {
        long b1 = buffer[offset] & 0xFFL;
        long b2 = buffer[offset + 1] & 0xFFL;
        long b3 = buffer[offset + 2] & 0xFFL;
        long b4 = buffer[offset + 3] & 0xFFL;
        
        return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
    }

    /**
     * Inverse of readTimestamp, e.g. 1500 ms writes seconds 1+2208988800 and fraction
     * 500*2^32/1000 = 0x80000000; time 0 writes an all-zero field.
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte)0);
            return;
        }

        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        
        seconds += NTP_EPOCH_OFFSET;
        
        // Each byte cast keeps only the low 8 bits, so only the low 32 bits of seconds reach the
        // packet.
        buffer[offset++] = (byte)(seconds >> 24);
        buffer[offset++] = (byte)(seconds >> 16);
        buffer[offset++] = (byte)(seconds >> 8);
        buffer[offset++] = (byte)(seconds >> 0);
        
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte)(fraction >> 24);
        buffer[offset++] = (byte)(fraction >> 16);
        buffer[offset++] = (byte)(fraction >> 8);
        // lowest fraction byte is filled with random noise
        buffer[offset++] = (byte)(Math.random() * 255.0);
    }

    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }

    // UDP port of the server asked; tests point it at a local server
    int port = NTP_PORT;
    /**
     * All in milliseconds; ntpTime and elapsedRealtime both describe the moment the last valid
     * reply arrived.
     */
    private long delay;
    private long offset;
    private long elapsedRealtime;
    private long ntpTime;

    /**
     * Returns true and stores results only for a validated reply; any exception, including a
     * receive timeout after timeoutInMillis, is logged and gives false.
     */
    public boolean queryServer(String host, int timeoutInMillis) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutInMillis);

            // One buffer serves as request and reply, so the reply overwrites the request bytes.
            byte[] buffer = new byte[PACKET_LENGTH];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, port);

            // header byte: leap indicator 0, version 3, client mode
            buffer[0] = MODE_CLIENT | (VERSION << 3);

            // The wall clock goes into the packet, while the monotonic elapsedRealtime reading
            // measures the round trip unaffected by wall-clock changes.
            long requestTicks = System.currentTimeMillis();
            long requestTime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTicks);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTime = SystemClock.elapsedRealtime();
            // The local reply time is the request wall time plus the monotonic elapsed time, not a
            // second currentTimeMillis reading.
            long responseTicks = requestTicks + (responseTime - requestTime);

            // Leap indicator is the top two bits, mode the low three bits; stratum is byte 1 read
            // unsigned.
            byte leap = (byte)((buffer[0] >> 6) & 0x3);
            byte mode = (byte)(buffer[0] & 0x7);
            int stratum = buffer[1] & 0xFF;

            long originateTimestamp = readTimestamp(buffer, REFERENCE_OFFSET);
            long receiveTimestamp = readTimestamp(buffer, RECEIVE_OFFSET);
            long transmitTimestamp = readTimestamp(buffer, TRANSMIT_OFFSET);

            validateResponse(leap, mode, stratum, transmitTimestamp);

            // Local round trip minus server processing time, e.g. 100 ms with receive and transmit
            // 10 ms apart gives 90.
            long roundTripDelay = (responseTime - requestTime) - (transmitTimestamp - receiveTimestamp);
            // Average of the two one-way clock differences, e.g. originate 1000, receive 1600,
            // transmit 1610, local reply 1120 gives (600 + 490) / 2 = 545.
            long timeOffset = (receiveTimestamp - originateTimestamp + (transmitTimestamp - responseTicks)) / 2;

            if (LOGGING_ENABLED) {
                AdLog.log(TimeSync.TAG, TextDecoder.decode(new byte[]{}, 218) + address.toString() + StringDecoder.decode(new byte[]{}, 47) + roundTripDelay);
                AdLog.log(TimeSync.TAG, TextDecoder.decode(new byte[]{}, 81) + roundTripDelay + StringDecoder.decode(new byte[]{}, 113) + timeOffset + StringDecoder.decode(new byte[]{}, 48));
            }

            this.offset = timeOffset;
            // Estimated server time at the moment the reply arrived.
            this.ntpTime = responseTicks + timeOffset;
            this.elapsedRealtime = responseTime;
            this.delay = roundTripDelay;

            return true;
        } catch (Exception e) {
            if (LOGGING_ENABLED) {
                 AdLog.log(TimeSync.TAG, TextDecoder.decode(new byte[]{}, 254) + host + StringDecoder.decode(new byte[]{}, 177) + e.getMessage());
            }
            return false;
        } finally {
            // Runs on every path, including validation failures.
            if (socket != null) {
                socket.close();
            }
        }
    }

    public long getOffset() {
        return offset;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public long getDelay() {
        return delay;
    }

    /**
     * Only checks that the name resolves; nothing is sent to the host.
     */
    public boolean isHostReachable(String host) {
        try {
            return InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }
}
