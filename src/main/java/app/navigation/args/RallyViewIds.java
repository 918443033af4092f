/*
 * Holds int view-id constants: 112 numbered ids, then readable aliases that each point at one
 * numbered id. Every field is static final with a constant initializer, so readers inline the
 * value at compile time and must be recompiled after any change. The numbered ids are declared in
 * interleaved pairs and triples rather than in value order. Sorted by value they run 053 to 078,
 * 001 to 026, 079 to 104, 027 to 052, then 105 to 112. All 112 values are distinct.
 */
package app.navigation.args;

public abstract class RallyViewIds {

    /**
     * This block pairs each id from 001 to 026 with the id 26 higher in number, for example 001
     * with 027. By value, though, the 027 to 052 run sits well above 001 to 026: 2131362177 here
     * against 2131362920 just below.
     */
    public static final int rallyViewId001 = 2131362177;

    public static final int rallyViewId027 = 2131362920;

    public static final int rallyViewId002 = 2131362178;

    public static final int rallyViewId028 = 2131362921;

    public static final int rallyViewId003 = 2131362217;

    public static final int rallyViewId029 = 2131362922;

    public static final int rallyViewId004 = 2131362242;

    public static final int rallyViewId030 = 2131362924;

    public static final int rallyViewId005 = 2131362243;

    public static final int rallyViewId031 = 2131362925;

    public static final int rallyViewId006 = 2131362244;

    public static final int rallyViewId032 = 2131362926;

    public static final int rallyViewId007 = 2131362295;

    public static final int rallyViewId033 = 2131362927;

    public static final int rallyViewId008 = 2131362300;

    public static final int rallyViewId034 = 2131362972;

    public static final int rallyViewId009 = 2131362305;

    public static final int rallyViewId035 = 2131362973;

    public static final int rallyViewId010 = 2131362328;

    public static final int rallyViewId036 = 2131362975;

    public static final int rallyViewId011 = 2131362334;

    public static final int rallyViewId037 = 2131362976;

    public static final int rallyViewId012 = 2131362340;

    public static final int rallyViewId038 = 2131362978;

    public static final int rallyViewId013 = 2131362517;

    public static final int rallyViewId039 = 2131362979;

    public static final int rallyViewId014 = 2131362518;

    public static final int rallyViewId040 = 2131362980;

    public static final int rallyViewId015 = 2131362519;

    public static final int rallyViewId041 = 2131362983;

    public static final int rallyViewId016 = 2131362520;

    public static final int rallyViewId042 = 2131362985;

    public static final int rallyViewId017 = 2131362521;

    public static final int rallyViewId043 = 2131362988;

    public static final int rallyViewId018 = 2131362522;

    public static final int rallyViewId044 = 2131363020;

    public static final int rallyViewId019 = 2131362523;

    public static final int rallyViewId045 = 2131363150;

    public static final int rallyViewId020 = 2131362524;

    public static final int rallyViewId046 = 2131363155;

    public static final int rallyViewId021 = 2131362525;

    public static final int rallyViewId047 = 2131363156;

    public static final int rallyViewId022 = 2131362530;

    public static final int rallyViewId048 = 2131363163;

    public static final int rallyViewId023 = 2131362531;

    public static final int rallyViewId049 = 2131363164;

    public static final int rallyViewId024 = 2131362532;

    public static final int rallyViewId050 = 2131363169;

    public static final int rallyViewId025 = 2131362533;

    public static final int rallyViewId051 = 2131363173;

    public static final int rallyViewId026 = 2131362537;

    public static final int rallyViewId052 = 2131363174;

    /**
     * This block declares triples such as 053, 079 and 105 until 060, 086 and 112, then pairs from
     * 061 with 087 through 078 with 104. The 053 family holds the smallest values in the class,
     * starting at 2131361807.
     */
    public static final int rallyViewId053 = 2131361807;

    public static final int rallyViewId079 = 2131362539;

    public static final int rallyViewId105 = 2131363175;

    public static final int rallyViewId054 = 2131361908;

    public static final int rallyViewId080 = 2131362542;

    public static final int rallyViewId106 = 2131363176;

    public static final int rallyViewId055 = 2131362033;

    public static final int rallyViewId081 = 2131362543;

    public static final int rallyViewId107 = 2131363177;

    public static final int rallyViewId056 = 2131362053;

    public static final int rallyViewId082 = 2131362565;

    public static final int rallyViewId108 = 2131363200;

    public static final int rallyViewId057 = 2131362054;

    public static final int rallyViewId083 = 2131362568;

    public static final int rallyViewId109 = 2131363253;

    public static final int rallyViewId058 = 2131362100;

    public static final int rallyViewId084 = 2131362569;

    public static final int rallyViewId110 = 2131363255;

    public static final int rallyViewId059 = 2131362105;

    public static final int rallyViewId085 = 2131362570;

    public static final int rallyViewId111 = 2131363257;

    public static final int rallyViewId060 = 2131362107;

    public static final int rallyViewId086 = 2131362574;

    public static final int rallyViewId112 = 2131363315;

    public static final int rallyViewId061 = 2131362110;

    public static final int rallyViewId087 = 2131362609;

    public static final int rallyViewId062 = 2131362111;

    public static final int rallyViewId088 = 2131362634;

    public static final int rallyViewId063 = 2131362112;

    public static final int rallyViewId089 = 2131362673;

    public static final int rallyViewId064 = 2131362130;

    public static final int rallyViewId090 = 2131362674;

    public static final int rallyViewId065 = 2131362147;

    public static final int rallyViewId091 = 2131362675;

    public static final int rallyViewId066 = 2131362148;

    public static final int rallyViewId092 = 2131362677;

    public static final int rallyViewId067 = 2131362149;

    public static final int rallyViewId093 = 2131362678;

    public static final int rallyViewId068 = 2131362150;

    public static final int rallyViewId094 = 2131362679;

    public static final int rallyViewId069 = 2131362151;

    public static final int rallyViewId095 = 2131362680;

    public static final int rallyViewId070 = 2131362152;

    public static final int rallyViewId096 = 2131362681;

    public static final int rallyViewId071 = 2131362153;

    public static final int rallyViewId097 = 2131362682;

    public static final int rallyViewId072 = 2131362154;

    public static final int rallyViewId098 = 2131362758;

    public static final int rallyViewId073 = 2131362155;

    public static final int rallyViewId099 = 2131362770;

    public static final int rallyViewId074 = 2131362156;

    public static final int rallyViewId100 = 2131362855;

    public static final int rallyViewId075 = 2131362160;

    public static final int rallyViewId101 = 2131362861;

    public static final int rallyViewId076 = 2131362161;

    public static final int rallyViewId102 = 2131362916;

    public static final int rallyViewId077 = 2131362162;

    public static final int rallyViewId103 = 2131362917;

    public static final int rallyViewId078 = 2131362163;

    /**
     * Every alias below refers only to numbered ids declared above it. Moving an alias above its
     * target would be an illegal forward reference by simple name, so new numbered ids belong in
     * this block.
     */
    public static final int rallyViewId104 = 2131362919;

    /*
     * The view names the app.databinding4 bindings read. Each is one of the numbered ids above:
     * taking the bindings in file-name order and each one's views in map order, every new name
     * gets the next numbered id in ascending value (rallyViewId098, the detail screen's nav host,
     * is skipped). res/values/public_rally.xml pins R.id.<snake_case name> to the same value.
     */
    public static final int divider = rallyViewId053;
    /**
     * Alias values rise in declaration order. iconImage is 2131361908, the next sorted value after
     * divider's 2131361807, and this run continues through the 053 family to loadingView at
     * 2131362163.
     */
    public static final int iconImage = rallyViewId054;
    public static final int badgeImage = rallyViewId055;
    public static final int subtitleText = rallyViewId056;
    public static final int distanceText = rallyViewId057;
    public static final int timeText = rallyViewId058;
    public static final int durationText = rallyViewId059;
    public static final int titleText = rallyViewId060;
    public static final int eventTimeText = rallyViewId061;
    public static final int bottomBarrier = rallyViewId062;
    public static final int actionText = rallyViewId063;
    public static final int footerGroup = rallyViewId064;
    public static final int valueText = rallyViewId065;
    public static final int unitText = rallyViewId066;
    public static final int noteText = rallyViewId067;
    public static final int detailGroup = rallyViewId068;
    public static final int footerText = rallyViewId069;
    public static final int gapSpace = rallyViewId070;
    public static final int topBarrier = rallyViewId071;
    public static final int fitnessStatusText = rallyViewId072;
    public static final int fitnessIcon = rallyViewId073;
    public static final int fitnessSubtitleText = rallyViewId074;
    public static final int fitnessValueText = rallyViewId075;
    public static final int fitnessTitleText = rallyViewId076;
    public static final int listView = rallyViewId077;
    public static final int loadingView = rallyViewId078;
    /**
     * After loadingView's 2131362163, the next larger value is rallyViewId001 at 2131362177. The
     * aliases therefore switch to the 001 family and follow it to itemIcon, at rallyViewId026 =
     * 2131362537.
     */
    public static final int headerTitleText = rallyViewId001;
    public static final int headerIcon = rallyViewId002;
    public static final int headerGroup = rallyViewId003;
    public static final int listContainer = rallyViewId004;
    public static final int mileDivider = rallyViewId005;
    public static final int mileSubtitleText = rallyViewId006;
    public static final int mileValueText = rallyViewId007;
    public static final int mileSeparator = rallyViewId008;
    public static final int mileIcon = rallyViewId009;
    public static final int mileTitleText = rallyViewId010;
    public static final int mileStatusText = rallyViewId011;
    public static final int itemStartGuide = rallyViewId012;
    /**
     * Values only need to increase, not be consecutive: itemStartGuide is 2131362340 and
     * itemEndGuide jumps to 2131362517.
     */
    public static final int itemEndGuide = rallyViewId013;
    public static final int itemSubtitleText = rallyViewId014;
    public static final int itemTitleText = rallyViewId015;
    public static final int itemValueText = rallyViewId016;
    public static final int itemCaptionText = rallyViewId017;
    public static final int itemBadgeText = rallyViewId018;
    public static final int itemExtraText = rallyViewId019;
    public static final int itemLabelText = rallyViewId020;
    public static final int itemFooterText = rallyViewId021;
    public static final int itemPaceText = rallyViewId022;
    public static final int itemTimeText = rallyViewId023;
    public static final int itemDistanceText = rallyViewId024;
    public static final int itemGroup = rallyViewId025;
    public static final int itemIcon = rallyViewId026;
    /**
     * The next value above itemIcon's 2131362537 is rallyViewId079 at 2131362539, so the aliases
     * move to the 079 family here.
     */
    public static final int itemNoteText = rallyViewId079;
    public static final int homeGuideline = rallyViewId080;
    public static final int homeTopImage = rallyViewId081;
    public static final int homeBottomImage = rallyViewId082;
    public static final int homeBottomDivider = rallyViewId083;
    public static final int homeTopDivider = rallyViewId084;
    public static final int homeSubList = rallyViewId085;
    public static final int homeMainList = rallyViewId086;
    public static final int homeContentLayout = rallyViewId087;
    public static final int homeCardList = rallyViewId088;
    public static final int homeHeaderLayout = rallyViewId089;
    public static final int homeCardLayout = rallyViewId090;
    public static final int homeCardDivider = rallyViewId091;
    public static final int homeFooterLayout = rallyViewId092;
    public static final int homeFooterStartDivider = rallyViewId093;
    public static final int homeFooterEndDivider = rallyViewId094;
    public static final int homeIndicator = rallyViewId095;
    public static final int summaryTitleText = rallyViewId096;
    public static final int summaryImage = rallyViewId097;
    /**
     * summaryImage ends at 2131362682. The next value, 2131362758, belongs to rallyViewId098, so
     * this alias takes rallyViewId099 at 2131362770.
     */
    public static final int summarySubtitleText = rallyViewId099;
    public static final int summaryTextBarrier = rallyViewId100;
    public static final int summaryLabelText = rallyViewId101;
    public static final int summaryDetailGroup = rallyViewId102;
    public static final int summaryValueText = rallyViewId103;
    public static final int summaryCaptionText = rallyViewId104;
    /**
     * rallyViewId104 at 2131362919 is followed directly by rallyViewId027 at 2131362920, so the
     * aliases now switch to the 027 family.
     */
    public static final int summarySpace = rallyViewId027;
    public static final int summaryBottomBarrier = rallyViewId028;
    public static final int summaryNoteText = rallyViewId029;
    public static final int itemList = rallyViewId030;
    public static final int cardRootLayout = rallyViewId031;
    public static final int cardThumbnailImage = rallyViewId032;
    public static final int cardProgressIndicator = rallyViewId033;
    public static final int cardPhotoImage = rallyViewId034;
    public static final int cardSubtitleText = rallyViewId035;
    public static final int cardSpacer = rallyViewId036;
    public static final int cardContentLayout = rallyViewId037;
    public static final int cardTitleText = rallyViewId038;
    public static final int cardAvatarImage = rallyViewId039;
    public static final int cardIconImage = rallyViewId040;
    public static final int cardBottomSpacer = rallyViewId041;
    public static final int statusIcon = rallyViewId042;
    public static final int statusSubtitleText = rallyViewId043;
    public static final int statusTitleText = rallyViewId044;
    public static final int thumbnailContainerLayout = rallyViewId045;
    public static final int thumbnailTrailingIcon = rallyViewId046;
    public static final int thumbnailLabelText = rallyViewId047;
    public static final int thumbnailCenterIcon = rallyViewId048;
    public static final int thumbnailLeftIcon = rallyViewId049;
    public static final int thumbnailRightIcon = rallyViewId050;
    /**
     * The 102 aliases each use a different numbered id, so no two of them share a value. The ids
     * with no alias here are 052, 098 and 105 to 112.
     */
    public static final int titleRowLabelText = rallyViewId051;
}
