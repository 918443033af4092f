/*
 * Holds two kinds of static data and no behaviour: int constants, each a position between 0 and
 * 66, and int arrays of ids whose entries run in strictly ascending order within each array. An id
 * is read by applying a position to an array, as in STYLEABLE_a[12]; nothing declared here ties a
 * given constant to a given array, so any such pairing is made where the values are read. The
 * constants are compile-time constants copied into each class that reads them, while the arrays
 * are built once, when the class is initialized, and then shared by every reader. The class is
 * abstract and declares no instance members, so it cannot be created with new.
 */
package app.resources;

// Attribute id arrays of styleables and the index constants into them.

public abstract class StyleableIds {
    /**
     * Every INDEX_ field is a static final int set from a literal, which makes it a compile-time
     * constant: javac copies the value into each class that reads it, and such a read does not
     * load this class at all. A changed value here therefore reaches a reader only after that
     * reader is recompiled. The constants are sorted by name, letter first and digit suffix
     * second, and within one suffix the values rise from letter to letter, as INDEX_A0 = 10,
     * INDEX_B0 = 11 and INDEX_C0 = 12 show.
     */
    public static final int INDEX_A = 7;
    public static final int INDEX_A0 = 10;
    public static final int INDEX_A2 = 2;
    public static final int INDEX_A3 = 1;
    public static final int INDEX_A5 = 1;
    public static final int INDEX_A6 = 10;
    /**
     * The digit-7 constants reach the highest positions here, up to INDEX_C7 = 66. An index of 66
     * needs an array of at least 67 entries: STYLEABLE_p6 has exactly 67, so 66 is its last slot,
     * and STYLEABLE_r, STYLEABLE_C1, STYLEABLE_D1, STYLEABLE_F1 and STYLEABLE_m2 are the only
     * other arrays long enough. Applied to STYLEABLE_v4, whose 35 entries end at slot 34, the same
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_A7 = 64;
    public static final int INDEX_B = 8;
    public static final int INDEX_B0 = 11;
    public static final int INDEX_B2 = 3;
    public static final int INDEX_B5 = 2;
    public static final int INDEX_B6 = 11;
    public static final int INDEX_B7 = 65;
    public static final int INDEX_C = 9;
    public static final int INDEX_C0 = 12;
    public static final int INDEX_C2 = 4;
    /**
     * INDEX_C3 and INDEX_C4 are both 0, and many other names share a value as well (INDEX_A3 and
     * INDEX_A5 are both 1). That is no clash, because a position only means something together
     * with the array it is applied to. The same id lands at different positions in different
     * arrays: 2130969026 sits at slot 12 of STYLEABLE_a, slot 3 of STYLEABLE_k, slot 1 of
     * STYLEABLE_O, slot 0 of STYLEABLE_K1 and slot 8 of STYLEABLE_v4, so no single constant could
     * reach it in all of them.
     */
    public static final int INDEX_C3 = 0;
    public static final int INDEX_C4 = 0;
    public static final int INDEX_C5 = 3;
    public static final int INDEX_C6 = 12;
    public static final int INDEX_C7 = 66;
    public static final int INDEX_D = 10;
    public static final int INDEX_D0 = 13;
    public static final int INDEX_D2 = 5;
    public static final int INDEX_D3 = 1;
    public static final int INDEX_D5 = 4;
    public static final int INDEX_D6 = 13;
    /**
     * The constants without a digit suffix run from 0 to 11, and INDEX_E = 11 is the largest of
     * them. Eleven is the last slot of a 12-entry array such as STYLEABLE_s or STYLEABLE_O, but it
     * runs past the end of the 9-entry STYLEABLE_F. Values repeat across letters in this group:
     * INDEX_A and INDEX_M are both 7, and INDEX_B and INDEX_N are both 8.
     */
    public static final int INDEX_E = 11;
    public static final int INDEX_E0 = 14;
    public static final int INDEX_E2 = 6;
    public static final int INDEX_E3 = 2;
    public static final int INDEX_E5 = 5;
    public static final int INDEX_E6 = 14;
    /**
     * The digit-7 group is not one unbroken run. INDEX_E7, INDEX_F7 and INDEX_G7 cover 0 to 2, the
     * lowercase a7 to u7 cover 36 to 56, v7 to z7 cover 59 to 63, and A7 to C7 cover 64 to 66. No
     * digit-7 constant holds a value from 3 to 35, or 57 or 58.
     */
    public static final int INDEX_E7 = 0;
    public static final int INDEX_F0 = 15;
    public static final int INDEX_F2 = 7;
    public static final int INDEX_F5 = 6;
    public static final int INDEX_F6 = 15;
    public static final int INDEX_F7 = 1;
    public static final int INDEX_G = 1;
    /**
     * The uppercase digit-0 constants rise by one per letter, from INDEX_A0 = 10 to INDEX_Z0 = 35,
     * so Z0 needs an array of at least 36 entries. STYLEABLE_v4 falls one short: its 35 entries
     * fill slots 0 to 34, and reading slot 35 throws. STYLEABLE_q0, with 42 entries, and the
     * longer arrays such as STYLEABLE_p6 and STYLEABLE_r cover the whole range.
     */
    public static final int INDEX_G0 = 16;
    public static final int INDEX_G2 = 8;
    public static final int INDEX_G3 = 0;
    public static final int INDEX_G5 = 7;
    /**
     * The uppercase digit-6 constants hold exactly the same numbers as the uppercase digit-0 ones,
     * letter for letter: INDEX_G0 and INDEX_G6 are both 16, and INDEX_Z0 and INDEX_Z6 are both 35.
     * The lowercase halves do not match, since INDEX_a0 is 7 while INDEX_a6 is 0, so agreement in
     * the uppercase half says nothing about the lowercase half.
     */
    public static final int INDEX_G6 = 16;
    public static final int INDEX_G7 = 2;
    public static final int INDEX_H = 2;
    public static final int INDEX_H0 = 17;
    public static final int INDEX_H2 = 9;
    public static final int INDEX_H3 = 1;
    public static final int INDEX_H5 = 8;
    public static final int INDEX_H6 = 17;
    public static final int INDEX_I = 3;
    public static final int INDEX_I0 = 18;
    public static final int INDEX_I2 = 10;
    public static final int INDEX_I3 = 2;
    public static final int INDEX_I4 = 0;
    public static final int INDEX_I5 = 9;
    public static final int INDEX_I6 = 18;
    public static final int INDEX_J = 4;
    public static final int INDEX_J0 = 19;
    public static final int INDEX_J2 = 11;
    public static final int INDEX_J5 = 10;
    public static final int INDEX_J6 = 19;
    public static final int INDEX_K = 5;
    public static final int INDEX_K0 = 20;
    public static final int INDEX_K2 = 12;
    public static final int INDEX_K5 = 11;
    public static final int INDEX_K6 = 20;
    public static final int INDEX_L = 6;
    public static final int INDEX_L0 = 21;
    public static final int INDEX_L2 = 13;
    public static final int INDEX_L3 = 0;
    public static final int INDEX_L4 = 0;
    public static final int INDEX_L5 = 12;
    public static final int INDEX_L6 = 21;
    public static final int INDEX_M = 7;
    public static final int INDEX_M0 = 22;
    public static final int INDEX_M2 = 14;
    public static final int INDEX_M3 = 1;
    public static final int INDEX_M4 = 1;
    public static final int INDEX_M5 = 13;
    public static final int INDEX_M6 = 22;
    public static final int INDEX_N = 8;
    public static final int INDEX_N0 = 23;
    public static final int INDEX_N1 = 0;
    public static final int INDEX_N2 = 15;
    public static final int INDEX_N3 = 2;
    public static final int INDEX_N4 = 2;
    public static final int INDEX_N5 = 14;
    public static final int INDEX_N6 = 23;
    public static final int INDEX_O0 = 24;
    public static final int INDEX_O1 = 1;
    public static final int INDEX_O2 = 16;
    public static final int INDEX_O3 = 3;
    public static final int INDEX_O4 = 3;
    public static final int INDEX_O5 = 15;
    public static final int INDEX_O6 = 24;
    public static final int INDEX_P0 = 25;
    /**
     * In the uppercase digit-2 group the values climb by one per letter, from INDEX_A2 = 2 to
     * INDEX_O2 = 16, then jump to 19 here and 20 for INDEX_Q2, which leaves 17 and 18 without a
     * digit-2 constant. INDEX_Q2 = 20 is the largest digit-2 value and is the last slot of a
     * 21-entry array; STYLEABLE_i2, STYLEABLE_k2 and STYLEABLE_x2 each have exactly 21 entries.
     */
    public static final int INDEX_P2 = 19;
    public static final int INDEX_P3 = 4;
    public static final int INDEX_P4 = 4;
    public static final int INDEX_P5 = 16;
    public static final int INDEX_P6 = 25;
    public static final int INDEX_Q = 0;
    public static final int INDEX_Q0 = 26;
    public static final int INDEX_Q2 = 20;
    public static final int INDEX_Q4 = 5;
    public static final int INDEX_Q5 = 17;
    public static final int INDEX_Q6 = 26;
    public static final int INDEX_R = 1;
    public static final int INDEX_R0 = 27;
    public static final int INDEX_R1 = 0;
    public static final int INDEX_R4 = 6;
    public static final int INDEX_R5 = 18;
    public static final int INDEX_R6 = 27;
    public static final int INDEX_S0 = 28;
    public static final int INDEX_S2 = 0;
    public static final int INDEX_S4 = 7;
    public static final int INDEX_S5 = 19;
    public static final int INDEX_S6 = 28;
    public static final int INDEX_T = 0;
    public static final int INDEX_T0 = 29;
    public static final int INDEX_T1 = 0;
    public static final int INDEX_T2 = 1;
    public static final int INDEX_T4 = 8;
    public static final int INDEX_T5 = 20;
    public static final int INDEX_T6 = 29;
    public static final int INDEX_U = 1;
    public static final int INDEX_U0 = 30;
    public static final int INDEX_U1 = 1;
    public static final int INDEX_U2 = 2;
    public static final int INDEX_U4 = 9;
    public static final int INDEX_U5 = 21;
    public static final int INDEX_U6 = 30;
    public static final int INDEX_V = 2;
    public static final int INDEX_V0 = 31;
    public static final int INDEX_V5 = 22;
    public static final int INDEX_V6 = 31;
    public static final int INDEX_W = 3;
    public static final int INDEX_W0 = 32;
    public static final int INDEX_W2 = 1;
    public static final int INDEX_W4 = 0;
    public static final int INDEX_W5 = 23;
    public static final int INDEX_W6 = 32;
    public static final int INDEX_X = 4;
    public static final int INDEX_X0 = 33;
    public static final int INDEX_X2 = 2;
    public static final int INDEX_X4 = 1;
    public static final int INDEX_X5 = 24;
    public static final int INDEX_X6 = 33;
    public static final int INDEX_Y = 5;
    public static final int INDEX_Y0 = 34;
    public static final int INDEX_Y1 = 0;
    public static final int INDEX_Y2 = 3;
    public static final int INDEX_Y4 = 2;
    /**
     * The uppercase digit-5 group climbs without a gap from INDEX_A5 = 1 to INDEX_Y5 = 25, and
     * none of its members holds 0. Slot 25 is the last one of a 26-entry array, and STYLEABLE_y5
     * has exactly 26 entries. The 22-entry STYLEABLE_q and STYLEABLE_f5 throw for any of these
     * constants above 21.
     */
    public static final int INDEX_Y5 = 25;
    public static final int INDEX_Y6 = 34;
    public static final int INDEX_Z = 6;
    public static final int INDEX_Z0 = 35;
    public static final int INDEX_Z1 = 1;
    public static final int INDEX_Z2 = 4;
    public static final int INDEX_Z4 = 3;
    public static final int INDEX_Z6 = 35;
    public static final int INDEX_a0 = 7;
    /**
     * The lowercase digit-1 constants a1 to e1 hold 36, 37, 39, 40 and 41, which skips 38, while
     * every other digit-1 constant stays between 0 and 6. INDEX_e1 = 41 needs at least 42 entries,
     * and STYLEABLE_q0 has exactly 42, so 41 is its last slot.
     */
    public static final int INDEX_a1 = 36;
    public static final int INDEX_a2 = 2;
    public static final int INDEX_a3 = 6;
    public static final int INDEX_a4 = 0;
    public static final int INDEX_a5 = 4;
    public static final int INDEX_a6 = 0;
    public static final int INDEX_a7 = 36;
    public static final int INDEX_b0 = 8;
    public static final int INDEX_b1 = 37;
    public static final int INDEX_b3 = 7;
    public static final int INDEX_b4 = 1;
    public static final int INDEX_b5 = 5;
    public static final int INDEX_b6 = 1;
    public static final int INDEX_b7 = 37;
    public static final int INDEX_c0 = 9;
    public static final int INDEX_c1 = 39;
    public static final int INDEX_c3 = 8;
    public static final int INDEX_c4 = 2;
    public static final int INDEX_c5 = 6;
    public static final int INDEX_c6 = 2;
    public static final int INDEX_c7 = 38;
    public static final int INDEX_d0 = 10;
    public static final int INDEX_d1 = 40;
    public static final int INDEX_d3 = 9;
    public static final int INDEX_d4 = 3;
    /**
     * Among the lowercase digit-5 constants, a5 to c5 hold 4 to 6, d5 and e5 jump to 9 and 10, i5
     * to p5 restart at 0 and run up to 7, and z5 is 0 again. Equal numbers therefore recur within
     * this one group (INDEX_a5 and INDEX_m5 are both 4), so a position found by value alone does
     * not identify which constant produced it.
     */
    public static final int INDEX_d5 = 9;
    public static final int INDEX_d6 = 3;
    public static final int INDEX_d7 = 39;
    public static final int INDEX_e0 = 11;
    public static final int INDEX_e1 = 41;
    public static final int INDEX_e4 = 4;
    public static final int INDEX_e5 = 10;
    public static final int INDEX_e6 = 4;
    public static final int INDEX_e7 = 40;
    public static final int INDEX_f0 = 12;
    public static final int INDEX_f3 = 0;
    public static final int INDEX_f6 = 5;
    public static final int INDEX_f7 = 41;
    public static final int INDEX_g0 = 13;
    public static final int INDEX_g1 = 0;
    public static final int INDEX_g3 = 1;
    public static final int INDEX_g4 = 0;
    public static final int INDEX_g6 = 6;
    public static final int INDEX_g7 = 42;
    public static final int INDEX_h0 = 14;
    public static final int INDEX_h1 = 1;
    public static final int INDEX_h3 = 2;
    public static final int INDEX_h4 = 1;
    public static final int INDEX_h6 = 7;
    public static final int INDEX_h7 = 43;
    public static final int INDEX_i0 = 15;
    public static final int INDEX_i1 = 2;
    public static final int INDEX_i3 = 3;
    public static final int INDEX_i4 = 2;
    public static final int INDEX_i5 = 0;
    public static final int INDEX_i6 = 8;
    public static final int INDEX_i7 = 44;
    public static final int INDEX_j0 = 16;
    public static final int INDEX_j1 = 3;
    public static final int INDEX_j3 = 4;
    public static final int INDEX_j4 = 3;
    public static final int INDEX_j5 = 1;
    public static final int INDEX_j6 = 9;
    public static final int INDEX_j7 = 45;
    public static final int INDEX_k0 = 17;
    public static final int INDEX_k1 = 4;
    public static final int INDEX_k3 = 5;
    public static final int INDEX_k4 = 4;
    public static final int INDEX_k5 = 2;
    public static final int INDEX_k6 = 10;
    public static final int INDEX_k7 = 46;
    public static final int INDEX_l0 = 18;
    public static final int INDEX_l1 = 5;
    public static final int INDEX_l3 = 6;
    public static final int INDEX_l4 = 5;
    public static final int INDEX_l5 = 3;
    /**
     * The lowercase digit-6 run counts from INDEX_a6 = 0 up to INDEX_k6 = 10, then steps by two,
     * to 12 here and 14 for INDEX_m6, so 11 and 13 have no lowercase digit-6 name. INDEX_o6 and
     * INDEX_q6 both return to 0, and r6 to z6 count 1 to 9.
     */
    public static final int INDEX_l6 = 12;
    public static final int INDEX_l7 = 47;
    public static final int INDEX_m0 = 19;
    public static final int INDEX_m1 = 6;
    public static final int INDEX_m3 = 7;
    public static final int INDEX_m4 = 6;
    public static final int INDEX_m5 = 4;
    public static final int INDEX_m6 = 14;
    public static final int INDEX_m7 = 48;
    public static final int INDEX_n0 = 20;
    public static final int INDEX_n3 = 8;
    public static final int INDEX_n4 = 7;
    public static final int INDEX_n5 = 5;
    public static final int INDEX_n7 = 49;
    public static final int INDEX_o1 = 0;
    public static final int INDEX_o3 = 9;
    public static final int INDEX_o4 = 8;
    public static final int INDEX_o5 = 6;
    public static final int INDEX_o6 = 0;
    public static final int INDEX_o7 = 50;
    public static final int INDEX_p1 = 1;
    public static final int INDEX_p4 = 9;
    public static final int INDEX_p5 = 7;
    public static final int INDEX_p7 = 51;
    public static final int INDEX_q1 = 2;
    public static final int INDEX_q4 = 10;
    public static final int INDEX_q6 = 0;
    public static final int INDEX_q7 = 52;
    /**
     * From INDEX_r0 the lowercase digit-0 constants restart at 0: r0 is 0, s0 is 1, and t0 to z0
     * hold 3 to 9, so 2 has no name in this stretch. The earlier lowercase digit-0 constants, a0
     * to n0, hold 7 to 20, which makes INDEX_a0 and INDEX_x0 share the value 7.
     */
    public static final int INDEX_r0 = 0;
    public static final int INDEX_r3 = 0;
    public static final int INDEX_r4 = 11;
    public static final int INDEX_r6 = 1;
    public static final int INDEX_r7 = 53;
    public static final int INDEX_s0 = 1;
    public static final int INDEX_s1 = 0;
    public static final int INDEX_s3 = 1;
    public static final int INDEX_s4 = 12;
    public static final int INDEX_s6 = 2;
    public static final int INDEX_s7 = 54;
    /**
     * The lowercase constants without a digit, t to z, hold 0 to 6, the same values as the
     * uppercase T to Z (INDEX_T = 0 up to INDEX_Z = 6). Because all of them are inlined into their
     * readers, two names with equal values leave identical code behind, and nothing in a compiled
     * reader shows which name was used.
     */
    public static final int INDEX_t = 0;
    public static final int INDEX_t0 = 3;
    public static final int INDEX_t1 = 1;
    public static final int INDEX_t3 = 2;
    /**
     * The digit-4 constants restart at 0 six times (INDEX_C4, INDEX_I4, INDEX_L4, INDEX_W4,
     * INDEX_a4 and INDEX_g4), and the longest run goes from INDEX_g4 = 0 to INDEX_t4 = 13. An
     * index of 13 needs at least 14 entries, which STYLEABLE_f2, STYLEABLE_f4 and STYLEABLE_v5
     * each have exactly.
     */
    public static final int INDEX_t4 = 13;
    public static final int INDEX_t6 = 3;
    public static final int INDEX_t7 = 55;
    public static final int INDEX_u = 1;
    public static final int INDEX_u0 = 4;
    public static final int INDEX_u2 = 0;
    public static final int INDEX_u6 = 4;
    public static final int INDEX_u7 = 56;
    public static final int INDEX_v = 2;
    public static final int INDEX_v0 = 5;
    public static final int INDEX_v1 = 0;
    public static final int INDEX_v2 = 1;
    public static final int INDEX_v6 = 5;
    public static final int INDEX_v7 = 59;
    public static final int INDEX_w = 3;
    public static final int INDEX_w0 = 6;
    public static final int INDEX_w1 = 1;
    public static final int INDEX_w2 = 2;
    public static final int INDEX_w3 = 0;
    public static final int INDEX_w6 = 6;
    public static final int INDEX_w7 = 60;
    public static final int INDEX_x = 4;
    public static final int INDEX_x0 = 7;
    public static final int INDEX_x1 = 2;
    public static final int INDEX_x3 = 1;
    public static final int INDEX_x6 = 7;
    public static final int INDEX_x7 = 61;
    public static final int INDEX_y = 5;
    public static final int INDEX_y0 = 8;
    public static final int INDEX_y2 = 0;
    public static final int INDEX_y6 = 8;
    public static final int INDEX_y7 = 62;
    public static final int INDEX_z = 6;
    public static final int INDEX_z0 = 9;
    public static final int INDEX_z2 = 1;
    public static final int INDEX_z3 = 0;
    public static final int INDEX_z5 = 0;
    public static final int INDEX_z6 = 9;
    /**
     * INDEX_z7 is the last constant. Checked one by one, every INDEX_ value lies between 0 and 66,
     * so none is negative and each fits inside STYLEABLE_r, the largest array at 127 entries.
     * Fitting inside some array does not make a constant valid for every array: the position must
     * be below the length of the array it is actually applied to.
     */
    public static final int INDEX_z7 = 63;

    /**
     * The arrays differ from the INDEX_ constants in two ways. They are not compile-time
     * constants, so a reader holds a reference to this object rather than a copy, and the first
     * such read initializes the class, which runs every array initializer in declaration order.
     * And final fixes only the reference: the 29 elements of this array can still be written, and
     * any write would be seen by every reader holding the same array.
     */
    public static final int[] STYLEABLE_a = {
            2130968696,
            2130968703,
            2130968704,
            2130968917,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968962,
            2130968992,
            2130968993,
            2130969026,
            2130969145,
            2130969152,
            2130969161,
            2130969162,
            2130969166,
            2130969186,
            2130969209,
            2130969339,
            2130969468,
            2130969530,
            2130969550,
            2130969551,
            2130969686,
            2130969690,
            2130969827,
            2130969840};
    /**
     * A one-entry array, so slot 0 is its only valid index and any non-zero INDEX_ constant throws
     * here. Its single id, 16842931, is also the first entry of STYLEABLE_H1, STYLEABLE_o2 and
     * STYLEABLE_v4, yet each of those is a separate array object, and a change to one leaves the
     * others as they were.
     */
    public static final int[] STYLEABLE_b = {
            16842931};
    /**
     * Also a single entry, 16843071, at slot 0. The same value sits deeper inside longer arrays,
     * at slot 11 of STYLEABLE_C1 and slot 16 of STYLEABLE_D1, which shows again that a position
     * belongs to one array.
     */
    public static final int[] STYLEABLE_c = {
            16843071};
    /**
     * Length 0: every index, 0 included, throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs zero times. Any code reading a slot of it has to check the length first, unlike the
     * one-entry arrays around it, where slot 0 exists.
     */
    public static final int[] STYLEABLE_d = {};
    /**
     * Six entries, so the valid positions are 0 to 5. Its first two ids, 2130968696 and
     * 2130968703, also open STYLEABLE_a, and its slot-3 id, 2130969145, sits at slot 13 of
     * STYLEABLE_a.
     */
    public static final int[] STYLEABLE_e = {
            2130968696,
            2130968703,
            2130968853,
            2130969145,
            2130969690,
            2130969840};
    public static final int[] STYLEABLE_f = {
            2130969057,
            2130969192};
    /**
     * Within every array here the ids are strictly ascending, so no id repeats inside one array;
     * this one goes 16842994, 2130968762, 2130968763 and on to 2130969635. Adding an id at its
     * sorted place pushes each later entry up by one: an id placed between 2130968763 and
     * 2130969327 here would move 2130969327 from slot 3 to slot 4, and an index constant used to
     * reach it would then read a different id.
     */
    public static final int[] STYLEABLE_g = {
            16842994,
            2130968762,
            2130968763,
            2130969327,
            2130969328,
            2130969463,
            2130969621,
            2130969635};
    /**
     * STYLEABLE_h and STYLEABLE_s5 list the same six ids in the same order, but each initializer
     * creates its own array object. So h == s5 is false while java.util.Arrays.equals(h, s5) is
     * true, a write into one leaves the other untouched, and any position from 0 to 5 reads the
     * same id in both.
     */
    public static final int[] STYLEABLE_h = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533};
    public static final int[] STYLEABLE_i = {
            16842960,
            16843161};
    public static final int[] STYLEABLE_j = {
            16843161,
            16843849,
            16843850,
            16843851};
    public static final int[] STYLEABLE_k = {
            16842964,
            16843919,
            16844096,
            2130969026,
            2130969058,
            2130969317,
            2130969318,
            2130969674};
    public static final int[] STYLEABLE_l = {
            2130969668,
            2130969669,
            2130969671,
            2130969672};
    public static final int[] STYLEABLE_m = {
            2130969313,
            2130969314,
            2130969315};
    public static final int[] STYLEABLE_n = {
            16843033,
            2130969658,
            2130969825,
            2130969826};
    public static final int[] STYLEABLE_o = {
            16843074,
            2130969820,
            2130969821,
            2130969822};
    public static final int[] STYLEABLE_p = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667};
    /**
     * 22 entries, so positions 0 to 21. It opens with 16842804, which is also the first id of
     * STYLEABLE_p, STYLEABLE_q0, STYLEABLE_F3, STYLEABLE_D7 and STYLEABLE_I7.
     */
    public static final int[] STYLEABLE_q = {
            16842804,
            2130968689,
            2130968690,
            2130968691,
            2130968692,
            2130968693,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969030,
            2130969089,
            2130969121,
            2130969130,
            2130969237,
            2130969320,
            2130969741,
            2130969796};
    /**
     * The largest array, with 127 entries at positions 0 to 126, so every INDEX_ constant, the
     * highest being 66, points inside it. Many of its ids come in consecutive runs, so a slot can
     * be counted from the run start: 2130968579 to 2130968591 follow the two leading ids, and
     * 2130968585, the seventh of that run, is at slot 8.
     */
    public static final int[] STYLEABLE_r = {
            16842839,
            16842926,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968616,
            2130968663,
            2130968664,
            2130968665,
            2130968666,
            2130968688,
            2130968734,
            2130968755,
            2130968756,
            2130968757,
            2130968758,
            2130968759,
            2130968765,
            2130968766,
            2130968800,
            2130968810,
            2130968866,
            2130968867,
            2130968868,
            2130968870,
            2130968871,
            2130968872,
            2130968873,
            2130968890,
            2130968892,
            2130968904,
            2130968932,
            2130968983,
            2130968988,
            2130968989,
            2130968995,
            2130969000,
            2130969017,
            2130969018,
            2130969022,
            2130969023,
            2130969025,
            2130969161,
            2130969180,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969337,
            2130969497,
            2130969498,
            2130969499,
            2130969529,
            2130969531,
            2130969558,
            2130969560,
            2130969561,
            2130969562,
            2130969594,
            2130969599,
            2130969601,
            2130969602,
            2130969646,
            2130969647,
            2130969704,
            2130969764,
            2130969766,
            2130969767,
            2130969768,
            2130969770,
            2130969771,
            2130969772,
            2130969773,
            2130969784,
            2130969785,
            2130969842,
            2130969843,
            2130969845,
            2130969846,
            2130969895,
            2130969910,
            2130969911,
            2130969912,
            2130969913,
            2130969914,
            2130969915,
            2130969916,
            2130969917,
            2130969918,
            2130969919};
    public static final int[] STYLEABLE_s = {
            2130968697,
            2130968707,
            2130968708,
            2130968710,
            2130968711,
            2130968712,
            2130969163,
            2130969164,
            2130969408,
            2130969476,
            2130969893,
            2130969894};
    public static final int[] STYLEABLE_F = {
            16843065,
            2130969150,
            2130969187,
            2130969421,
            2130969613,
            2130969615,
            2130969855,
            2130969858,
            2130969860};
    public static final int[] STYLEABLE_O = {
            2130968705,
            2130969026,
            2130969075,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969153,
            2130969467,
            2130969490,
            2130969492,
            2130969493};
    public static final int[] STYLEABLE_P = {
            16843072,
            2130969203};
    public static final int[] STYLEABLE_S = {
            16843039,
            16843040,
            16843840,
            2130968705,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968727,
            2130968728,
            2130968729,
            2130969137,
            2130969364,
            2130969365,
            2130969366,
            2130969490,
            2130969492,
            2130969493,
            2130969496,
            2130969606,
            2130969609};
    public static final int[] STYLEABLE_o0 = {
            2130968670};
    public static final int[] STYLEABLE_p0 = {
            16843071,
            16843072,
            2130968776,
            2130968777,
            2130968778,
            2130968780,
            2130968781,
            2130968782,
            2130968923,
            2130968924,
            2130968926,
            2130968927,
            2130968929};
    /**
     * 42 entries, so positions 0 to 41. INDEX_e1 = 41, the highest digit-1 constant, is exactly
     * its last slot, and INDEX_Z0 = 35 also fits. It holds the pair 2130969606 and 2130969609 at
     * slots 37 and 38, while STYLEABLE_y3 holds the same pair at slots 0 and 1.
     */
    public static final int[] STYLEABLE_q0 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968803,
            2130968804,
            2130968808,
            2130968809,
            2130968811,
            2130968812,
            2130968813,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968826,
            2130968827,
            2130968828,
            2130968830,
            2130968846,
            2130968847,
            2130968848,
            2130968849,
            2130968850,
            2130968851,
            2130968852,
            2130969045,
            2130969151,
            2130969167,
            2130969172,
            2130969576,
            2130969606,
            2130969609,
            2130969617,
            2130969786,
            2130969801};
    public static final int[] STYLEABLE_f1 = {
            2130968802,
            2130968822,
            2130968823,
            2130968824,
            2130969603,
            2130969636,
            2130969638};
    public static final int[] STYLEABLE_n1 = {
            2130969188,
            2130969190,
            2130969191};
    public static final int[] STYLEABLE_r1 = {
            2130968842,
            2130968845};
    public static final int[] STYLEABLE_u1 = {
            2130968843,
            2130969396,
            2130969604};
    public static final int[] STYLEABLE_y1 = {
            2130968857,
            2130968858,
            2130968859,
            2130968930,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969066,
            2130969067,
            2130969074,
            2130969132,
            2130969411,
            2130969584,
            2130969586,
            2130969675,
            2130969827,
            2130969829,
            2130969830,
            2130969837,
            2130969841};
    public static final int[] STYLEABLE_z1 = {
            2130969251,
            2130969252};
    public static final int[] STYLEABLE_A1 = {
            16843173,
            16843551,
            16844359,
            2130968671,
            2130969233};
    public static final int[] STYLEABLE_B1 = {
            16843015,
            2130968760,
            2130968767,
            2130968768};
    /**
     * 124 entries, so positions 0 to 123. Its long run from 2130969253 to 2130969298 is largely
     * shared with STYLEABLE_D1, STYLEABLE_F1 and STYLEABLE_m2, but the run starts at a different
     * slot in each: 2130969253 is at slot 55 here, 57 in D1, 59 in F1 and 16 in m2. A position
     * worked out for this array is therefore 2 or 4 too small for D1 and F1 and 39 too large for
     * m2.
     */
    public static final int[] STYLEABLE_C1 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968676,
            2130968677,
            2130968716,
            2130968717,
            2130968718,
            2130968795,
            2130968912,
            2130968913,
            2130969004,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969141,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969311,
            2130969316,
            2130969457,
            2130969458,
            2130969505,
            2130969513,
            2130969522,
            2130969552,
            2130969553,
            2130969554,
            2130969863,
            2130969865,
            2130969867,
            2130969900};
    /**
     * 115 entries, so positions 0 to 114. It differs from STYLEABLE_C1 by ids it adds, such as
     * 16842965 to 16842969 and 2130968834 to 2130968838, and by ids it lacks, such as 16842960, so
     * the offset between matching slots changes at several points, not just one. Near its end it
     * holds 2130969312, which C1 does not contain.
     */
    public static final int[] STYLEABLE_D1 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968716,
            2130968717,
            2130968718,
            2130968795,
            2130968834,
            2130968835,
            2130968836,
            2130968837,
            2130968838,
            2130968909,
            2130968912,
            2130968913,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969141,
            2130969245,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969311,
            2130969312,
            2130969316};
    public static final int[] STYLEABLE_E1 = {
            2130968915,
            2130969518};
    /**
     * 122 entries, so positions 0 to 121. Compared with STYLEABLE_C1 it adds 16843189, 16843190,
     * 2130968908 and 2130968981 before the shared run and lacks 2130969271 and 2130969294 inside
     * it. The offset between the two arrays is therefore 4 at the run start and shrinks each time
     * a missing id is passed: 2130969270 is at slot 72 in C1 and 76 here, while 2130969272 is at
     * slot 74 in C1 and 77 here.
     */
    public static final int[] STYLEABLE_F1 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968676,
            2130968677,
            2130968716,
            2130968717,
            2130968718,
            2130968795,
            2130968908,
            2130968912,
            2130968913,
            2130968981,
            2130969004,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969141,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969311,
            2130969316,
            2130969457,
            2130969458,
            2130969505,
            2130969513,
            2130969522,
            2130969554,
            2130969865,
            2130969867};
    public static final int[] STYLEABLE_G1 = {
            2130969232,
            2130969673};
    public static final int[] STYLEABLE_H1 = {
            16842931,
            2130969248,
            2130969249,
            2130969250,
            2130969299,
            2130969309,
            2130969310};
    public static final int[] STYLEABLE_I1 = {
            2130968686,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130968963,
            2130968964,
            2130968965,
            2130969417};
    public static final int[] STYLEABLE_J1 = {
            2130968684,
            2130968685,
            2130968713,
            2130968865,
            2130969009,
            2130969136,
            2130969645,
            2130969808};
    /**
     * A single entry, 2130969026, so only a constant equal to 0 reads it; zero-valued constants
     * are common (INDEX_Q, INDEX_T, INDEX_C3 and others), while any non-zero one throws here.
     */
    public static final int[] STYLEABLE_K1 = {
            2130969026};
    public static final int[] STYLEABLE_L1 = {
            2130968856,
            2130969026,
            2130969068,
            2130969151,
            2130969617,
            2130969631};
    public static final int[] STYLEABLE_M1 = {
            2130968719,
            2130968720};
    public static final int[] STYLEABLE_P1 = {
            16842766,
            2130968705,
            2130968706,
            2130968733,
            2130969026,
            2130969045,
            2130969080,
            2130969081,
            2130969151,
            2130969165,
            2130969410,
            2130969548,
            2130969576,
            2130969606,
            2130969609,
            2130969617,
            2130969886};
    /**
     * One entry, 2130968719, the same id as slot 0 of the two-entry STYLEABLE_M1. Slot 0 reads the
     * same id in both arrays, but slot 1 exists only in M1.
     */
    public static final int[] STYLEABLE_Q1 = {
            2130968719};
    public static final int[] STYLEABLE_S1 = {
            2130969220,
            2130969321};
    public static final int[] STYLEABLE_V1 = {
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969128};
    public static final int[] STYLEABLE_W1 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969120,
            2130969129,
            2130969130,
            2130969131,
            2130969872};
    public static final int[] STYLEABLE_X1 = {
            16843017,
            16843264,
            2130969133};
    public static final int[] STYLEABLE_b2 = {
            16842755,
            16842960,
            16842961};
    /**
     * STYLEABLE_b2 without its middle id, 16842960: slot 0 holds 16842755 in both arrays, but
     * 16842961 moves from slot 2 in b2 to slot 1 here, and slot 2 does not exist in this array.
     */
    public static final int[] STYLEABLE_c2 = {
            16842755,
            16842961};
    public static final int[] STYLEABLE_d2 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051};
    public static final int[] STYLEABLE_e2 = {
            16843173,
            16844052};
    public static final int[] STYLEABLE_f2 = {
            2130968673,
            2130968730,
            2130968753,
            2130968931,
            2130968952,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969488,
            2130969578,
            2130969579,
            2130969581,
            2130969902};
    public static final int[] STYLEABLE_g2 = {
            2130969364,
            2130969365,
            2130969366,
            2130969490,
            2130969492,
            2130969493,
            2130969496};
    public static final int[] STYLEABLE_h2 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968955,
            2130969135,
            2130969457,
            2130969459,
            2130969863,
            2130969865,
            2130969867};
    /**
     * 21 entries. STYLEABLE_k2 matches it slot for slot from 0 to 15 and then diverges: k2 goes on
     * with 2130969903 to 2130969907, while this array goes on with 2130969904 to 2130969908. Both
     * have 21 entries, so a length check cannot tell them apart, yet 2130969904 sits at slot 16
     * here and slot 17 in k2.
     */
    public static final int[] STYLEABLE_i2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968955,
            2130969135,
            2130969457,
            2130969459,
            2130969865,
            2130969867,
            2130969904,
            2130969905,
            2130969906,
            2130969907,
            2130969908};
    public static final int[] STYLEABLE_j2 = {
            2130968955,
            2130969004,
            2130969135,
            2130969230,
            2130969459,
            2130969505,
            2130969507,
            2130969508,
            2130969509,
            2130969510,
            2130969639,
            2130969865};
    public static final int[] STYLEABLE_k2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968955,
            2130969135,
            2130969457,
            2130969459,
            2130969865,
            2130969867,
            2130969903,
            2130969904,
            2130969905,
            2130969906,
            2130969907};
    public static final int[] STYLEABLE_l2 = {
            2130969135,
            2130969459,
            2130969460,
            2130969461,
            2130969478,
            2130969480,
            2130969481,
            2130969869,
            2130969870,
            2130969871,
            2130969897,
            2130969898,
            2130969899};
    /**
     * 76 entries, so positions 0 to 75, enough for every INDEX_ constant up to 66. Its copy of the
     * run that starts at 2130969253 (slot 16) lacks 2130969287, so 2130969286 is at slot 49 and
     * the next entry, 2130969288, at slot 50.
     */
    public static final int[] STYLEABLE_m2 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968716,
            2130968717,
            2130968718,
            2130968795,
            2130968912,
            2130968913,
            2130969141,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969311,
            2130969316,
            2130969409,
            2130969413,
            2130969420,
            2130969424};
    public static final int[] STYLEABLE_n2 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968993,
            2130968998,
            2130969414,
            2130969616};
    public static final int[] STYLEABLE_o2 = {
            16842931,
            16842996,
            16842997,
            16843137};
    public static final int[] STYLEABLE_p2 = {
            2130969185,
            2130969189};
    public static final int[] STYLEABLE_q2 = {
            16843436,
            16843437};
    public static final int[] STYLEABLE_r2 = {
            2130968698,
            2130968699,
            2130968700,
            2130968701};
    public static final int[] STYLEABLE_s2 = {
            2130969368,
            2130969369,
            2130969370,
            2130969371,
            2130969372,
            2130969373};
    public static final int[] STYLEABLE_t2 = {
            16843296,
            2130969633,
            2130969634};
    public static final int[] STYLEABLE_x2 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968705,
            2130968706,
            2130968940,
            2130969026,
            2130969166,
            2130969168,
            2130969169,
            2130969170,
            2130969173,
            2130969174,
            2130969576,
            2130969606,
            2130969609,
            2130969678,
            2130969679};
    public static final int[] STYLEABLE_R2 = {
            2130968801,
            2130969603,
            2130969638};
    public static final int[] STYLEABLE_V2 = {
            16843277,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130969474,
            2130969559,
            2130969923,
            2130969924,
            2130969925};
    public static final int[] STYLEABLE_e3 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969201,
            2130969213,
            2130969214,
            2130969221,
            2130969222,
            2130969226};
    public static final int[] STYLEABLE_p3 = {
            16843237,
            2130968779,
            2130968803,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130969576,
            2130969606,
            2130969609,
            2130969670,
            2130969678,
            2130969679};
    public static final int[] STYLEABLE_q3 = {
            2130968767,
            2130968794,
            2130969887};
    public static final int[] STYLEABLE_u3 = {
            2130968994,
            2130968996,
            2130968997,
            2130968999,
            2130969238};
    public static final int[] STYLEABLE_v3 = {
            2130968767,
            2130969887};
    /**
     * Two entries, 2130969606 at slot 0 and 2130969609 at slot 1. The same two ids appear side by
     * side in many longer arrays, for example at slots 37 and 38 of STYLEABLE_q0, slots 20 and 21
     * of STYLEABLE_S, and slots 57 and 58 of STYLEABLE_p6.
     */
    public static final int[] STYLEABLE_y3 = {
            2130969606,
            2130969609};
    public static final int[] STYLEABLE_B3 = {
            16843958,
            16844159,
            2130969320};
    /**
     * This array and STYLEABLE_B3 differ only in their first id, 16842804 here and 16843958 there,
     * and both hold 16844159 and 2130969320 at slots 1 and 2. Slots 1 and 2 therefore read the
     * same id in either array, but slot 0 does not.
     */
    public static final int[] STYLEABLE_F3 = {
            16842804,
            16844159,
            2130969320};
    public static final int[] STYLEABLE_J3 = {
            2130968844,
            2130969231};
    public static final int[] STYLEABLE_K3 = {
            2130969340,
            2130969342,
            2130969467,
            2130969687,
            2130969828};
    public static final int[] STYLEABLE_Q3 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232};
    public static final int[] STYLEABLE_R3 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968592,
            2130968612,
            2130968614,
            2130968672,
            2130968916,
            2130969173,
            2130969174,
            2130969477,
            2130969614,
            2130969848};
    public static final int[] STYLEABLE_S3 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969547,
            2130969680};
    public static final int[] STYLEABLE_T3 = {
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430};
    public static final int[] STYLEABLE_U3 = {
            2130968676,
            2130968677,
            2130969004,
            2130969456,
            2130969458,
            2130969505,
            2130969552,
            2130969553,
            2130969554,
            2130969865};
    public static final int[] STYLEABLE_V3 = {
            2130969479,
            2130969482};
    public static final int[] STYLEABLE_W3 = {
            2130968681,
            2130968954,
            2130969245,
            2130969431,
            2130969457,
            2130969618};
    public static final int[] STYLEABLE_X3 = {
            2130968972,
            2130969246};
    public static final int[] STYLEABLE_Y3 = {
            2130969738,
            2130969739,
            2130969740};
    public static final int[] STYLEABLE_Z3 = {
            16843093,
            16843097,
            16843173,
            2130969363,
            2130969606};
    public static final int[] STYLEABLE_f4 = {
            2130968705,
            2130969026,
            2130969199,
            2130969200,
            2130969205,
            2130969206,
            2130969210,
            2130969211,
            2130969212,
            2130969224,
            2130969225,
            2130969226,
            2130969236,
            2130969415};
    public static final int[] STYLEABLE_u4 = {
            2130969144,
            2130969208,
            2130969416,
            2130969490,
            2130969496};
    /**
     * 35 entries, so positions 0 to 34; it is the longest array here with fewer than 36 entries.
     * INDEX_Z0 and INDEX_Z6, both 35, sit exactly one slot past its end, and every constant from
     * 36 upward is out of range as well, while INDEX_Y0 = 34 reaches its last id, 2130969849.
     */
    public static final int[] STYLEABLE_v4 = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968736,
            2130968996,
            2130968997,
            2130969015,
            2130969026,
            2130969144,
            2130969200,
            2130969202,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969223,
            2130969226,
            2130969227,
            2130969415,
            2130969606,
            2130969609,
            2130969681,
            2130969682,
            2130969683,
            2130969684,
            2130969849};
    public static final int[] STYLEABLE_w4 = {
            2130968841,
            2130969736};
    public static final int[] STYLEABLE_x4 = {
            2130968687,
            2130969001,
            2130969002,
            2130969003,
            2130969319,
            2130969405,
            2130969412,
            2130969462,
            2130969472,
            2130969484,
            2130969577,
            2130969653,
            2130969654,
            2130969655,
            2130969656,
            2130969657,
            2130969850,
            2130969851,
            2130969852};
    public static final int[] STYLEABLE_y4 = {
            16843126,
            16843465,
            2130969487};
    public static final int[] STYLEABLE_z4 = {
            2130969667};
    public static final int[] STYLEABLE_A4 = {
            16842972,
            16843551,
            2130969287,
            2130969457,
            2130969900};
    public static final int[] STYLEABLE_B4 = {
            2130969396};
    public static final int[] STYLEABLE_D4 = {
            2130969422,
            2130969892};
    public static final int[] STYLEABLE_E4 = {
            2130969489,
            2130969495};
    public static final int[] STYLEABLE_F4 = {
            16842948,
            16842987,
            16842993,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969247,
            2130969575,
            2130969644,
            2130969659};
    public static final int[] STYLEABLE_G4 = {
            2130969194};
    public static final int[] STYLEABLE_H4 = {
            2130968726};
    public static final int[] STYLEABLE_J4 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968846,
            2130968907,
            2130968974,
            2130969138,
            2130969175,
            2130969244,
            2130969555,
            2130969556,
            2130969592,
            2130969593,
            2130969685,
            2130969694,
            2130969901};
    public static final int[] STYLEABLE_K4 = {
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968941,
            2130968942,
            2130968943,
            2130968944,
            2130968945};
    public static final int[] STYLEABLE_V4 = {
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130969606,
            2130969609,
            2130969678,
            2130969679};
    public static final int[] STYLEABLE_f5 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969142,
            2130969143,
            2130969234,
            2130969235,
            2130969809,
            2130969810,
            2130969811,
            2130969812,
            2130969813,
            2130969817,
            2130969818,
            2130969819,
            2130969823,
            2130969855,
            2130969856,
            2130969857,
            2130969859};
    public static final int[] STYLEABLE_g5 = {
            2130969641,
            2130969642,
            2130969643};
    public static final int[] STYLEABLE_h5 = {
            16843039,
            2130968613,
            2130968678,
            2130968702,
            2130968705,
            2130968706,
            2130969026,
            2130969406};
    public static final int[] STYLEABLE_q5 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969530};
    public static final int[] STYLEABLE_r5 = {
            16842960,
            2130968914};
    public static final int[] STYLEABLE_s5 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533};
    public static final int[] STYLEABLE_t5 = {
            16843161};
    public static final int[] STYLEABLE_u5 = {
            2130968975};
    public static final int[] STYLEABLE_v5 = {
            16843044,
            16843045,
            16843074,
            2130969620,
            2130969652,
            2130969700,
            2130969701,
            2130969705,
            2130969814,
            2130969815,
            2130969816,
            2130969854,
            2130969861,
            2130969862};
    /**
     * One entry, 2130969887, which is also the last id of STYLEABLE_v3, at slot 1, and of
     * STYLEABLE_q3, at slot 2.
     */
    public static final int[] STYLEABLE_w5 = {
            2130969887};
    public static final int[] STYLEABLE_x5 = {
            16842754,
            16842994,
            16843087};
    /**
     * 26 entries, so positions 0 to 25, rising from 2130969708 but without 2130969730 and
     * 2130969732; INDEX_Y5 = 25, the top of the uppercase digit-5 run, is its last slot. Because
     * of those two gaps, past slot 21 a slot is no longer the id's distance from 2130969708:
     * 2130969733 is 25 above the start but sits at slot 23.
     */
    public static final int[] STYLEABLE_y5 = {
            2130969708,
            2130969709,
            2130969710,
            2130969711,
            2130969712,
            2130969713,
            2130969714,
            2130969715,
            2130969716,
            2130969717,
            2130969718,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729,
            2130969731,
            2130969733,
            2130969734,
            2130969735};
    /**
     * 16 entries, so positions 0 to 15. Its last four ids, 2130969121, 2130969130, 2130969741 and
     * 2130969796, also appear in STYLEABLE_q, but at slots 16, 17, 20 and 21 there instead of 12
     * to 15 here.
     */
    public static final int[] STYLEABLE_Z5 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969121,
            2130969130,
            2130969741,
            2130969796};
    public static final int[] STYLEABLE_n6 = {
            2130969791};
    /**
     * 67 entries, so positions 0 to 66, the shortest array here that can take INDEX_C7 = 66, the
     * largest constant, which reads its last id, 2130969693. After the first seven ids it is made
     * of short consecutive runs, such as 2130968742 to 2130968752 at slots 7 to 17.
     */
    public static final int[] STYLEABLE_p6 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968742,
            2130968743,
            2130968744,
            2130968745,
            2130968746,
            2130968747,
            2130968748,
            2130968749,
            2130968750,
            2130968751,
            2130968752,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130968950,
            2130968951,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969049,
            2130969050,
            2130969051,
            2130969052,
            2130969053,
            2130969054,
            2130969055,
            2130969059,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969156,
            2130969157,
            2130969159,
            2130969160,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969515,
            2130969516,
            2130969517,
            2130969544,
            2130969545,
            2130969546,
            2130969606,
            2130969609,
            2130969662,
            2130969663,
            2130969664,
            2130969665,
            2130969666,
            2130969691,
            2130969692,
            2130969693};
    public static final int[] STYLEABLE_D7 = {
            16842804,
            2130969043,
            2130969044};
    /**
     * 30 entries, so positions 0 to 29. Six of its ids, 2130968917 to 2130968922, also sit in
     * STYLEABLE_a, at slots 5 to 10 here and slots 3 to 8 there.
     */
    public static final int[] STYLEABLE_H7 = {
            16842927,
            16843072,
            2130968761,
            2130968854,
            2130968855,
            2130968917,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130969339,
            2130969341,
            2130969407,
            2130969415,
            2130969465,
            2130969466,
            2130969530,
            2130969686,
            2130969688,
            2130969689,
            2130969827,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130969835,
            2130969836,
            2130969838,
            2130969839};
    public static final int[] STYLEABLE_I7 = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968705};
    public static final int[] STYLEABLE_J7 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969863};
    public static final int[] STYLEABLE_K7 = {
            16842960,
            2130968694,
            2130968910,
            2130968911,
            2130969020,
            2130969246,
            2130969451,
            2130969505,
            2130969660,
            2130969864,
            2130969866};
    public static final int[] STYLEABLE_L7 = {
            2130968914,
            2130969568,
            2130969569,
            2130969570,
            2130969571};
    public static final int[] STYLEABLE_M7 = {
            16842752,
            16842970,
            2130969491,
            2130969494,
            2130969806};
    public static final int[] STYLEABLE_N7 = {
            16842964,
            2130968705,
            2130968706};
    public static final int[] STYLEABLE_O7 = {
            16842948};
    /**
     * The last array, with three entries at positions 0 to 2. Its first id, 16842960, sits at slot
     * 0 of STYLEABLE_i, STYLEABLE_r5 and STYLEABLE_K7, at slot 1 of STYLEABLE_b2, STYLEABLE_C1 and
     * STYLEABLE_Q3, and at slot 2 of STYLEABLE_R3.
     */
    public static final int[] STYLEABLE_P7 = {
            16842960,
            16842994,
            16842995};
}
