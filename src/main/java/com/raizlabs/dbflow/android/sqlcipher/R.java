package com.raizlabs.dbflow.android.sqlcipher;

public final class R {
    public static final class drawable {
        public static final int icon=0x7f020073;
    }
    public static final class layout {
        public static final int main=0x7f040058;
    }
    public static final class id {
        public static final int sqllog=0x7f0d0147;
    }
    public static final class string {
        public static final int app_name=0x7f060025;
        public static final int hello=0x7f06003e;
    }
}
