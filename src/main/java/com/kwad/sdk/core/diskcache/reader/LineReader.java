/*
 * Reads US-ASCII lines from a stream through an 8192-byte buffer and returns each line without its
 * "\n" or "\r\n" ending. pos and end bound the unread bytes; readLine slices a line straight out
 * of the buffer when its end is there and otherwise gathers it across refills. End of stream
 * raises EOFException, also for a last line with no "\n". close and readLine lock on the stream,
 * and a null buffer marks the reader closed.
 */
package com.kwad.sdk.core.diskcache.reader;

import com.kit.strings.util;
import com.kwad.sdk.crash.utils.Charsets;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
   private byte[] buf;
   private final Charset charset;
   private int end;
   private final InputStream in;
   private int pos;

   /**
    * The capacity argument is unused; the buffer is always 8192 bytes.
    */
   private LineReader(InputStream stream, int capacity, Charset charset) {
      if (stream == null || charset == null) {
         throw null;
      } else if (!charset.equals(Charsets.US_ASCII)) {
         throw new IllegalArgumentException(util.decode(new byte[0], 155));
      } else {
         this.in = stream;
         this.charset = charset;
         this.buf = new byte[8192];
      }
   }

   public LineReader(InputStream stream, Charset charset) {
      this(stream, 8192, charset);
   }

   private void fillBuffer() throws IOException {
      int read = this.in.read(this.buf, 0, this.buf.length);
      if (read != -1) {
         this.pos = 0;
         this.end = read;
      } else {
         throw new EOFException();
      }
   }

   @Override
   public final void close() {
      synchronized (this.in) {
         if (this.buf != null) {
            this.buf = null;
            IoUtils.closeQuietly(this.in);
         }
      }
   }

   public final String readLine() throws IOException {
      synchronized (this.in) {
         if (this.buf == null) {
            throw new IOException(util.decode(new byte[0], 20));
         }
         if (this.pos >= this.end) {
            this.fillBuffer();
         }
         // For "ab\r\ncd" at pos 0, '\n' is at index 3 and byte 2 is '\r', so "ab" is returned and
         // pos becomes 4.
         for (int i = this.pos; i != this.end; i++) {
            if (this.buf[i] == 10) {
               // drop a trailing '\r' before the '\n'
               int lineEnd = i;
               // For an empty line i equals pos, and lineEnd = i - 1 would give a negative length.
               if (i != this.pos && this.buf[i - 1] == 13) {
                  lineEnd = i - 1;
               }
               String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
               this.pos = i + 1;
               return line;
            }
         }

         // the line continues beyond the buffer: collect it across refills
         ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
            @Override
            public final String toString() {
               // The '\r' may have been copied with the previous chunk while '\n' opens the next
               // buffer, so it is stripped here rather than in the scan.
               int length = count > 0 && buf[count - 1] == 13 ? count - 1 : count;
               try {
                  return new String(buf, 0, length, charset.name());
               } catch (UnsupportedEncodingException e) {
                  throw new AssertionError(e);
               }
            }
         };
         while (true) {
            out.write(this.buf, this.pos, this.end - this.pos);
            // Marks the buffer empty before refilling, so after an EOFException the next readLine
            // refills again rather than rereading stale bytes.
            this.end = -1;
            this.fillBuffer();
            for (int i = this.pos; i != this.end; i++) {
               if (this.buf[i] == 10) {
                  if (i != this.pos) {
                     out.write(this.buf, this.pos, i - this.pos);
                  }
                  this.pos = i + 1;
                  return out.toString();
               }
            }
         }
      }
   }
}
