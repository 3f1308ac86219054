/*
 * Holds int position constants and int[] tables of attribute ids, all public static final, with no
 * methods and no instance state. An index constant is a slot number in a table. Nothing here links
 * a constant to a particular table or checks that it fits that table's length. Every non-empty
 * table lists its ids in strictly ascending order, and each slot stays meaningful only while a
 * table's order and length stay unchanged. The tables are shared objects: final fixes each field's
 * reference, not the elements inside the array.
 */
package unnamed;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public final class StyleableIds {

    /**
     * Each index constant is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the value into every class that reads it when that class is
     * compiled. After a number here changes, each using class must be recompiled, or it keeps the
     * old value.
     */
    public final static int indexAttrLayoutGravity = 31;
    /**
     * Many constants share the value 0, among them indexAttrWidthPercent, indexAttrIconSize and
     * indexAttrAlpha, and other small values repeat the same way. A value alone never identifies
     * one name, so trace uses by name, not by number.
     */
    public final static int indexAttrLayoutMarginStart = 0;
    public final static int indexAttrPaddingEnd = 8;
    public final static int indexAttrMaxWidth = 14;
    /**
     * 48 is among the largest values here. Of the tables below, only styleableAttrSetAB (125 ids)
     * and styleableAttrSetD4 (62 ids) have a slot 48; every other table ends before it.
     */
    public final static int indexAttrMinHeight = 48;
    public final static int indexAttrTextAppearance = 32;
    public final static int indexAttrTextColor = 1;
    public final static int indexAttrTintMode = 9;
    public final static int indexAttrTitleMargin = 49;
    public final static int indexAttrTooltipText = 33;
    public final static int indexAttrTrackTint = 2;
    public final static int indexAttrWidthPercent = 0;
    public final static int indexAttrWindowMinWidth = 50;
    public final static int indexAttrDividerPadding = 34;
    public final static int indexAttrElevationRef = 0;
    public final static int indexAttrFontStyle = 51;
    public final static int indexAttrGapStart = 35;
    public final static int indexAttrHandleColor = 1;
    public final static int indexAttrIconSize = 0;
    public final static int indexAttrInsetEnd = 54;
    public final static int indexAttrItemPadding = 36;
    public final static int indexAttrKeyline = 2;
    public final static int indexAttrLabelStyle = 0;
    public final static int indexAttrLineHeight = 1;
    public final static int indexAttrListDivider = 55;
    public final static int indexAttrAlpha = 0;
    public final static int indexAttrMenuGravity = 38;
    public final static int indexAttrNavigationIcon = 3;
    public final static int indexAttrPopupTheme = 2;
    public final static int indexAttrRadius = 56;
    public final static int indexAttrBackground = 1;
    public final static int indexAttrSearchIcon = 39;
    public final static int indexAttrSpinBars = 4;
    public final static int indexAttrSplitTrack = 0;
    public final static int indexAttrStartColor = 3;
    public final static int indexAttrTextSize = 57;
    public final static int indexAttrBorder = 2;
    public final static int indexAttrSubtitleStyle = 40;
    public final static int indexAttrTickMark = 8;
    public final static int indexAttrTitleMarginTop = 4;
    public final static int indexAttrToolbarStyle = 58;
    public final static int indexAttrCardRadius = 3;
    public final static int indexAttrThumbTint = 9;
    public final static int indexAttrTrackWidth = 5;
    public final static int indexAttrVerticalGap = 59;
    public final static int indexAttrCheckable = 4;
    public final static int indexAttrPanelHeight = 0;
    public final static int indexAttrShapeType = 0;
    public final static int indexAttrSwitchMinWidth = 6;
    /**
     * Slot 60 needs a table of at least 61 ids. styleableAttrSetD4 has 62, so 60 is its
     * second-to-last slot, and styleableAttrSetAB also reaches it.
     */
    public final static int indexAttrWindowMaxHeight = 60;
    public final static int indexAttrColorAccent = 5;
    public final static int indexAttrPressedState = 1;
    public final static int indexAttrStrokeColor = 0;
    public final static int indexAttrStrokeWidth = 1;
    public final static int indexAttrTitleTextColor = 7;
    /**
     * 61 is the largest index in the class. In styleableAttrSetD4 (length 62) slot 61 is the last
     * id, and styleableAttrSetAB is the only other table that long. Appending an id to the end of
     * either table moves no existing slot. Inserting an id earlier shifts the id that every higher
     * slot reads.
     */
    public final static int indexAttrWindowMinHeight = 61;
    public final static int indexAttrColorPrimary = 6;
    public final static int indexAttrFabSize = 2;
    public final static int indexAttrGroupFlags = 0;
    public final static int indexAttrHideOnScroll = 1;
    public final static int indexAttrIconTint = 2;
    public final static int indexAttrTextInputStyle = 8;
    public final static int indexAttrColorSecondary = 7;
    public final static int indexAttrLayoutDirection = 3;
    public final static int indexAttrSelectedTab = 3;
    public final static int indexAttrSwitchPadding = 9;
    public final static int indexAttrWindowOrientation = 0;
    public final static int indexAttrCollapsedHeight = 8;
    public final static int indexAttrMaxActionInline = 4;
    public final static int indexAttrOrientationFlag = 0;
    public final static int indexAttrPaddingTop = 0;
    public final static int indexAttrThumbTextPadding = 4;
    public final static int indexAttrTitleTextStyle = 10;
    public final static int indexAttrWindowPaddingTop = 1;
    public final static int indexAttrContentInset = 9;
    public final static int indexAttrMenuItemStyle = 5;
    public final static int indexAttrOrderInCollection = 1;
    public final static int indexAttrPaddingStart = 1;
    public final static int indexAttrTabIndicator = 5;
    public final static int indexAttrTitleTextAppearance = 11;
    public final static int indexAttrWindowRadius = 2;
    public final static int indexAttrContentPadding = 10;
    public final static int indexAttrMinTouchTarget = 6;
    public final static int indexAttrOverlayColor = 2;
    public final static int indexAttrThumbWidth = 6;
    public final static int indexAttrTooltipStyle = 12;
    /**
     * Despite the styleableAttrSet prefix, this is a plain int (11) like the index constants
     * around it, not an int[] table. It can serve as a position but cannot be passed where a table
     * is expected.
     */
    public final static int styleableAttrSetR = 11;
    public final static int indexAttrPopupMenuStyle = 3;
    public final static int indexAttrProgressBarStyle = 0;
    public final static int indexAttrTabGravity = 7;
    public final static int indexAttrTextAllCaps = 13;
    public final static int indexAttrRippleColor = 4;
    public final static int indexAttrScrimColor = 1;
    public final static int indexAttrTabMaxWidth = 8;
    public final static int indexAttrTextColorAlert = 14;
    public final static int indexAttrSearchHintIcon = 5;
    public final static int indexAttrTabPadding = 9;
    public final static int indexAttrTextEndPadding = 15;
    public final static int indexAttrDrawableSize = 3;
    public final static int indexAttrSeekBarStyle = 6;
    public final static int indexAttrTabSelectedStyle = 0;
    public final static int indexAttrTextStartPadding = 16;
    public final static int indexAttrSliderStyle = 7;
    public final static int indexAttrTabTextAppearance = 1;
    public final static int indexAttrTextViewStyle = 17;
    public final static int indexAttrEditTextColor = 0;
    public final static int indexAttrSnackbarStyle = 8;
    public final static int indexAttrTextWidth = 18;
    public final static int indexAttrElevation = 2;
    public final static int indexAttrSpinnerStyle = 9;
    public final static int indexAttrTabBarStyle = 0;
    public final static int indexAttrTextPaddingEnd = 19;
    public final static int indexAttrExpandedHeight = 3;
    public final static int indexAttrSplitBarStyle = 10;
    public final static int indexAttrTabContentStart = 1;
    public final static int indexAttrTextFieldStyle = 0;
    public final static int indexAttrTextPaddingStart = 20;
    public final static int indexAttrFontFamily = 4;
    public final static int indexAttrSubtitleTextStyle = 11;
    public final static int indexAttrTabMode = 2;
    public final static int indexAttrTextFlags = 1;
    public final static int indexAttrTextTitleStyle = 21;
    public final static int indexAttrGapSize = 5;
    public final static int indexAttrTabTextColor = 0;
    public final static int indexAttrTitleWidth = 12;
    public final static int indexAttrTopInset = 2;
    public final static int indexAttrWidthMin = 22;
    public final static int indexAttrHeightPercent = 6;
    public final static int indexAttrTabSelectorColor = 1;
    public final static int indexAttrToolbarHeight = 13;
    public final static int indexAttrTopOffset = 3;
    /**
     * From this line to the end of the list, the indexAttrWindow constants whose values exceed 22
     * rise by exactly one per declaration: 23 here through 47 at indexAttrWindowTitleDrawable,
     * with no value skipped. Each number is typed by hand, so moving or inserting a line renumbers
     * nothing; any change has to be renumbered manually.
     */
    public final static int indexAttrWindowFixedWidth = 23;
    public final static int indexAttrIconEndPadding = 7;
    public final static int indexAttrTintColor = 14;
    public final static int indexAttrTrackTintMode = 4;
    public final static int indexAttrWindowMinSize = 24;
    public final static int indexAttrIconStartPadding = 8;
    public final static int indexAttrTabIndicatorSize = 0;
    public final static int indexAttrToolbarNavigationStyle = 15;
    public final static int indexAttrVisibilityMode = 5;
    public final static int indexAttrWindowFixedHeight = 25;
    public final static int indexAttrInitialActivityCount = 9;
    public final static int indexAttrTabContentEnd = 1;
    public final static int indexAttrToolbarSearchStyle = 16;
    public final static int indexAttrTypefaceStyle = 0;
    public final static int indexAttrWidgetLayout = 6;
    public final static int indexAttrWindowSoftInputMode = 26;
    public final static int indexAttrItemIconTint = 10;
    public final static int indexAttrTabFlags = 2;
    public final static int indexAttrThumbOffset = 19;
    public final static int indexAttrUnderlineColor = 1;
    public final static int indexAttrWidthFraction = 7;
    public final static int indexAttrWindowTitleStyle = 27;
    public final static int indexAttrItemPaddingEnd = 11;
    public final static int indexAttrTabGravityMode = 3;
    public final static int indexAttrThumbStartColor = 20;
    public final static int indexAttrUseCompatPadding = 2;
    public final static int indexAttrWindowActionBar = 28;
    public final static int indexAttrItemPaddingStart = 12;
    public final static int indexAttrTabIconTint = 4;
    public final static int indexAttrValueFrom = 3;
    public final static int indexAttrWindowNoTitle = 29;
    public final static int indexAttrItemTextAppearance = 13;
    public final static int indexAttrTabLayoutStyle = 5;
    public final static int indexAttrValueTo = 4;
    public final static int indexAttrWindowSplitMode = 30;
    public final static int indexAttrItemTextColor = 14;
    public final static int indexAttrTabPaddingBottom = 6;
    public final static int indexAttrTrackColor = 1;
    public final static int indexAttrVerticalOffset = 5;
    public final static int indexAttrWindowTranslucent = 31;
    public final static int indexAttrItemTintStart = 15;
    public final static int indexAttrTabPaddingEnd = 7;
    public final static int indexAttrTrackHeight = 2;
    public final static int indexAttrVisibilityState = 6;
    public final static int indexAttrWindowTransparent = 32;
    public final static int indexAttrAllowStacking = 0;
    public final static int indexAttrKeylineWidth = 16;
    public final static int indexAttrTabPaddingStart = 8;
    public final static int indexAttrTrackInsideCorners = 3;
    public final static int indexAttrVisibleWidth = 7;
    public final static int indexAttrWindowTransition = 33;
    public final static int indexAttrBackgroundTint = 1;
    public final static int indexAttrLayoutAnchor = 17;
    public final static int indexAttrTabPaddingTop = 9;
    public final static int indexAttrTrackThickness = 4;
    public final static int indexAttrWarningColor = 8;
    public final static int indexAttrWindowUseBackground = 34;
    public final static int indexAttrBackgroundColor = 2;
    public final static int indexAttrLayoutBehavior = 18;
    public final static int indexAttrTextAppearanceLarge = 10;
    public final static int indexAttrTrackShape = 5;
    public final static int indexAttrWidgetStyle = 9;
    public final static int indexAttrWindowViewportHeight = 35;
    public final static int indexAttrBackgroundSplit = 3;
    public final static int indexAttrLayoutManager = 19;
    public final static int indexAttrTextAppearanceSmall = 11;
    public final static int indexAttrTrackTintColor = 6;
    public final static int indexAttrWidthDp = 10;
    public final static int indexAttrTitleTextSize = 0;
    public final static int indexAttrWindowViewportWidth = 36;
    public final static int indexAttrBackgroundStacked = 4;
    public final static int indexAttrLayoutMarginBottom = 20;
    public final static int indexAttrTextAppearanceSubhead = 12;
    public final static int indexAttrTrackWidthFraction = 7;
    public final static int indexAttrWidthHeight = 11;
    public final static int indexAttrTitleTypeface = 1;
    public final static int indexAttrWindowVisibility = 37;
    public final static int indexAttrBarHeight = 5;
    public final static int indexAttrLayoutMarginEnd = 21;
    public final static int indexAttrTextAppearanceTitle = 15;
    public final static int indexAttrTrackWidthPercent = 8;
    /**
     * The lower indexAttrWindow names form their own run, 12 here through 20 at
     * indexAttrWindowMinWidthPrefix, interleaved line by line with the run that starts at 23.
     */
    public final static int indexAttrWindowHeight = 12;
    public final static int indexAttrTitleTypefaceStyle = 2;
    public final static int indexAttrWindowWidth = 38;
    public final static int indexAttrBorderWidth = 6;
    public final static int indexAttrLayoutMarginTop = 22;
    public final static int indexAttrTextBackground = 16;
    public final static int indexAttrWindowDrawable = 13;
    public final static int indexAttrTitleBarStyle = 3;
    public final static int indexAttrWindowFullscreen = 39;
    public final static int indexAttrBottomSheetStyle = 7;
    public final static int indexAttrLayoutGravityStart = 23;
    public final static int indexAttrTextOffset = 0;
    public final static int indexAttrWindowFixed = 14;
    public final static int indexAttrTitleMarginBottom = 4;
    public final static int indexAttrWindowAlpha = 40;
    public final static int indexAttrLayoutHeight = 24;
    public final static int indexAttrTextColorHint = 0;
    public final static int indexAttrTextColorLink = 1;
    public final static int indexAttrWindowMinHeightMajor = 15;
    public final static int indexAttrTitleMarginEnd = 5;
    public final static int indexAttrWindowClosed = 41;
    public final static int indexAttrLayoutWidth = 25;
    public final static int indexAttrTextLocale = 2;
    public final static int indexAttrWindowMinWidthMajor = 16;
    public final static int indexAttrTitleMarginStart = 6;
    public final static int indexAttrWindowNoActionBar = 42;
    public final static int indexAttrBottomAppBarStyle = 0;
    public final static int indexAttrLineSpacing = 26;
    public final static int indexAttrTextAppearanceButton = 0;
    public final static int indexAttrTickColor = 3;
    public final static int indexAttrWindowMinWidthMinor = 17;
    public final static int indexAttrTitleMarginTopPrefix = 7;
    public final static int indexAttrWindowPaddingBottom = 43;
    public final static int indexAttrBoxBackgroundColor = 1;
    public final static int indexAttrListPreferredItemHeight = 27;
    public final static int indexAttrTextAppearanceCaption = 1;
    public final static int indexAttrTintGravity = 4;
    public final static int indexAttrWindowMinHeightMinor = 18;
    public final static int indexAttrTitleTextAllCaps = 8;
    public final static int indexAttrWindowPaddingEnd = 44;
    public final static int indexAttrLogo = 28;
    public final static int indexAttrTextDisplay = 5;
    public final static int indexAttrWindowMaxWidth = 19;
    public final static int indexAttrTitlePaddingStart = 9;
    public final static int indexAttrWindowPaddingStart = 45;
    public final static int indexAttrMaxHeight = 29;
    public final static int indexAttrTextDirection = 6;
    public final static int indexAttrWindowMinWidthPrefix = 20;
    public final static int indexAttrTitlePaddingEnd = 10;
    public final static int indexAttrWindowTitle = 46;
    public final static int indexAttrMinWidth = 30;
    public final static int indexAttrTextMaxWidth = 7;
    public final static int indexAttrTitleTextPaddingTop = 12;
    public final static int indexAttrWindowTitleDrawable = 47;

    /**
     * This table holds 29 ids, so its valid slots are 0 through 28. An index such as
     * indexAttrLayoutGravity (31) or indexAttrTextAppearance (32) would throw
     * ArrayIndexOutOfBoundsException here. Because the field is final but the array is not, any
     * code can overwrite an element, and every other reader of the field sees the change.
     */
    public final static int[] styleableAttrSetA = new int[] {
            2130968646, 2130968653, 2130968654, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806,
            2130968807, 2130968844, 2130968873, 2130968874, 2130968904, 2130969000, 2130969006, 2130969014,
            2130969015, 2130969018, 2130969031, 2130969046, 2130969172, 2130969249, 2130969304, 2130969326,
            2130969327, 2130969427, 2130969430, 2130969526, 2130969536
    };

    /**
     * A one-entry table, so only slot 0 exists. Its single id is also the first id of
     * styleableAttrSetW0 and of styleableAttrSetH1. Those are separate array objects, so writing
     * into one leaves the others unchanged.
     */
    public final static int[] styleableAttrSetB = new int[] {
            16842931
    };

    /**
     * A single id, 16843071. The same value opens styleableAttrSetTT and sits at slot 3 of
     * styleableAttrSetR5, so one id can occupy different slots in different tables.
     */
    public final static int[] styleableAttrSetC = new int[]{
            16843071
    };

    /**
     * An empty table of length 0. Every index, including 0, is out of bounds and throws
     * ArrayIndexOutOfBoundsException. Only a loop bounded by its length reads it without failing,
     * and that loop runs zero times.
     */
    public final static int[] styleableAttrSetD = new int[] { };

    /**
     * Six ids, slots 0 to 5. Its first two ids equal the first two of styleableAttrSetA, and its
     * last id equals A's last. That shared last id is at slot 5 here but at slot 28 in A, so the
     * same index never reads the same id from both tables.
     */
    public final static int[] styleableAttrSetE = new int[] {
            2130968646, 2130968653, 2130968765, 2130969000, 2130969430, 2130969536
    };

    /**
     * Two ids, so only indices 0 and 1 fit. If a new id were inserted at the front, both existing
     * ids would move up one slot. Index 0 would then read the new id, and index 1 would read the
     * id that used to be at 0.
     */
    public final static int[] styleableAttrSetF = new int[] {
            2130968928, 2130969032
    };

    /**
     * Eight ids. The one value below the others comes first, as in every table that mixes both
     * sizes, because the ascending order always places the smaller ids in the lowest slots.
     */
    public final static int[] styleableAttrSetG = new int[] {
            16842994, 2130968702, 2130968703, 2130969160, 2130969161, 2130969245, 2130969386, 2130969391
    };

    /**
     * Same six ids, in the same order, as styleableAttrSetH4. The two fields are distinct arrays:
     * H == H4 is false while java.util.Arrays.equals(H, H4) is true, and editing one does not
     * change the other.
     */
    public final static int[] styleableAttrSetH = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ids. The second, 16843161, is also the first id of styleableAttrSetJ and the only id of
     * styleableAttrSetI4, so index 1 here and index 0 there read the same value.
     */
    public final static int[] styleableAttrSetI = new int[] {
            16842960, 16843161
    };

    public final static int[] styleableAttrSetJ = new int[]{
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ids, slots 0 to 7. Its first id, 16842964, also opens styleableAttrSetN1 and
     * styleableAttrSetT5.
     */
    public final static int[] styleableAttrSetK = new int[]{
            16842964, 16843919, 16844096, 2130968904, 2130968929, 2130969151, 2130969152, 2130969421
    };

    public final static int[] styleableAttrSetT = new int[]{
            2130969415, 2130969416, 2130969418, 2130969419
    };

    public final static int[] styleableAttrSetU = new int[]{
            2130969148, 2130969149
    };

    public final static int[] styleableAttrSetX = new int[] {
            16843033, 2130969405, 2130969524, 2130969525
    };

    public final static int[] styleableAttrSetY = new int[]{
            16843074, 2130969521, 2130969522, 2130969523
    };

    /**
     * Seven ids, slots 0 to 6. All of them come from the smaller value range, with none of the
     * larger ids.
     */
    public final static int[] styleableAttrSetZ = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 21 ids, slots 0 to 20. It shares its first id, 16842804, with styleableAttrSetZ, V, W2, M5
     * and R5.
     */
    public final static int[] styleableAttrSetAA = new int[]{
            16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968885, 2130968886,
            2130968887, 2130968888, 2130968890, 2130968891, 2130968892, 2130968893, 2130968952, 2130968976,
            2130968986, 2130969070, 2130969154, 2130969479, 2130969507
    };

    /**
     * The longest table: 125 ids, slots 0 to 124. Together with styleableAttrSetD4, it is one of
     * only two tables that reach the highest index constants. indexAttrWindowMinHeight (61) reads
     * its 62nd entry here, and slots 62 to 124 lie beyond every index constant in the class.
     */
    public final static int[] styleableAttrSetAB = new int[] {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968638, 2130968677, 2130968695,
            2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968727, 2130968734,
            2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968784,
            2130968785, 2130968792, 2130968815, 2130968864, 2130968869, 2130968870, 2130968878, 2130968880,
            2130968896, 2130968897, 2130968900, 2130968901, 2130968903, 2130969014, 2130969030, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969274, 2130969275, 2130969276, 2130969303,
            2130969305, 2130969332, 2130969334, 2130969335, 2130969336, 2130969362, 2130969365, 2130969367,
            2130969368, 2130969402, 2130969403, 2130969443, 2130969490, 2130969492, 2130969493, 2130969494,
            2130969496, 2130969497, 2130969498, 2130969499, 2130969502, 2130969503, 2130969538, 2130969539,
            2130969540, 2130969541, 2130969581, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969600
    };

    /**
     * Seven ids, slots 0 to 6, all from the larger range.
     */
    public final static int[] styleableAttrSetAC = new int[] {
            2130968647, 2130968657, 2130968659, 2130969016, 2130969215, 2130969255, 2130969580
    };

    /**
     * Eleven ids. Its last three, at slots 8, 9 and 10, are exactly the three ids of
     * styleableAttrSetF1, which holds them at slots 0, 1 and 2. The same id is reached by index 8
     * here and by index 0 there.
     */
    public final static int[] styleableAttrSetAD = new int[] {
            2130968655, 2130968904, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969007,
            2130969268, 2130969270, 2130969271
    };

    /**
     * Twelve ids, slots 0 to 11. Like styleableAttrSetAD, it starts with the two ids 2130968655
     * and 2130968904.
     */
    public final static int[] styleableAttrSetAE = new int[] {
            2130968655, 2130968904, 2130969038, 2130969041, 2130969043, 2130969044, 2130969047, 2130969059,
            2130969060, 2130969061, 2130969069, 2130969223
    };

    /**
     * Thirteen ids, slots 0 to 12. Its last two ids, at 11 and 12, are a pair that recurs in many
     * tables, including Q2, U3, V, C1, N1, C2 and D4.
     */
    public final static int[] styleableAttrSetAF = new int[] {
            16843840, 2130968655, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
            2130968674, 2130968675, 2130968992, 2130969370, 2130969373
    };

    public final static int[] styleableAttrSetS = new int[]{
            2130968624
    };

    /**
     * Thirteen ids. Its first two are 16843071 and 16843072, the same pair found at slots 3 and 4
     * of styleableAttrSetR5.
     */
    public final static int[] styleableAttrSetTT = new int[]{
            16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968812
    };

    /**
     * 41 ids, slots 0 to 40. indexAttrWindowAlpha (40) would read the last id here, while
     * indexAttrWindowClosed (41) and every larger index would run past the end.
     */
    public final static int[] styleableAttrSetV = new int[]{
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968730, 2130968731, 2130968732,
            2130968733, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968742,
            2130968743, 2130968744, 2130968745, 2130968750, 2130968751, 2130968752, 2130968754, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968916, 2130969005,
            2130969019, 2130969024, 2130969347, 2130969370, 2130969373, 2130969382, 2130969504, 2130969508
    };

    public final static int[] styleableAttrSetJ0 = new int[]{
            2130968729, 2130968746, 2130968747, 2130968748, 2130969369, 2130969392, 2130969394
    };

    /**
     * Seventeen ids, slots 0 to 16, all from the larger range.
     */
    public final static int[] styleableAttrSetR0 = new int[]{
            2130968768, 2130968769, 2130968813, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130969219, 2130969352, 2130969354, 2130969422, 2130969526, 2130969527,
            2130969537
    };

    public final static int[] styleableAttrSetS0 = new int[]{
            2130969084, 2130969085
    };

    public final static int[] styleableAttrSetT0 = new int[]{
            16843173, 16843551, 16844359, 2130968625, 2130969066
    };

    public final static int[] styleableAttrSetU0 = new int[]{
            16843015, 2130968700, 2130968707, 2130968708
    };

    public final static int[] styleableAttrSetV0 = new int[]{
            2130969065, 2130969420
    };

    /**
     * Seven ids. Slot 0 holds the same id as styleableAttrSetB's only entry, followed by six
     * larger ids.
     */
    public final static int[] styleableAttrSetW0 = new int[]{
            16842931, 2130969081, 2130969082, 2130969083, 2130969128, 2130969140, 2130969141
    };

    public final static int[] styleableAttrSetX0 = new int[]{
            2130968635, 2130968636, 2130968660, 2130968770, 2130968889, 2130968991, 2130969401, 2130969511
    };

    public final static int[] styleableAttrSetY0 = new int[]{
            2130968904, 2130968937, 2130969005, 2130969382, 2130969389
    };

    /**
     * Two ids. Slot 0 equals the single id of styleableAttrSetS1.
     */
    public final static int[] styleableAttrSetZ0 = new int[]{
            2130968665, 2130968666
    };

    /**
     * Seventeen ids, slots 0 to 16. Its last id sits at slot 16.
     */
    public final static int[] styleableAttrSetC1 = new int[]{
            16842766, 2130968655, 2130968656, 2130968676, 2130968904, 2130968916, 2130968944, 2130968945,
            2130969005, 2130969017, 2130969217, 2130969325, 2130969347, 2130969370, 2130969373, 2130969382,
            2130969574
    };

    public final static int[] styleableAttrSetS1 = new int[]{
            2130968665
    };

    public final static int[] styleableAttrSetU1 = new int[]{
            2130969055, 2130969155
    };

    public final static int[] styleableAttrSetX1 = new int[]{
            2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984
    };

    /**
     * Ten ids: five smaller ones at slots 0 to 4, then five larger ones at 5 to 9.
     */
    public final static int[] styleableAttrSetY1 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968975, 2130968985, 2130968986, 2130968987,
            2130969563
    };

    public final static int[] styleableAttrSetZ1 = new int[]{
            16843017, 16843264, 2130968988
    };

    /**
     * Twelve ids, all from the smaller range, slots 0 to 11.
     */
    public final static int[] styleableAttrSetD1 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public final static int[] styleableAttrSetE1 = new int[]{
            16843173, 16844052
    };

    /**
     * Three ids, slots 0 to 2. They repeat slots 8 to 10 of styleableAttrSetAD.
     */
    public final static int[] styleableAttrSetF1 = new int[]{
            2130969268, 2130969270, 2130969271
    };

    public final static int[] styleableAttrSetG1 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968874, 2130968879, 2130969222, 2130969381
    };

    public final static int[] styleableAttrSetH1 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    public final static int[] styleableAttrSetI1 = new int[]{
            16843436, 16843437
    };

    public final static int[] styleableAttrSetJ1 = new int[]{
            2130968648, 2130968649, 2130968650, 2130968651
    };

    public final static int[] styleableAttrSetK1 = new int[]{
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196
    };

    public final static int[] styleableAttrSetL1 = new int[]{
            16843296
    };

    /**
     * 21 ids. Slots 1 to 4 hold the four ids that styleableAttrSetR2 keeps at 0 to 3. Slots 17 to
     * 20 hold the four ids of styleableAttrSetU3. In each case the index needed here is the other
     * table's index plus a fixed offset.
     */
    public final static int[] styleableAttrSetN1 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968823,
            2130968904, 2130969018, 2130969020, 2130969021, 2130969022, 2130969025, 2130969026, 2130969347,
            2130969370, 2130969373, 2130969423, 2130969424
    };

    public final static int[] styleableAttrSetH2 = new int[]{
            2130968728, 2130969369, 2130969394
    };

    public final static int[] styleableAttrSetI2 = new int[]{
            16843277, 2130968849, 2130968850, 2130968851, 2130968852, 2130969333, 2130969601, 2130969602,
            2130969603
    };

    /**
     * Ten ids. Its first four match slots 1 to 4 of styleableAttrSetN1, shifted down by one
     * because N1 has one smaller id ahead of them.
     */
    public final static int[] styleableAttrSetR2 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969039, 2130969048, 2130969049, 2130969056,
            2130969057, 2130969061
    };

    /**
     * Ten ids, slots 0 to 9. Like N1, it ends with the run 2130969370, 2130969373, then
     * 2130969423, 2130969424, but with 2130969417 in between.
     */
    public final static int[] styleableAttrSetC2 = new int[]{
            16843237, 2130968720, 2130968730, 2130968732, 2130969347, 2130969370, 2130969373, 2130969417,
            2130969423, 2130969424
    };

    /**
     * Same two ids, in the same order, as styleableAttrSetN2. Its second id is also the only entry
     * of styleableAttrSetK4.
     */
    public final static int[] styleableAttrSetK2 = new int[]{
            2130968707, 2130969575
    };

    /**
     * A separate array with the same contents as styleableAttrSetK2, so each can be changed
     * without affecting the other.
     */
    public final static int[] styleableAttrSetN2 = new int[]{
            2130968707, 2130969575
    };

    /**
     * This pair sits at slots 0 and 1 here. The same two ids are at 52 and 53 in
     * styleableAttrSetD4 and at 17 and 18 in styleableAttrSetN1, so an index that suits one table
     * reads a different id in another.
     */
    public final static int[] styleableAttrSetQ2 = new int[]{
            2130969370, 2130969373
    };

    /**
     * Two ids: 16844159 at slot 0 and 2130969154 at slot 1.
     */
    public final static int[] styleableAttrSetT2 = new int[]{
            16844159, 2130969154
    };

    /**
     * The same two ids as styleableAttrSetT2, with 16842804 placed in front. Each of them moves up
     * one slot: 16844159 is at 1 here, against 0 in T2, and 2130969154 is at 2, against 1.
     */
    public final static int[] styleableAttrSetW2 = new int[]{
            16842804, 16844159, 2130969154
    };

    public final static int[] styleableAttrSetA3 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 ids: thirteen smaller ones at slots 0 to 12, then ten larger ones at 13 to 22.
     */
    public final static int[] styleableAttrSetB3 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 2130968626, 2130968801,
            2130969025, 2130969026, 2130969256, 2130969377, 2130969543
    };

    public final static int[] styleableAttrSetC3 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969324, 2130969425
    };

    /**
     * 21 ids, slots 0 to 20. It shares several larger ids with styleableAttrSetAE and R2.
     */
    public final static int[] styleableAttrSetD3 = new int[]{
            16842964, 16842973, 16843039, 2130968904, 2130968999, 2130969038, 2130969040, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969058, 2130969061, 2130969223
    };

    public final static int[] styleableAttrSetZ3 = new int[]{
            16843126, 16843465, 2130969265
    };

    public final static int[] styleableAttrSetA3B = new int[]{
            2130969414
    };

    public final static int[] styleableAttrSetB3B = new int[]{
            2130969579
    };

    public final static int[] styleableAttrSetC3B = new int[]{
            2130969267, 2130969273
    };

    /**
     * Twelve ids, slots 0 to 11: three smaller ids first, then nine larger ones.
     */
    public final static int[] styleableAttrSetD3B = new int[]{
            16842948, 16842987, 16842993, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
            2130969079, 2130969344, 2130969400, 2130969406
    };

    public final static int[] styleableAttrSetE3 = new int[]{
            2130969034
    };

    public final static int[] styleableAttrSetG3 = new int[]{
            2130968672
    };

    /**
     * Seventeen ids, slots 0 to 16. Four smaller ids come first, then thirteen larger ones.
     */
    public final static int[] styleableAttrSetI3 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130968758, 2130968793, 2130968855, 2130968993,
            2130969027, 2130969076, 2130969329, 2130969330, 2130969360, 2130969361, 2130969426, 2130969434,
            2130969583
    };

    public final static int[] styleableAttrSetJ3 = new int[]{
            2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826,
            2130968827, 2130968828
    };

    /**
     * Four ids that equal the last four of styleableAttrSetN1. Its first two also equal
     * styleableAttrSetQ2.
     */
    public final static int[] styleableAttrSetU3 = new int[]{
            2130969370, 2130969373, 2130969423, 2130969424
    };

    /**
     * Nineteen ids, slots 0 to 18. Five smaller ids come first, then fourteen larger ones.
     */
    public final static int[] styleableAttrSetV3 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130968997, 2130968998, 2130969067, 2130969068,
            2130969512, 2130969513, 2130969514, 2130969518, 2130969519, 2130969520, 2130969549, 2130969550,
            2130969551, 2130969552
    };

    public final static int[] styleableAttrSetW3 = new int[]{
            2130969397, 2130969398, 2130969399
    };

    public final static int[] styleableAttrSetX3 = new int[]{
            16843039, 2130968609, 2130968630, 2130968652, 2130968655, 2130968656, 2130968904, 2130969213
    };

    public final static int[] styleableAttrSetG4 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969304
    };

    /**
     * Same contents as styleableAttrSetH, in a separate array.
     */
    public final static int[] styleableAttrSetH4 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public final static int[] styleableAttrSetI4 = new int[]{
            16843161
    };

    /**
     * Fourteen ids, slots 0 to 13.
     */
    public final static int[] styleableAttrSetJ4 = new int[]{
            16843044, 16843045, 16843074, 2130969385, 2130969404, 2130969439, 2130969440, 2130969444,
            2130969515, 2130969516, 2130969517, 2130969548, 2130969553, 2130969554
    };

    public final static int[] styleableAttrSetK4 = new int[]{
            2130969575
    };

    public final static int[] styleableAttrSetL4 = new int[]{
            16842754, 16842994, 16843087
    };

    /**
     * 25 ids, slots 0 to 24, all from the larger range.
     */
    public final static int[] styleableAttrSetM4 = new int[]{
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
            2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
            2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969470, 2130969471,
            2130969472
    };

    /**
     * Sixteen ids: twelve smaller ones at slots 0 to 11, then four larger ones at 12 to 15.
     */
    public final static int[] styleableAttrSetN4 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968976, 2130968986, 2130969479, 2130969507
    };

    public final static int[] styleableAttrSetB4 = new int[]{
            2130969505
    };

    /**
     * 62 ids, slots 0 to 61. indexAttrWindowMinHeight (61) lands exactly on the last id, so
     * removing any entry would push that index past the end. The recurring pair 2130969370,
     * 2130969373 sits at slots 52 and 53.
     */
    public final static int[] styleableAttrSetD4 = new int[]{
            16842766, 16842906, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968829, 2130968830,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968913, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925,
            2130968926, 2130969001, 2130969002, 2130969003, 2130969004, 2130969010, 2130969011, 2130969012,
            2130969013, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969291, 2130969292,
            2130969293, 2130969321, 2130969322, 2130969323, 2130969370, 2130969373, 2130969409, 2130969410,
            2130969411, 2130969412, 2130969413, 2130969431, 2130969432, 2130969433
    };

    public final static int[] styleableAttrSetM5 = new int[]{
            16842804, 2130968914, 2130968915
    };

    /**
     * 30 ids, slots 0 to 29. Two smaller ids come first, then 28 larger ones.
     */
    public final static int[] styleableAttrSetQ5 = new int[]{
            16842927, 16843072, 2130968701, 2130968766, 2130968767, 2130968802, 2130968803, 2130968804,
            2130968805, 2130968806, 2130968807, 2130969172, 2130969173, 2130969214, 2130969223, 2130969247,
            2130969248, 2130969304, 2130969427, 2130969428, 2130969429, 2130969526, 2130969528, 2130969529,
            2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535
    };

    /**
     * Seven ids. Six smaller ones come first, and the single larger id sits at slot 6.
     */
    public final static int[] styleableAttrSetR5 = new int[]{
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655
    };

    public final static int[] styleableAttrSetS5 = new int[]{
            16842752, 16842970, 2130969269, 2130969272, 2130969509
    };

    /**
     * Three ids. Slot 0 is the same id that opens styleableAttrSetK and N1, followed by two
     * consecutive larger ids.
     */
    public final static int[] styleableAttrSetT5 = new int[]{
            16842964, 2130968655, 2130968656
    };

    public final static int[] styleableAttrSetU5 = new int[]{
            16842948
    };

    /**
     * Three ids from the smaller range, slots 0 to 2. Like every other non-empty table in the
     * class, they run in strictly ascending order.
     */
    public final static int[] styleableAttrSetV5 = new int[]{
            16842960, 16842994, 16842995
    };
}
