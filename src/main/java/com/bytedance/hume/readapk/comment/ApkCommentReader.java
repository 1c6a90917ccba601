/*
 * Reads a comment stored at the tail of a file, laid out as comment bytes, then a two-byte
 * little-endian length, then the endSignature marker as the file's last bytes. readComment walks
 * this layout backwards from the end, using matchesSignature for the marker check and
 * readLittleEndianShort for the length, and each call opens and closes its own RandomAccessFile.
 */
package com.bytedance.hume.readapk.comment;

import com.strings.codec.ByteDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import runtime.strings.decode.internal.impl.StringDecoder;

public class ApkCommentReader {

    /**
     * Marker that must end the file; its length decides how far from the end readComment starts
     * its check.
     */
    public static final byte[] endSignature = {};

    /**
     * Returns the comment text, an empty string when the marker does not match or the stored
     * length is zero or negative, and null when any exception is caught.
     */
    public static String readComment(File apkFile) {
        String comment = null;
        RandomAccessFile raf = null;

        try {
            raf = new RandomAccessFile(apkFile, ByteDecoder.decode(new byte[]{(byte) 0x10}, 145));
            long fileSize = raf.length();
            // 读取文件末尾的标记字节
            byte[] signature = new byte[endSignature.length];
            // Example: a 1000-byte file with an m-byte marker is checked at 1000 - m, the length
            // field sits at 998 - m, and a stored length of 20 puts the comment at 978 - m.
            long searchPosition = fileSize - signature.length;
            raf.seek(searchPosition);
            raf.readFully(signature);

            boolean isEndSignatureFound = matchesSignature(signature);
            if (isEndSignatureFound) {
                // 标记之前是小端序的注释长度
                searchPosition -= 2; // 注释长度字段的偏移
                raf.seek(searchPosition);
                // The length is signed, so stored values above 32767 read as negative and take the
                // empty-string branch.
                short commentLength = readLittleEndianShort(raf);
                if (commentLength > 0) {
                    // 计算注释起始位置
                    searchPosition -= commentLength;
                    raf.seek(searchPosition);
                    // 读取注释字节
                    byte[] commentBytes = new byte[commentLength];
                    raf.readFully(commentBytes);
                    // The charset name comes from a decoded byte array; an unknown name throws
                    // UnsupportedEncodingException, which is caught below, and the method then
                    // returns null.
                    comment = new String(commentBytes, StringDecoder.decode(new byte[]{}, 148));
                    return comment;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This also runs after the returns inside try, so the file is closed on every path.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return comment;
    }

    private static short readLittleEndianShort(DataInput input) throws IOException {
        byte[] buffer = new byte[2];
        input.readFully(buffer);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getShort(0);
    }

    private static boolean matchesSignature(byte[] bytes) {
        if (bytes.length != endSignature.length)
            return false;
        for (int i = 0; i < endSignature.length; i++) {
            if (bytes[i] != endSignature[i])
                return false;
        }
        return true;
    }

}
