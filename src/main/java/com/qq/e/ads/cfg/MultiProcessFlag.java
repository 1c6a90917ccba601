package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import com.strings.codec.Decoder;

public class MultiProcessFlag {
    public static boolean multiProcess = false;
    public static boolean multiProcessSet = false;

    public static boolean isMultiProcess() {
        return multiProcess;
    }

    // The flag can only be set once; later calls only log a warning
    public static void setMultiProcess(boolean value) {
        if (!multiProcessSet) {
            multiProcessSet = true;
            multiProcess = value;
        } else {
            GDTLogger.w(Decoder.decode(new byte[]{}, 176));
        }
    }
}
