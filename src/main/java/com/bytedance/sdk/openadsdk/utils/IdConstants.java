/*
 * Hands out a run of consecutive int ids, one per public constant, all computed once when the
 * class is initialized. A private counter starts at 0x2f000000, and the private nextId method adds
 * one to it and returns the new value. Each constant's initializer calls nextId in textual order,
 * so the first constant gets 0x2f000001 and the 131st gets 0x2f000083. Because the values come
 * from a method call, none of them is a compile-time constant: they are not inlined into other
 * classes and cannot be used as switch case labels.
 */
package com.bytedance.sdk.openadsdk.utils;

/**
 * Holds only static state, and every value depends on the order of the field declarations below.
 * Inserting, removing or reordering a constant shifts the value of every constant after it, so any
 * stored or compared copy of an old value would no longer match.
 */
public class IdConstants {

    // Each constant below takes the next value after this one, in declaration order.
    private static int idCounter = 0x2f000000;

    /**
     * Only the static initializers of this class call this method, once per constant. The counter
     * therefore ends at 0x2f000083 after class initialization, and the shown code does not touch
     * it again.
     */
    private static int nextId() {
        // The pre-increment returns the value after adding one, so the starting value itself is
        // never handed out. With 131 calls the counter stays far below Integer.MAX_VALUE, so it
        // cannot overflow.
        return ++idCounter;
    }

    /**
     * Static initializers run top to bottom, and the counter is declared above this line, so it
     * already holds 0x2f000000 here. If the counter were declared below the constants, its
     * assignment would run afterwards, and the constants would count from 1 instead. All 131
     * values are distinct because each comes from its own increment.
     */
    public static final int constantId001 = nextId();
    /**
     * This is the second call, so the value is 0x2f000000 + 2 = 0x2f000002.
     */
    public static final int constantId002 = nextId();
    public static final int constantId003 = nextId();
    public static final int constantId004 = nextId();
    public static final int constantId005 = nextId();
    public static final int constantId006 = nextId();
    public static final int constantId007 = nextId();
    public static final int constantId008 = nextId();
    public static final int constantId009 = nextId();
    public static final int constantId010 = nextId();
    public static final int constantId011 = nextId();
    public static final int constantId012 = nextId();
    public static final int constantId013 = nextId();
    public static final int constantId014 = nextId();
    public static final int constantId015 = nextId();
    public static final int constantId016 = nextId();
    public static final int constantId017 = nextId();
    public static final int constantId018 = nextId();
    public static final int constantId019 = nextId();
    public static final int constantId020 = nextId();
    public static final int constantId021 = nextId();
    public static final int constantId022 = nextId();
    public static final int constantId023 = nextId();
    public static final int constantId024 = nextId();
    public static final int constantId025 = nextId();
    public static final int constantId026 = nextId();
    public static final int constantId027 = nextId();
    public static final int constantId028 = nextId();
    public static final int constantId029 = nextId();
    public static final int constantId030 = nextId();
    public static final int constantId031 = nextId();
    public static final int constantId032 = nextId();
    public static final int constantId033 = nextId();
    public static final int constantId034 = nextId();
    public static final int constantId035 = nextId();
    public static final int constantId036 = nextId();
    public static final int constantId037 = nextId();
    public static final int constantId038 = nextId();
    public static final int constantId039 = nextId();
    /**
     * This is the fortieth call: 0x2f000000 + 40 = 0x2f000028.
     */
    public static final int constantId040 = nextId();
    public static final int constantId041 = nextId();
    public static final int constantId042 = nextId();
    public static final int constantId043 = nextId();
    public static final int constantId044 = nextId();
    public static final int constantId045 = nextId();
    public static final int constantId046 = nextId();
    public static final int constantId047 = nextId();
    public static final int constantId048 = nextId();
    public static final int constantId049 = nextId();
    public static final int constantId050 = nextId();
    public static final int constantId051 = nextId();
    public static final int constantId052 = nextId();
    public static final int constantId053 = nextId();
    public static final int constantId054 = nextId();
    public static final int constantId055 = nextId();
    public static final int constantId056 = nextId();
    public static final int constantId057 = nextId();
    public static final int constantId058 = nextId();
    public static final int constantId059 = nextId();
    public static final int constantId060 = nextId();
    public static final int constantId061 = nextId();
    public static final int constantId062 = nextId();
    public static final int constantId063 = nextId();
    public static final int constantId064 = nextId();
    /**
     * This is the sixty-fifth call: 0x2f000000 + 65 = 0x2f000041.
     */
    public static final int constantId065 = nextId();
    public static final int constantId066 = nextId();
    public static final int constantId067 = nextId();
    public static final int constantId068 = nextId();
    public static final int constantId069 = nextId();
    public static final int constantId070 = nextId();
    public static final int constantId071 = nextId();
    public static final int constantId072 = nextId();
    public static final int constantId073 = nextId();
    public static final int constantId074 = nextId();
    public static final int constantId075 = nextId();
    public static final int constantId076 = nextId();
    public static final int constantId077 = nextId();
    public static final int constantId078 = nextId();
    public static final int constantId079 = nextId();
    public static final int constantId080 = nextId();
    public static final int constantId081 = nextId();
    public static final int constantId082 = nextId();
    public static final int constantId083 = nextId();
    public static final int constantId084 = nextId();
    public static final int constantId085 = nextId();
    public static final int constantId086 = nextId();
    public static final int constantId087 = nextId();
    public static final int constantId088 = nextId();
    public static final int constantId089 = nextId();
    public static final int constantId090 = nextId();
    public static final int constantId091 = nextId();
    public static final int constantId092 = nextId();
    public static final int constantId093 = nextId();
    public static final int constantId094 = nextId();
    public static final int constantId095 = nextId();
    public static final int constantId096 = nextId();
    public static final int constantId097 = nextId();
    public static final int constantId098 = nextId();
    public static final int constantId099 = nextId();
    /**
     * This is the hundredth call: 0x2f000000 + 100 = 0x2f000064. The number in each name equals
     * its offset from the starting value only while the declarations stay in this order.
     */
    public static final int constantId100 = nextId();
    public static final int constantId101 = nextId();
    public static final int constantId102 = nextId();
    public static final int constantId103 = nextId();
    public static final int constantId104 = nextId();
    public static final int constantId105 = nextId();
    public static final int constantId106 = nextId();
    public static final int constantId107 = nextId();
    public static final int constantId108 = nextId();
    public static final int constantId109 = nextId();
    public static final int constantId110 = nextId();
    public static final int constantId111 = nextId();
    public static final int constantId112 = nextId();
    public static final int constantId113 = nextId();
    public static final int constantId114 = nextId();
    public static final int constantId115 = nextId();
    public static final int constantId116 = nextId();
    public static final int constantId117 = nextId();
    public static final int constantId118 = nextId();
    public static final int constantId119 = nextId();
    public static final int constantId120 = nextId();
    public static final int constantId121 = nextId();
    public static final int constantId122 = nextId();
    public static final int constantId123 = nextId();
    public static final int constantId124 = nextId();
    public static final int constantId125 = nextId();
    public static final int constantId126 = nextId();
    public static final int constantId127 = nextId();
    public static final int constantId128 = nextId();
    public static final int constantId129 = nextId();
    public static final int constantId130 = nextId();
    /**
     * This is the last of the 131 calls: 0x2f000000 + 0x83 = 0x2f000083, which is also the
     * counter's final value once initialization is done.
     */
    public static final int constantId131 = nextId();
}
