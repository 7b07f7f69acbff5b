/*
 * Carries one command between client-side steps: an int code tagged with CommandType, an optional
 * params object, and a priority. Two ops are equal whenever their cmd codes match, whatever their
 * params or priority hold.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

final class CommandOp {
    int cmd;
    Object params;
    /**
     * Starts at CMD_INVALID and stays there unless a caller sets it, because no constructor
     * assigns it.
     */
    int priority = CMD_INVALID;

    CommandOp() {}

    CommandOp(@CommandType int cmd) {
        this.cmd = cmd;
    }

    CommandOp(@CommandType int cmd, Object params) {
        this.cmd        = cmd;
        this.params     = params;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof CommandOp && ((CommandOp) o).cmd == this.cmd;
    }

    @Override
    public String toString() {
        return "CmdOp{" +
                "cmd=" + cmd +
                ", params=" + params +
                ", priority=" + priority +
                '}';
    }

    static final int CMD_INVALID = -1;
    static final int CMD_NONE = 0;

    /**
     * SOURCE retention means the annotation is dropped at compile time. It only marks which ints
     * the constructors' cmd parameters are meant to take and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
        int TYPE_1    = 0x01;
        int TYPE_2    = 0x02;
        int TYPE_3    = 0x03;
        int TYPE_4    = 0x04;
        int TYPE_5    = 0x05;
        int TYPE_6    = 0x06;
        int TYPE_7    = 0x07;
        int TYPE_8    = 0x08;
        int TYPE_9    = 0x09;
        int TYPE_10   = 0x0A;
        int TYPE_11   = 0x0B;
        int TYPE_12   = 0x0C;
        int TYPE_13   = 0x0D;
        int TYPE_14   = 0x0E;
        int TYPE_15   = 0x0F;
        int TYPE_16   = 0x10;
    }
}
