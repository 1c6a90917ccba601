package com.kwad.sdk.utils.a;

import com.strings.codec.StringHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import app.text.util.codec.impl.StringDecoder;

public final class h {

    public static final class a {
        public static final SecureRandom aZW = new SecureRandom();
        public static final char[] aZX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    //  生成16进制随机串(32byte)
    public static String RO() {

        // 生成随机字节数组
        byte[] value = new byte[16];
        a.aZW.nextBytes(value);

        // 转换为16进制字符数组
        char[] out = new char[32];
        for (int i = 0; i < 16; i++) {
            int v = value[i] & 0xFF;
            out[(i << 1)] = a.aZX[v >> 4];
            out[(i << 1) + 1] = a.aZX[v & 0x0F];
        }
        return new String(out);
    }

    public static int RP() {
        int value = 4096;
        try {
            Class<?> targetClass = Class.forName(StringHelper.decode(new byte[]{}, 240));
            Field field = targetClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 204));
            field.setAccessible(true);
            Method method = targetClass.getDeclaredMethod(StringHelper.decode(new byte[]{}, 138));
            method.setAccessible(true);
            value = (int) method.invoke(field.get(null));
        } catch (Throwable throwable) {
            //  失败时使用默认值
        }
        return value;
    }

    public static void a(File file, byte[] buf, int bufSize) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 193));
        int total = 0;
        try {
            while (total < bufSize) {
                int current = raf.read(buf, total, bufSize - total);
                if (current < 0) {
                    break;
                }
                total += current;
            }
        } finally {
            closeQuietly(raf);
        }
    }

    public static boolean ae(File file) throws IOException {
        // 有文件
        if (file.isFile()) {
            return true;
        }

        // 没有目录
        File parent = file.getParentFile();
        if (parent == null) {
            return false;
        }

        // 无法创建目录
        if (!parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }

        // 创建文件
        return file.createNewFile();
    }

    public static byte[] af(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        long bufSize = file.length();
        if (bufSize >> 32 != 0) {
            throw new IllegalArgumentException(StringHelper.decode(new byte[]{}, 28) + file.getPath());
        }
        byte[] buf = new byte[(int) bufSize];
        a(file, buf, (int) bufSize);
        return buf;
    }

    private static void ag(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File current : files) {
                    ag(current);
                }
            }
        }
        file.delete();
    }

    /**
     * 在成对存放的有序数组(偶数下标为key)中二分搜索key所在位置
     */
    public static int binarySearch(int[] array, int key) {
        int lo = 0;
        int hi = (array.length >> 1) - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midKey = array[mid << 1];
            if (midKey < key) {
                lo = mid + 1;
            } else if (midKey <= key) {
                return mid;  // key found
            } else {
                hi = mid - 1;
            }
        }
        return hi;
    }

    /**
     * 安静关闭可关闭对象
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                //  消化异常
            }
        }
    }

    /**
     * 安静删除文件
     */
    public static void g(File file) {
        try {
            if (file.exists()) {
                ag(file);
            }
        } catch (Exception e) {
            //  消化异常
        }
    }

    /**
     * 原子写入文件
     */
    public static boolean a(File file, byte[] buf) {
        try {
            // 应该先写入一个临时文件 写好了 重命名
            File temp = new File(file.getParent(), file.getName() + StringHelper.decode(new byte[]{}, 138));

            // 确保临时文件
            if (!ae(temp)) {
                return false;
            }

            // 写入临时内容
            RandomAccessFile raf = new RandomAccessFile(temp, StringDecoder.decode(new byte[]{}, 174));
            try {
                raf.setLength(buf.length);
                raf.write(buf);
            } finally {
                closeQuietly(raf);
            }

            // 准备重命名
            if (file.exists() && !file.delete()) {
                return false;
            }

            // 重新命名
            return temp.renameTo(file);
        } catch (Exception e) {
            //  消化异常
        }
        return false;
    }

}
