/*
 * Holds custom permission names as string constants for code that declares or checks them. Every
 * name sits in the nested permission class, and all but one share the same package prefix.
 */
package com.alvavio.dew;

/**
 * Permission names use the app package as prefix. MESSAGE uses com.alvavio.dew.push instead of
 * com.alvavio.dew.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.alvavio.dew.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.alvavio.dew.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.alvavio.dew.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.alvavio.dew.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.alvavio.dew.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.alvavio.dew.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.alvavio.dew.permission.PUSH_WRITE_PROVIDER";
    }
}
